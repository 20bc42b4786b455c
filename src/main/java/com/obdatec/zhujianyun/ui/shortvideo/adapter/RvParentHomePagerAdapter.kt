/*
 * Drives a user home page built from two row kinds in one list: a profile header and a content row
 * hosting a ViewPager of video lists. Binding the content row calls initViewPager, which builds
 * one or two CategoryView pages, depending on the tag, and wires them to tabs. The adapter records
 * whichever page is showing in mCurrentRecyclerView and exposes it through
 * currentChildRecyclerView, so outer scrolling code can reach the active inner list. Header
 * binding maps the profile bean's counts, avatar, follow type and tag onto the header's views.
 */
package com.obdatec.zhujianyun.ui.shortvideo.adapter

import android.text.TextUtils
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.petbanny.app.Shop.test.ChildRecyclerView
import com.obdatec.zhujianyun.App
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.bean.UserHomePageTabEntity
import com.obdatec.zhujianyun.lib.bean.UserInfoByIdEntity
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils
import com.obdatec.zhujianyun.ui.shortvideo.view.CategoryView

class RvParentHomePagerAdapter(data: List<UserHomePageTabEntity>) : BaseMultiItemQuickAdapter<UserHomePageTabEntity, BaseViewHolder>(data.toMutableList()) {
    /**
     * Page currently shown in the pager; first set to page 0 when the pager is built, then updated
     * on every page selection.
     */
    private var mCurrentRecyclerView: ChildRecyclerView? = null
    /**
     * Rebuilds the pages on every call: tag 0 gives two pages set up with false and with true and
     * no user id, titled as works and likes, while any other tag gives one page for item.userId.
     * Titles are added in page order, so index i of both lists describes one tab.
     */
    fun initViewPager(viewPager: ViewPager?, item: UserHomePageTabEntity?) {
        val titles: ArrayList<String> = ArrayList()
        val viewList: ArrayList<CategoryView> = ArrayList()
        if (item != null) {
            if (item.tag == 0) {
                val worksView = CategoryView(context)
                worksView.setParam(false, null)
                val likesView = CategoryView(context)
                likesView.setParam(true, null)
                viewList.add(worksView)
                viewList.add(likesView)
                titles.add("我的作品")
                titles.add("我的喜欢")
            } else {
                val view = CategoryView(context)
                view.setParam(false, item.userId)
                viewList.add(view)
                titles.add("作品")
            }
        }
        mCurrentRecyclerView = viewList[0]
        // Clearing first stops listeners from piling up when the same ViewPager is rebound, which
        // would otherwise run load and scroll once per earlier bind.
        viewPager?.clearOnPageChangeListeners()
        viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // A page loads its data when it is selected, then jumps to the top unless its
                // parent list reports a child fling in progress, so an ongoing fling is not cut
                // off.
                viewList[position].load()
                if (viewList[position].mParentRecyclerView != null && !viewList[position].mParentRecyclerView!!.isChildFling) {
                    viewList[position].scrollToPosition(0)
                }
                mCurrentRecyclerView = viewList[position]
            }
        })
        // A fresh pager adapter per call holds the page views and titles built above.
        val mVPHomePagerAdapter = VPHomePagerAdapter(viewList, titles)
        viewPager?.setAdapter(mVPHomePagerAdapter)
    }

    override fun convert(holder: BaseViewHolder, item: UserHomePageTabEntity) {
        when (item.type) {
            1 -> {
                val bean: UserInfoByIdEntity? = item.bean
                // A null bean or a non-zero flag shows the hint; the tag check further down sets
                // the same view again, so the visibility that remains follows the tag.
                if (bean != null && bean.flag == 0) {
                    holder.setVisible(R.id.tv_hint, false)
                } else {
                    holder.setVisible(R.id.tv_hint, true)
                }
                // Counts are joined to their labels through toString, so with a null bean each one
                // reads as the text null followed by the label.
                holder.setText(com.aliyun.apsara.alivclittlevideo.R.id.tv_name, bean?.name)
                        .setText(R.id.tv_content, bean?.introduction)
                        .setText(R.id.tv_attention, bean?.followNum.toString() + "关注")
                        .setText(R.id.tv_fans, bean?.fansNum.toString() + "粉丝")
                        .setText(R.id.tv_works, bean?.videoNum.toString() + "作品")
                // Same avatar rule as elsewhere: an empty or null headImage sets the default
                // image, otherwise Glide loads it.
                if (!TextUtils.isEmpty(bean?.headImage)) {
                    GlideImageUtils.getsInstance().loadImage(bean?.headImage, holder.getView<ImageView>(R.id.iv_avatar),
                            R.mipmap.touxiang0)
                } else {
                    holder.setImageResource(R.id.iv_avatar, R.mipmap.touxiang0)
                }
                val followType: Int? = bean?.followType
                // Follow type 1 shows the selected mutual label, 2 and 3 the unselected follow
                // label, and 0 the selected following label; null or other values leave the button
                // unchanged.
                if (followType != null) when (followType) {
                    1 -> updateText(holder.getView(R.id.tv_attention_hand), true, "互相关注")
                    2, 3 -> updateText(holder.getView(R.id.tv_attention_hand), false, "+关注")
                    0 -> updateText(holder.getView(R.id.tv_attention_hand), true, "已关注")
                }
                // When both App.isCheckPackage and App.getCheckedStatus() are true, the
                // introduction entry is hidden; otherwise it is shown.
                if (App.isCheckPackage && App.getCheckedStatus()) {
                    holder.setVisible(R.id.tv_setting_introduction, false)
                } else {
                    holder.setVisible(R.id.tv_setting_introduction, true)
                }
                if (item.tag == 0) {
                    holder.setVisible(R.id.tv_hint, true)
                } else {
                    holder.setVisible(R.id.tv_hint, false)
                }
                // The settings icon is hidden under the same App check and also when the bean's
                // type is 0; it is shown otherwise, including for a null bean.
                if (App.isCheckPackage && App.getCheckedStatus()) {
                    holder.setVisible(R.id.iv_setting, false)
                } else if (bean != null && bean.type == 0) {
                    holder.setVisible(R.id.iv_setting, false)
                } else {
                    holder.setVisible(R.id.iv_setting, true)
                }
                // Tag 1 gets the other-user layout: the shop entry is hidden, the follow button is
                // shown and the hint is worded for that user. Every other tag gets the own-page
                // layout.
                if (item.tag == 1) {
                    holder.setVisible(R.id.tv_my_shop, false)
                    holder.setVisible(R.id.tv_attention_hand, true)
                    holder.setText(R.id.tv_hint, "Ta的商品橱窗")
                } else {
                    holder.setVisible(R.id.tv_my_shop, true)
                    holder.setVisible(R.id.tv_attention_hand, false)
                    holder.setText(R.id.tv_hint, "我的商品橱窗")
                }
            }
            2 -> {
                var vp: ViewPager
                // Each bind of the content row rebuilds its pages and pager adapter through
                // initViewPager.
                vp = holder.getView(R.id.vp_home_page)
                initViewPager(vp, item)
                val tab: TabLayout = holder.getView(R.id.tlayout_home_page)
                // One tab is added per page built above, two for tag 0 and one otherwise;
                // setupWithViewPager then ties the tabs to the pager and its titles.
                if (item.tag == 0) {
                    tab.addTab(tab.newTab())
                    tab.addTab(tab.newTab())
                } else {
                    tab.addTab(tab.newTab())
                }
                tab.setupWithViewPager(vp)
            }
        }
    }

    /**
     * Sets the selected flag and the label together, so the button's state and text stay in step.
     */
    fun updateText(view: AppCompatTextView, isFollow: Boolean, text: String) {
        view.setSelected(isFollow)
        view.setText(text)
    }

    /**
     * Read-only access to mCurrentRecyclerView; it is null until initViewPager has run for a
     * content row.
     */
    val currentChildRecyclerView: ChildRecyclerView?
        get() = mCurrentRecyclerView

    init {
        // 1: user info header, 2: tabbed video pager
        addItemType(1, R.layout.item_home_page_head)
        addItemType(2, R.layout.item_home_page_content)
    }
}

/*
 * Shows a user's home page with a header, follow and shop actions, and tabs of video lists.
 * initParams reads the user id and a flag from the launching bundle and decides whether the page
 * is the viewer's own. It then builds one or two video fragments, matching tab titles and the
 * pager adapter. initView and initViewPager attach that adapter to the ViewPager2 and tabs, while
 * initListener restyles the toolbar and tabs as the app bar collapses and routes clicks to
 * onClick. initData asks the presenter for the profile, which comes back through the view
 * callbacks that store userInfo and refresh the header; tag and userInfo are the state most
 * handlers branch on.
 */
package com.obdatec.zhujianyun.ui.shortvideo.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obdatec.zhujianyun.App
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.actions.Action
import com.obdatec.zhujianyun.lib.actions.ActionHandler
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity
import com.obdatec.zhujianyun.lib.base.dialog.BaseDialog
import com.obdatec.zhujianyun.lib.bean.UserInfoByIdEntity
import com.obdatec.zhujianyun.lib.config.Constant
import com.obdatec.zhujianyun.lib.mvp.presenter.UserHomePagePresent
import com.obdatec.zhujianyun.lib.mvp.view.IUserHomePageView
import com.obdatec.zhujianyun.lib.utils.JniDataUtils
import com.obdatec.zhujianyun.lib.utils.ToastUtil
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils
import com.obdatec.zhujianyun.lib.widgets.rclayout.RCImageView
import com.obdatec.zhujianyun.ui.commodity.activity.MyShowCaseActivity
import com.obdatec.zhujianyun.ui.live.activity.LiveAnchorActivity
import com.obdatec.zhujianyun.ui.live.activity.LiveAudienceActivity
import com.obdatec.zhujianyun.ui.live.data.model.LiveRoom
import com.obdatec.zhujianyun.ui.shortvideo.OpenLiveDialog
import com.obdatec.zhujianyun.ui.shortvideo.adapter.UserVideoPagerAdapter
import com.obdatec.zhujianyun.ui.shortvideo.fragment.UserVideoFragment
import java.util.ArrayList
import kotlin.math.abs

/**
 * 用户主页
 */
class UserHomePageActivity2 : MVPBaseActivity<UserHomePagePresent?>(), IUserHomePageView,
    View.OnClickListener {
    /**
     * Read from the launching bundle in initParams; the fragments get their own like flag from
     * createFragment instead of this field.
     */
    var isLike = false
    /**
     * Parallel to fragments: the title at index i labels the tab for the fragment at index i, so
     * both lists must be filled in the same order.
     */
    var pageTitles: ArrayList<String> = ArrayList()
    var fragments: ArrayList<UserVideoFragment> = ArrayList()
    var mPageAdapter: UserVideoPagerAdapter? = null
    /**
     * The JVM getter is named getCurrentUserId rather than getUserId; Kotlin callers still use
     * userId.
     */
    @get:JvmName("getCurrentUserId")
    var userId: String? = null
    var userInfo: UserInfoByIdEntity? = null
    /**
     * 0 when the page belongs to the logged-in user, 1 for another user's page; tab mode, button
     * visibility, store titles and the extra passed to the fans page all follow it.
     */
    var tag: Int = 0
    /**
     * Everything here depends on the bundle: without it userId stays null, no fragments or titles
     * are added and mPageAdapter remains null.
     */
    override fun initParams() {
        setImmersionBar(findViewById(R.id.toolbar))
        val bundle: Bundle? = intent.getBundleExtra("activity_bundle_extra")
        if (bundle != null) {
            userId = bundle.getString("bundle_value")
            isLike = bundle.getBoolean("bundle_value2")
            // Own page: two tabs, works then likes. Other user's page: one works tab only, so the
            // like list is never shown for someone else.
            if (TextUtils.equals(App.getCurrentUserId(), userId)) {
                pageTitles.add("我的作品")
                pageTitles.add("我的喜欢")
                fragments.add(createFragment(false))
                fragments.add(createFragment(true))
                tag = 0
            } else {
                pageTitles.add("TA的作品")
                fragments.add(createFragment(false))
                tag = 1
            }
            // Built after fragments is filled, since the adapter is handed the list that exists at
            // this point.
            mPageAdapter = UserVideoPagerAdapter(this, fragments)
        }
    }

    /**
     * Hides tv_open_live with INVISIBLE, not GONE, so its space in the layout stays reserved on
     * other users' pages; updateView may later hide it again on one's own page.
     */
    override fun initView() {
        initViewPager()
        if (TextUtils.equals(App.getCurrentUserId(), userId)) {
            findViewById<View>(R.id.tv_open_live).setVisibility(View.VISIBLE)
        } else {
            findViewById<View>(R.id.tv_open_live).setVisibility(View.INVISIBLE)
        }
    }

    override fun initListener() {
        super.initListener()
        findViewById<AppBarLayout>(R.id.app_bar).addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // verticalOffset is zero when fully expanded and grows negative as the bar
                // collapses, so its absolute value is the collapsed distance.
                val offset: Int = abs(verticalOffset)
                // Once the collapse passes the avatar's top, the toolbar is fully opaque with the
                // white back icon and the title appears; before that the toolbar fades in.
                if (offset > findViewById<RCImageView>(R.id.iv_head_img).getTop()) {
                    findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(getResources()
                        .getColor(R.color.colorPrimary))
                    findViewById<AppCompatImageView>(R.id.iv_back)
                        .setImageResource(R.mipmap.whiteback)
                    findViewById<AppCompatTextView>(R.id.tv_title)
                        .setVisibility(View.VISIBLE)
                } else {
                    // Fraction is collapsed distance over avatar top, at most 1 in this branch.
                    // Example: offset -50 and top 200 give 0.25, so an opaque primary colour gets
                    // alpha 255 * 0.25 = 63. With top 0 and offset 0 the division is NaN, which
                    // toInt turns into alpha 0.
                    findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(
                        changeAlpha(
                            getResources().getColor(R.color.colorPrimary),
                            abs((verticalOffset * 1.0f)) / findViewById<RCImageView>(
                                R.id.iv_head_img
                            ).getTop()
                        )
                    )
                    findViewById<AppCompatImageView>(R.id.iv_back)
                        .setImageResource(R.mipmap.ic_home_page_back)
                    findViewById<AppCompatTextView>(R.id.tv_title)
                        .setVisibility(View.INVISIBLE)
                }

                // While the collapse is less than header height minus toolbar height the tabs sit
                // in the white header style; beyond that they take the primary colour to match the
                // pinned toolbar.
                if (offset < (findViewById<ConstraintLayout>(R.id.cl_head_layout)
                        .getMeasuredHeight() - findViewById<Toolbar>(R.id.toolbar)
                        .getMeasuredHeight())
                ) {
                    findViewById<TabLayout>(R.id.tab_home_page).setBackgroundColor(
                        getResources()
                            .getColor(R.color.white)
                    )
                    findViewById<TabLayout>(R.id.tab_home_page).setSelectedTabIndicatorColor(
                        getResources().getColor(R.color.tv_0070EE)
                    )
                    findViewById<TabLayout>(R.id.tab_home_page).setTabTextColors(
                        getResources().getColor(R.color.black),
                        getResources().getColor(R.color.black)
                    )
                    findViewById<TabLayout>(R.id.tab_home_page).setTabMode(TabLayout.MODE_SCROLLABLE)
                    findViewById<TabLayout>(R.id.tab_home_page).setTabIndicatorFullWidth(false)
                } else {
                    findViewById<TabLayout>(R.id.tab_home_page).setBackgroundColor(
                        getResources()
                            .getColor(R.color.colorPrimary)
                    )
                    findViewById<TabLayout>(R.id.tab_home_page).setSelectedTabIndicatorColor(
                        getResources().getColor(R.color.color_FFA200)
                    )
                    findViewById<TabLayout>(R.id.tab_home_page).setTabTextColors(
                        getResources().getColor(R.color.white),
                        getResources().getColor(R.color.white)
                    )
                    // Own page has two tabs, which are laid out fixed across the width; the single
                    // tab on another user's page stays scrollable so it is not stretched.
                    if (tag == 0) {
                        findViewById<TabLayout>(R.id.tab_home_page).setTabMode(TabLayout.MODE_FIXED)
                    } else {
                        findViewById<TabLayout>(R.id.tab_home_page).setTabMode(TabLayout.MODE_SCROLLABLE)
                    }
                    findViewById<TabLayout>(R.id.tab_home_page).setTabIndicatorFullWidth(true)
                }
            }
        })

        // All clicks go through onClick, which branches on the view id.
        findViewById<View>(R.id.iv_back).setOnClickListener(this)
        findViewById<View>(R.id.iv_share).setOnClickListener(this)
        findViewById<View>(R.id.tv_edit_info).setOnClickListener(this)
        findViewById<View>(R.id.tv_store).setOnClickListener(this)
        findViewById<View>(R.id.tv_fans_num).setOnClickListener(this)
        findViewById<View>(R.id.tv_follow_num).setOnClickListener(this)
        findViewById<View>(R.id.tv_follow).setOnClickListener(this)
        findViewById<View>(R.id.tv_open_live).setOnClickListener(this)
        findViewById<View>(R.id.iv_head_img).setOnClickListener(this)
    }

    /**
     * Keeps the colour's RGB and scales only its existing alpha, so a fraction of 0 gives fully
     * transparent and 1 leaves the colour unchanged.
     */
    private fun changeAlpha(color: Int, fraction: Float): Int {
        val red: Int = Color.red(color)
        val green: Int = Color.green(color)
        val blue: Int = Color.blue(color)
        // Truncates toward zero, so 63.75 becomes 63.
        val alpha: Int = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, red, green, blue)
    }

    /**
     * Relies on mPageAdapter from initParams; the mediator reads pageTitles by position, so the
     * titles list must be at least as long as the adapter's page count.
     */
    private fun initViewPager() {
        findViewById<ViewPager2>(R.id.vp_2).setAdapter(mPageAdapter)
        val mediator: TabLayoutMediator = TabLayoutMediator(
            findViewById(R.id.tab_home_page),
            findViewById(R.id.vp_2), { tab, position -> tab.setText(pageTitles.get(position)) })
        mediator.attach()
    }

    /**
     * The profile arrives asynchronously through getUserInfoById below; until then userInfo is
     * null and handlers that read it see null values.
     */
    override fun initData() {
        presenter!!.getUserInfoById(userId)
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_home_page_test
    }

    override fun providePresenter(): UserHomePagePresent {
        return UserHomePagePresent()
    }

    /**
     * Presenter callback: stores the profile so later clicks can read it, then fills the header.
     */
    override fun getUserInfoById(bean: UserInfoByIdEntity?) {
        userInfo = bean
        updateView(userInfo)
    }

    /**
     * Presenter callback after an add-follow request; nothing changes when isFollow is false. A
     * returned type is stored and broadcast for this user id; a missing type falls back to 0,
     * shown as followed.
     */
    override fun addUserFollow(isFollow: Boolean, type: Int?) {
        if (isFollow) {
            if (type != null) {
                userInfo?.followType = type
                JniDataUtils.sendEventFollowUserId(userId, type)
            } else {
                userInfo?.followType = 0
            }
            updateFollow(userInfo?.followType)
        }
    }

    /**
     * Same flow as addUserFollow, but a missing type falls back to 2, which updateFollow shows as
     * the "+关注" button.
     */
    override fun updateUserFollow(isUpdateFollow: Boolean, type: Int?) {
        if (isUpdateFollow) {
            if (type != null) {
                userInfo?.followType = type
                JniDataUtils.sendEventFollowUserId(userId, type)
            } else {
                userInfo?.followType = 2
            }
            updateFollow(userInfo?.followType)
        }
    }

    /**
     * Copies the loaded profile's name and avatar into the room before opening it as a viewer; a
     * null room is ignored.
     */
    override fun getLivingRoom(bean: LiveRoom?) {
        if (bean != null) {
            // userInfo may still be null here, in which case null name and head are set.
            bean.setUserName(userInfo?.name)
            bean.setUserHead(userInfo?.headImage)
            LiveAudienceActivity.actionStart(this, bean)
        }
    }

    override fun context(): Context {
        return this
    }

    override fun failure(throwable: Throwable?) {
    }

    /**
     * Each fragment gets the page's user id and whether it lists liked videos; initParams calls
     * this after userId is set, so the id is already in the arguments.
     */
    private fun createFragment(isLike: Boolean): UserVideoFragment {
        val fragment: UserVideoFragment = UserVideoFragment()
        val bundle: Bundle = Bundle()
        bundle.putString("bundle_value", userId)
        bundle.putBoolean("bundle_value2", isLike)
        fragment.setArguments(bundle)
        return fragment
    }

    /**
     * Many branches read userInfo, so before the profile loads they see null values and some of
     * them do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.iv_back -> finish()

            // The dialog reports the tapped item as index 0 to 4; each index picks a different
            // channel code for the share manager.
            R.id.iv_share -> {
                BaseDialog.shareDialog(
                    this,
                    R.layout.dialog_my_share,
                    R.style.dialogStyleByGeneral,
                    true,
                    true,
                    Gravity.BOTTOM,
                    object : BaseDialog.OnClickListener {
                        // Indexes 0 and 1 share a titled link carrying the app's share code, and
                        // indexes 2 to 4 pass "1" placeholder texts with an empty link.
                        override fun onDialogClick(index: Int) {
                            if (index == 0) {
                                App.getUmengManager().getShareWeb(
                                    this@UserHomePageActivity2,
                                    2,
                                    getResources()
                                        .getString(R.string.txt_prompt_share_title),
                                    getResources()
                                        .getString(R.string.txt_prompt_share_content),
                                    "https://m.share-site.example/wxShare?shareCode=" + App.getShareCode()
                                )
                            } else if (index == 1) {
                                App.getUmengManager().getShareWeb(
                                    this@UserHomePageActivity2,
                                    1,
                                    getResources()
                                        .getString(R.string.txt_prompt_share_title),
                                    getResources()
                                        .getString(R.string.txt_prompt_share_content),
                                    "https://m.share-site.example/wxShare?shareCode=" + App.getShareCode()
                                )
                            } else if (index == 2) {
                                App.getUmengManager().getShareWeb(
                                    this@UserHomePageActivity2,
                                    4,
                                    "1",
                                    "1",
                                    ""
                                )
                            } else if (index == 3) {
                                App.getUmengManager().getShareWeb(
                                    this@UserHomePageActivity2,
                                    5,
                                    "1",
                                    "1",
                                    ""
                                )
                            } else if (index == 4) {
                                App.getUmengManager().getShareWeb(
                                    this@UserHomePageActivity2,
                                    7,
                                    "1",
                                    "1",
                                    ""
                                )
                            }
                        }
                    })
            }

            // Not logged in shows a toast and stops, so no follow request is made.
            R.id.tv_follow -> {
                if (!App.isLogin()) {
                    ToastUtil.show(
                        getResources().getString(R.string.txt_please_login)
                    )
                    return
                }
                val type: Int? = userInfo?.followType
                // followType 2 or 3 (not followed) sends addUserFollow; any other value, including
                // null before the profile loads, sends updateUserFollow with the current type.
                if (type != 2 && type != 3) {
                    presenter!!.updateUserFollow(type, userId)
                } else {
                    presenter!!.addUserFollow(type, userId)
                }
            }

            // Opens the fans and follow page with mode 2 for fans; the follow branch below uses 1.
            // The current tag goes along as the second int.
            R.id.tv_fans_num -> {
                val bundle: Bundle = Bundle()
                bundle.putString(
                    "bundle_value",
                    userInfo?.userId
                )
                bundle.putInt("bundle_intValue", 2)
                // Lets the next page know whether it is showing the viewer's own lists.
                bundle.putInt("bundle_intValue2", this.tag)
                ActionHandler.startActivity(
                    this,
                    Action.getActionName(Action.FNAS_AND_FOLLOW_PAGE),
                    bundle
                )
            }

            R.id.tv_follow_num -> {
                val bundle: Bundle = Bundle()
                bundle.putString(
                    "bundle_value",
                    userInfo?.userId
                )
                bundle.putInt("bundle_intValue", 1)
                bundle.putInt("bundle_intValue2", this.tag)
                ActionHandler.startActivity(
                    this,
                    Action.getActionName(Action.FNAS_AND_FOLLOW_PAGE),
                    bundle
                )
            }

            // ifWindow == 1 opens the showcase; otherwise, including while userInfo is null, the
            // live dialog opens in mode 3.
            R.id.tv_store -> if (userInfo?.ifWindow == 1) {
                val intent: Intent = Intent(this, MyShowCaseActivity::class.java)
                intent.putExtra("bundle_value", userId)
                // The special account gets the mall title and source flag; other users get a title
                // chosen by tag.
                if (TextUtils.equals(userId, Constant.SHORT_VIP_ID_1)) {
                    intent.putExtra(
                        "bundle_value2",
                        getResources().getString(R.string.cloud_mall)
                    )
                    intent.putExtra("bundle_intValue", Constant.FROM_MALL_SOURCE)
                    startActivity(intent)
                } else {
                    if (tag == 1) {
                        intent.putExtra("bundle_value2", "Ta的橱窗")
                        startActivity(intent)
                    } else {
                        intent.putExtra("bundle_value2", "我的橱窗")
                        startActivity(intent)
                    }
                }
            } else {
                val dialog: OpenLiveDialog = OpenLiveDialog(userInfo, 3)
                val transaction: FragmentTransaction =
                    getSupportFragmentManager().beginTransaction()
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                dialog.show(transaction, null)
            }

            // Passes the current introduction to the editor, or an empty string so the extra is
            // never null.
            R.id.tv_edit_info -> {
                val bundle: Bundle = Bundle()
                if (!TextUtils.isEmpty(userInfo?.introduction)) {
                    bundle.putString(
                        "bundle_value",
                        userInfo?.introduction
                    )
                } else {
                    bundle.putString("bundle_value", "")
                }
                startActivity(
                    Intent(this, EditorIntroduceActivity::class.java)
                        .putExtra("activity_bundle_extra", bundle)
                )
            }

            // Works only on one's own page and only after the profile has loaded.
            R.id.tv_open_live -> if ((tag != 1)) {
                if (userInfo != null) {
                    // ifLive == 1 opens the anchor screen with an empty room; otherwise the dialog
                    // opens in mode 2.
                    if (userInfo?.ifLive == 1) {
                        LiveAnchorActivity.actionStart(this, LiveRoom())
                    } else {
                        val dialog: OpenLiveDialog = OpenLiveDialog(userInfo, 2)
                        val transaction: FragmentTransaction =
                            getSupportFragmentManager().beginTransaction()
                        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        dialog.show(transaction, null)
                    }
                }
            }

            // Requests the room only when the App flags do not both hold, the user type is 1 and
            // this is another user's page; on one's own page a toast says so. The result arrives
            // in getLivingRoom.
            R.id.iv_head_img -> {
                if (!(App.isCheckPackage && App.getCheckedStatus())) {
                    if (userInfo?.type == 1) {
                        if (tag == 1) {
                            presenter!!.getLiveRoom(userId)
                        } else {
                            ToastUtil.show("不能进入自己的直播间")
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Fills the header from the profile; mBean may be null, in which case texts get null or a
     * "null" prefix and the default avatar is shown.
     */
    private fun updateView(mBean: UserInfoByIdEntity?) {
        // tv_store visibility is set here from flag, but the tag check further down runs later and
        // decides the final state.
        if (mBean != null && mBean.flag == 0) {
            findViewById<View>(R.id.tv_store).visibility = View.INVISIBLE
        } else {
            findViewById<View>(R.id.tv_store).visibility = View.VISIBLE
        }
        findViewById<AppCompatTextView>(R.id.tv_title).setText(if (mBean != null) mBean.name else null)
        findViewById<AppCompatTextView>(R.id.tv_name).setText(if (mBean != null) mBean.name else null)
        findViewById<AppCompatTextView>(R.id.tv_signature).setText(
            if (mBean != null) mBean.introduction else null
        )
        // The count is turned into text with toString, so a null bean gives the text "null" before
        // the suffix.
        findViewById<AppCompatTextView>(R.id.tv_follow_num).setText(
            (if (mBean != null) mBean.followNum else null).toString() + "关注"
        )
        findViewById<AppCompatTextView>(R.id.tv_fans_num).setText(
            (if (mBean != null) mBean.fansNum else null).toString() + "粉丝"
        )
        findViewById<AppCompatTextView>(R.id.tv_works_num).setText(
            (if (mBean != null) mBean.videoNum else null).toString() + "作品"
        )
        // Loads the avatar only for a non-empty URL, with touxiang0 as placeholder; otherwise the
        // default image is set directly.
        if (!TextUtils.isEmpty(if (mBean != null) mBean.headImage else null)) {
            GlideImageUtils.getsInstance().loadImage(
                if (mBean != null) mBean.headImage else null,
                findViewById<RCImageView>(R.id.iv_head_img), R.mipmap.touxiang0
            )
        } else {
            findViewById<RCImageView>(R.id.iv_head_img).setImageResource(R.mipmap.touxiang0)
        }
        // Sets the follow button from the profile's followType; a null bean leaves the button as
        // it is.
        updateFollow(if (mBean != null) mBean.followType else null)

        // On one's own page, the two App flags together hide the open-live button; otherwise it is
        // shown.
        if (TextUtils.equals(App.getCurrentUserId(), userId)) {
            if (App.isCheckPackage && App.getCheckedStatus()) {
                findViewById<View>(R.id.tv_open_live).visibility = View.INVISIBLE
            } else {
                findViewById<View>(R.id.tv_open_live).visibility = View.VISIBLE
            }
        }
        // Overrides the flag-based choice above: the store button shows only on one's own page.
        if (tag == 0) {
            findViewById<View>(R.id.tv_store).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.tv_store).visibility = View.INVISIBLE
        }
        // Both App flags hide the live tag; otherwise it is hidden only for users whose type is 0
        // and shown for any other type or a missing profile.
        if (App.isCheckPackage && App.getCheckedStatus()) {
            findViewById<View>(R.id.tv_live_tag).visibility = View.INVISIBLE
        } else {
            if (mBean != null && mBean.type == 0) {
                findViewById<View>(R.id.tv_live_tag).visibility = View.INVISIBLE
            } else {
                findViewById<View>(R.id.tv_live_tag).visibility = View.VISIBLE
            }
        }
        // Own page shows edit and hides follow; another user's page does the reverse, and the
        // store label changes to match.
        if (tag == 1) {
            findViewById<View>(R.id.tv_edit_info).visibility = View.INVISIBLE
            findViewById<View>(R.id.tv_follow).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tv_store).setText("Ta的商品橱窗")
        } else {
            findViewById<View>(R.id.tv_edit_info).visibility = View.VISIBLE
            findViewById<View>(R.id.tv_follow).visibility = View.INVISIBLE
            findViewById<AppCompatTextView>(R.id.tv_store).setText("我的商品橱窗")
        }
    }

    /**
     * A null type leaves the button untouched; followed and mutual are shown selected, while 2 and
     * 3 both show the unselected "+关注". Any other value changes nothing.
     */
    private fun updateFollow(type: Int?) {
        //0 = 已关注，1 = 互相关注，2 = 未关注
        if (type == null) {
        } else if (type == 0) {
            updateText(findViewById<AppCompatTextView>(R.id.tv_follow), true, "已关注")
        } else if (type == 1) {
            updateText(findViewById<AppCompatTextView>(R.id.tv_follow), true, "互相关注")
        } else if ((type == 2) || (type == 3)) {
            updateText(findViewById<AppCompatTextView>(R.id.tv_follow), false, "+关注")
        }
    }

    /**
     * The selected state lets the layout's state-based drawables tell followed from not followed.
     */
    private fun updateText(view: AppCompatTextView, isSelected: Boolean, text: String?) {
        view.setSelected(isSelected)
        view.setText(text)
    }
}

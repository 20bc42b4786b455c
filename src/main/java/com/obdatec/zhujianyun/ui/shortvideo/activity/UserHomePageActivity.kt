/*
 * Shows a user's home page as a two-row list: a profile row and a content row, both driven by a
 * presenter. initParams works out whose page this is from the intent and sets tag to 0 for the
 * signed-in user or 1 for anyone else. It then fills mListData with placeholder rows.
 * initRecyclerView binds the adapter to that same list, and each resume asks the presenter for
 * fresh user data. Presenter callbacks write into row 0's bean and refresh the adapter, so row 0
 * must exist before any callback arrives. Child-view clicks route to editing, follow lists, follow
 * toggling, going live, the showcase, or joining a live room.
 */
package com.obdatec.zhujianyun.ui.shortvideo.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.petbanny.app.Shop.test.ParentRecyclerView
import com.obdatec.zhujianyun.App
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.actions.Action
import com.obdatec.zhujianyun.lib.actions.ActionHandler
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity
import com.obdatec.zhujianyun.lib.base.dialog.BaseDialog
import com.obdatec.zhujianyun.lib.bean.UserHomePageTabEntity
import com.obdatec.zhujianyun.lib.bean.UserInfoByIdEntity
import com.obdatec.zhujianyun.lib.config.Constant
import com.obdatec.zhujianyun.lib.mvp.presenter.UserHomePagePresent
import com.obdatec.zhujianyun.lib.mvp.view.IUserHomePageView
import com.obdatec.zhujianyun.lib.utils.JniDataUtils
import com.obdatec.zhujianyun.lib.utils.ToastUtil
import com.obdatec.zhujianyun.ui.commodity.activity.MyShowCaseActivity
import com.obdatec.zhujianyun.ui.live.activity.LiveAnchorActivity
import com.obdatec.zhujianyun.ui.live.activity.LiveAudienceActivity
import com.obdatec.zhujianyun.ui.live.data.model.LiveRoom
import com.obdatec.zhujianyun.ui.shortvideo.OpenLiveDialog
import com.obdatec.zhujianyun.ui.shortvideo.ShortVideoUtils
import com.obdatec.zhujianyun.ui.shortvideo.adapter.RvParentHomePagerAdapter

/**
 * description 主页
 */
@Deprecated(message = "这个页面已经废弃，请使用 UserHomePageActivity2")
class UserHomePageActivity : MVPBaseActivity<UserHomePagePresent>(), IUserHomePageView,
    View.OnClickListener {

    /**
     * Assigned only in initRecyclerView; every use goes through ?., so a presenter callback that
     * arrives before then updates the data but refreshes nothing.
     */
    var mAdapter: RvParentHomePagerAdapter? = null
    /**
     * Besides choosing between own-page and other-page behaviour, this value is forwarded as
     * "bundle_intValue2" to the follow/fans page.
     */
    var tag = 0 //tag = 0,自己；tag=1，其他人
    /**
     * Stays empty until initParams runs; it is the id passed to every presenter request made from
     * this screen.
     */
    var userId: String = ""

    /**
     * The adapter holds this same list instance. Index 0 is always the info row (type 1) and index
     * 1 the content row (type 2), and the callbacks below read and write index 0 directly.
     */
    var mListData: ArrayList<UserHomePageTabEntity> = ArrayList()

    override fun onResume() {
        super.onResume()
        // Re-fetches on every return to the foreground, for example after coming back from the
        // introduction editor, so row 0 shows current data.
        presenter.getUserInfoById(userId)
    }

    override fun context(): Context = this

    override fun setStatusBar() {
        super.setStatusBar()
        setImmersionBar(R.color.colorPrimary)
    }

    override fun initParams() {
        // With no bundle, the page belongs to the current user; with a bundle that lacks
        // "bundle_value", getString falls back to "".
        val bundle = intent?.getBundleExtra("activity_bundle_extra")
        userId = if (bundle != null) {
            bundle.getString("bundle_value", "")
        } else {
            App.getCurrentUserId()
        }
        // Example: if the bundle carries the current user's own id, tag is 0 (own page); any other
        // id gives tag 1.
        tag = if (TextUtils.equals(userId, App.getCurrentUserId())) {
            0
        } else {
            1
        }
        // Clearing first means a repeated initParams does not append a second pair of rows, which
        // would break the index-0 assumption.
        if (mListData.isNotEmpty()) mListData.clear()
        //基本信息
        var infoRow = UserHomePageTabEntity()
        // An all-empty, all-zero bean lets the info row bind before the server answers;
        // getUserInfoById later replaces it entirely.
        var bean = UserInfoByIdEntity("", "", "", 0, 0, 0, 0, "", "", 0, 0, "", 0, "", 0, 0, "", "", "", 0, 0, 0, 0)
        infoRow.bean = bean
        infoRow.tag = tag
        infoRow.userId = userId
        infoRow.type = 1
        mListData.add(infoRow)

        //内容列表
        var contentRow = UserHomePageTabEntity()
        contentRow.tag = tag
        contentRow.userId = userId
        contentRow.type = 2
        mListData.add(contentRow)
    }

    override fun initView() {
        initRecyclerView()
    }

    override fun initListener() {
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_share).setOnClickListener(this)
    }

    override fun providePresenter(): UserHomePagePresent = UserHomePagePresent()

    /**
     * description 初始化RecyclerView
     */
    private fun initRecyclerView() {
        val pool = RecyclerView.RecycledViewPool()
        val rvHomePage = findViewById<ParentRecyclerView>(R.id.rv_home_page)
        rvHomePage.initLayoutManager()
        mAdapter = RvParentHomePagerAdapter(mListData)
        rvHomePage.adapter = mAdapter
        // Only taps on these child ids reach onItemChildClick below; taps on other child views
        // fire no callback.
        mAdapter?.addChildClickViewIds(
            R.id.tv_edit,
            R.id.tv_personal_window,
            R.id.iv_left_best,
            R.id.iv_right_fans,
            R.id.tv_follow,
            R.id.tv_personal_camera,
            R.id.tv_in_room
        )
        mAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Uses the tapped row, while some branches below read row 0 explicitly instead.
                val bean = mListData[position]
                when (view.id) {
                    R.id.tv_edit -> { //编辑
                        val bundle = Bundle()
                        // Reads the introduction from row 0 whichever row was tapped; a null or
                        // empty introduction is sent as "".
                        if (TextUtils.isEmpty(mListData[0].bean.introduction)) {
                            bundle.putString("bundle_value", "")
                        } else {
                            bundle.putString("bundle_value", mListData[0].bean.introduction)
                        }
                        startActivity(
                            Intent(this@UserHomePageActivity, EditorIntroduceActivity::class.java)
                                .putExtra("activity_bundle_extra", bundle)
                        )
                    }
                    // The following and fans branches open the same page and differ only in
                    // bundle_intValue: 2 for following, 1 for fans.
                    R.id.iv_left_best -> { //我关注的人
                        val bundle = Bundle()
                        bundle.putString("bundle_value", bean.userId)
                        bundle.putInt("bundle_intValue", 2)
                        bundle.putInt("bundle_intValue2", tag)
                        ActionHandler.startActivity(
                            this@UserHomePageActivity,
                            Action.getActionName(Action.FNAS_AND_FOLLOW_PAGE),
                            bundle
                        )
                    }
                    R.id.iv_right_fans -> { //我的粉丝
                        val bundle = Bundle()
                        bundle.putString("bundle_value", bean.userId)
                        bundle.putInt("bundle_intValue", 1)
                        bundle.putInt("bundle_intValue2", tag)
                        ActionHandler.startActivity(
                            this@UserHomePageActivity,
                            Action.getActionName(Action.FNAS_AND_FOLLOW_PAGE),
                            bundle
                        )
                    }
                    R.id.tv_follow -> { //判断是否登录
                        // When logged out, the user sees a toast and no follow request is sent.
                        if (!App.isLogin()) {
                            ToastUtil.show(resources.getString(R.string.txt_please_login))
                            return
                        }
                        val followType = mListData[position].bean.followType
                        // followType 2 or 3 triggers addUserFollow; anything else triggers
                        // updateUserFollow. Example: followType 0 goes to updateUserFollow, and a
                        // success with a null type sets it to 2, so the next tap goes to
                        // addUserFollow; that call's null-type fallback sets 0 again.
                        if (followType == 2 || followType == 3) {
                            presenter.addUserFollow(followType, userId)
                        } else {
                            presenter.updateUserFollow(followType, userId)
                        }
                    }
                    R.id.tv_personal_camera -> {  //开直播，仅限自己的主页
                        // Acts only on the signed-in user's own page (tag 0); on other pages the
                        // tap does nothing.
                        if (tag != 1) {
                            // If ShortVideoUtils approves, based on flag, fansNum and minFansNum,
                            // the anchor screen starts with an empty LiveRoom. Otherwise
                            // OpenLiveDialog opens in mode 2 with a fade transition.
                            if (ShortVideoUtils.isOpenLive(bean.bean.flag, bean.bean.fansNum, bean.bean.minFansNum)) {
                                LiveAnchorActivity.actionStart(this@UserHomePageActivity, LiveRoom())
                            } else {
                                val dialog = OpenLiveDialog(bean.bean, 2)
                                val fragmentTransaction = supportFragmentManager.beginTransaction()
                                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                dialog.show(fragmentTransaction, null)
                            }
                        }
                    }
                    R.id.tv_personal_window -> { //窗口权限
                        // ifWindow 1 opens the showcase for this userId; any other value shows
                        // OpenLiveDialog in mode 3.
                        if (bean.bean.ifWindow == 1) { //有权限
                            val intent = Intent(this@UserHomePageActivity, MyShowCaseActivity::class.java)
                            intent.putExtra("bundle_value", userId)
                            // The showcase title depends on the page owner.
                            // Constant.SHORT_VIP_ID_1 gets the mall title plus FROM_MALL_SOURCE.
                            // Other users get "Ta的橱窗" and the signed-in user gets "我的橱窗".
                            if (TextUtils.equals(userId, Constant.SHORT_VIP_ID_1)) {
                                intent.putExtra("bundle_value2", resources.getString(R.string.cloud_mall))
                                intent.putExtra(
                                    "bundle_intValue",
                                    Constant.FROM_MALL_SOURCE
                                )
                                startActivity(intent)
                            } else {
                                if (tag == 1) {
                                    intent.putExtra("bundle_value2","Ta的橱窗")
                                    startActivity(intent)
                                } else {
                                    intent.putExtra("bundle_value2","我的橱窗")
                                    startActivity(intent)
                                }
                            }
                        } else { //无权限
                            val dialog = OpenLiveDialog(bean.bean, 3)
                            val fragmentTransaction = supportFragmentManager.beginTransaction()
                            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            dialog.show(fragmentTransaction, null)
                        }
                    }
                    R.id.tv_in_room->{  //立即进入直播间
                        // This branch is skipped only when App.isCheckPackage and
                        // App.getCheckedStatus() are both true.
                        if (!App.isCheckPackage || !App.getCheckedStatus()) {
                            val bean = mListData[position]
                            // A room is requested only when the bean's type is 1. With tag 1 the
                            // presenter fetches the room and the result arrives in getLivingRoom;
                            // with tag 0 a toast is shown instead.
                            if (bean.bean.type == 1) {
                                if (tag == 1) { //自己不能进入自己的直播间
                                    presenter.getLiveRoom(userId)
                                } else {
                                    ToastUtil.show("不能进入自己的直播间")
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * description 获取用户信息
     */
    override fun getUserInfoById(bean: UserInfoByIdEntity?) {
        // Replaces the placeholder bean in row 0, then hands the list back to the adapter so both
        // rows re-bind.
        mListData[0].bean = bean
        mAdapter?.setList(mListData)
    }

    /**
     * description 添加关注的人
     */
    override fun addUserFollow(isFollow: Boolean, type: Int?) {
        // followType changes only on success. A server-supplied type is stored and also broadcast
        // through JniDataUtils.sendEventFollowUserId; a null type falls back to 0. Row 0 is
        // redrawn in every case.
        if (isFollow) {
            if (type != null) {
                mListData[0].bean.followType = type
                JniDataUtils.sendEventFollowUserId(userId, type)
            } else {
                mListData[0].bean.followType = 0
            }
        }
        mAdapter?.notifyItemChanged(0)
    }

    /**
     * description 取消关注的人
     */
    override fun updateUserFollow(isUpdateFollow: Boolean, type: Int?) {
        // Mirrors addUserFollow, except that a successful call with a null type falls back to 2
        // and skips the broadcast.
        if (isUpdateFollow) {
            if (type != null) {
                mListData[0].bean.followType = type
                JniDataUtils.sendEventFollowUserId(userId, type)
            } else {
                mListData[0].bean.followType = 2
            }
        }
        mAdapter?.notifyItemChanged(0)
    }

    /**
     * description 拿到直播间的内容
     */
    override fun getLivingRoom(bean: LiveRoom?) {
        // A null room does nothing. Otherwise the room is given row 0's name and head image before
        // the audience screen opens.
        if (bean != null) {
            bean.userName = mListData[0].bean.name
            bean.userHead = mListData[0].bean.headImage
            LiveAudienceActivity.actionStart(this, bean)
        }
    }

    /**
     * 获取数据，但是暂时用不到
     */
    override fun initData() {

    }

    override fun provideLayoutId(): Int = R.layout.activity_home_page

    /**
     * description IUserHomePageView基础方法抛出异常
     */
    override fun failure(t: Throwable?) {

    }

    /**
     * The back button closes this screen, and the share button opens a bottom-anchored share
     * dialog.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.aliyun.apsara.alivclittlevideo.R.id.iv_back -> {
                finish()
            }
            R.id.iv_share -> {
                BaseDialog
                    .shareDialog(
                        this@UserHomePageActivity, R.layout.dialog_my_share,
                        R.style.dialogStyleByGeneral, true, true,
                        Gravity.BOTTOM,
                        object : BaseDialog.OnClickListener {
                            override fun onDialogClick(which: Int) {
                                // Dialog positions 0 to 4 map to channel codes 2, 1, 4, 5 and 7
                                // for getShareWeb. Only positions 0 and 1 pass the prompt title
                                // and content plus a link built from App.getShareCode(). Positions
                                // 2 to 4 pass "1", "1" and an empty link.
                                when (which) {
                                    0 -> App.getUmengManager()
                                        .getShareWeb(
                                            this@UserHomePageActivity,
                                            2,
                                            resources.getString(R.string.txt_prompt_share_title),
                                            resources.getString(R.string.txt_prompt_share_content),
                                            "https://m.share-portal.example/wxShare?shareCode=${App.getShareCode()}"
                                        )
                                    1 -> App.getUmengManager()
                                        .getShareWeb(
                                            this@UserHomePageActivity,
                                            1,
                                            resources.getString(R.string.txt_prompt_share_title),
                                            resources.getString(R.string.txt_prompt_share_content),
                                            "https://m.share-portal.example/wxShare?shareCode=${App.getShareCode()}"
                                        )
                                    2 -> App.getUmengManager()
                                        .getShareWeb(
                                            this@UserHomePageActivity,
                                            4,
                                            "1",
                                            "1",
                                            ""
                                        )
                                    3 -> App.getUmengManager()
                                        .getShareWeb(
                                            this@UserHomePageActivity,
                                            5,
                                            "1",
                                            "1",
                                            ""
                                        )
                                    4 -> App.getUmengManager()
                                        .getShareWeb(
                                            this@UserHomePageActivity,
                                            7,
                                            "1",
                                            "1",
                                            ""
                                        )
                                }
                            }
                        })
            }
        }
    }
}

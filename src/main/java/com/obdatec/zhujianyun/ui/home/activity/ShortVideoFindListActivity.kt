/*
 * Shows a full-screen, paged short-video player and loads more videos into it on request. The
 * first list, start index, page number, list type and user id arrive in an intent bundle. The
 * player's refresh and load-more callbacks set pageNum and isLoadingMore and then call loadData.
 * loadData picks a presenter request by type, and the results come back through the view callbacks
 * into updateList. Like, follow, live-room and share taps on player items go to the presenter, and
 * its confirmations update the matching item in the player. The activity forwards its resume,
 * pause, stop and destroy events to the player.
 */
package com.obdatec.zhujianyun.ui.home.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.obdatec.zhujianyun.App
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.actions.Action
import com.obdatec.zhujianyun.lib.alivideo.player.ShortVideoListView
import com.obdatec.zhujianyun.lib.alivideo.player.ShortVideoPlayView
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity
import com.obdatec.zhujianyun.lib.base.dialog.BaseDialog
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity
import com.obdatec.zhujianyun.lib.config.Constant
import com.obdatec.zhujianyun.lib.mvp.presenter.ShortVideoFindListPresenter
import com.obdatec.zhujianyun.lib.mvp.view.IShortVideoFindListView
import com.obdatec.zhujianyun.lib.utils.JniDataUtils
import com.obdatec.zhujianyun.lib.utils.Lg
import com.obdatec.zhujianyun.lib.utils.ToastUtil
import com.obdatec.zhujianyun.ui.live.activity.LiveAudienceActivity
import com.obdatec.zhujianyun.ui.live.data.model.LiveRoom

class ShortVideoFindListActivity : MVPBaseActivity<ShortVideoFindListPresenter>(), IShortVideoFindListView {

    /**
     * Index of the item shown first; initData passes it to refreshVideoList.
     */
    var current = 0;
    /**
     * Selects the request loadData makes: SHORT_VIDEO_FIND, SHORT_VIDEO_MY_LIKE or
     * SHORT_VIDEO_USER. Any other value makes refresh and load-more request nothing.
     */
    var type = 0
    /**
     * User whose videos are listed in SHORT_VIDEO_USER mode; loadData compares it with the current
     * user to pick the request.
     */
    var mUserId: String? = null
    var mList = ArrayList<ShortVideoListPageEntity.ContentBean>()
    /**
     * Anchor id sent with find requests. It is null on page 1, and it keeps its previous value
     * when the player list has three or fewer items.
     */
    var videoId: String? = null
    var videoPlay: ShortVideoPlayView? = null;
    /**
     * Set when the share dialog opens so shareListener.onResult can report it; each share tap
     * overwrites it.
     */
    var shareVideoId: String? = null;
    /**
     * True only between onLoadMore and the next list result or failure; failure uses it to undo
     * the page increment.
     */
    private var isLoadingMore = false

    init {
        // Used as the page size in every list request and in the total computed by updateList.
        pageSize = 10;
    }

    override fun initParams() {
        setImmersionBar(findViewById<ShortVideoPlayView>(R.id.video_play));
        // When no bundle is present, current and type stay 0 and mList stays empty. Bundle.getInt
        // also returns 0 for any missing key.
        val bundle = intent.getBundleExtra("activity_bundle_extra")
        if (null != bundle) {
            current = bundle.getInt("bundle_intValue");
            pageNum = bundle.getInt("bundle_intValue2")
            type = bundle.getInt("bundle_intValue3")
            mUserId = bundle.getString("bundle_value")
            bundle.getParcelableArrayList<ShortVideoListPageEntity.ContentBean>("bundle_data")?.let { mList.addAll(it) }
        }
    }

    override fun initView() {
        videoPlay = findViewById(R.id.video_play)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun initListener() {
        videoPlay?.setOnRefreshDataListener(object : ShortVideoListView.OnRefreshDataListener {
            override fun onRefresh() {
                isLoadingMore = false
                // Going back to page 1 makes loadData clear the find anchor and makes updateList
                // replace the list instead of appending.
                pageNum = 1
                loadData()
            }

            override fun onLoadMore() {
                isLoadingMore = true
                // The page number is advanced before the request is made, and failure rolls it
                // back.
                pageNum++;
                loadData()
            }
        })
        videoPlay?.setOnItemRlShortVideoDetailsLikeClick(object : ShortVideoPlayView.onItemShortVideoClick {
            override fun onShortVideoLikeClick(id: String?) {
                presenter.priceVideo(id, Constant.SHORT_VIDEO_LIKE)
            }

            override fun onShortVideoDoubleLikeClick(id: String?) {
                presenter.priceVideo(id, Constant.SHORT_VIDEO_DOUBLE_LIKE)
            }

            override fun onShortVideoHeadClick(id: String?) {
                val bundle = Bundle()
                // Another user's avatar opens their home page with intValue 1. The user's own
                // avatar opens it with 0, but only when logged in; otherwise a toast is shown.
                if (!TextUtils.equals(id, App.getCurrentUserId())) {
                    bundle.putInt("bundle_intValue", 1);
                    bundle.putString("bundle_value", id);
                    startActivity(Action.getActionName(Action.USER_HOME_PAGE), bundle)
                } else {
                    if (App.getUserManager().isLogin(this@ShortVideoFindListActivity)) {
                        bundle.putInt("bundle_intValue", 0);
                        bundle.putString("bundle_value", App.getCurrentUserId());
                        startActivity(Action.getActionName(Action.USER_HOME_PAGE), bundle)
                    } else {
                        ToastUtil.show("请先登录")
                    }
                }
            }

            override fun onGoLiveClick(liveRoom: ShortVideoListPageEntity.ContentBean?) {
                // The check against the user's own room happens before any request. The
                // presenter's answer arrives in getLivingRoom.
                if (TextUtils.equals(liveRoom?.userId, App.getCurrentUserId())) {
                    ToastUtil.show("不能进入自己的直播间");
                    return
                }
                liveRoom?.let { presenter.getLiveRoom(it) }
            }

            override fun addFollowClick(userId: String?, position: Int) {
                // The follow state comes from the player's item at position. An unfollowed item
                // calls addFollow and any other value calls updateUserFollow, with results
                // returning through the same-named view callbacks. An out-of-range position
                // throws.
                val bean = videoPlay?.dataList?.get(position)
                bean?.let {
                    if (it.follow == Constant.SHORT_VIDEO_UN_FOLLOW) {
                        presenter.addFollow(it.follow, userId)
                    } else {
                        presenter.updateUserFollow(it.follow, userId)
                    }
                }
            }

            override fun onShareClick(videoId: String?, position: Int) {
                shareVideoId = videoId;
                BaseDialog.shareDialog(this@ShortVideoFindListActivity, R.layout.dialog_my_share, R.style.dialogStyleByGeneral, true, true, Gravity.BOTTOM, object : BaseDialog.OnClickListener {
                    override fun onDialogClick(clickWhat: Int) {
                        // Only options 0 and 1 pass shareListener, so only those shares can reach
                        // shareSucVideo. Options 2 to 4 pass fixed "1" texts, an empty link and no
                        // listener.
                        if (clickWhat == 0) {
                            App.getUmengManager()
                                    .getShareWeb(
                                            this@ShortVideoFindListActivity, 2, resources.getString(R.string.txt_prompt_share_title),
                                            resources.getString(R.string.txt_prompt_share_content),
                                            "https://m.share.example/wxShare?shareCode=" + App.getShareCode(),
                                            shareListener
                                    )
                        } else if (clickWhat == 1) {
                            App.getUmengManager()
                                    .getShareWeb(
                                            this@ShortVideoFindListActivity, 1, resources.getString(R.string.txt_prompt_share_title),
                                            resources.getString(R.string.txt_prompt_share_content),
                                            "https://m.share.example/wxShare?shareCode=" + App.getShareCode(),
                                            shareListener
                                    )
                        } else if (clickWhat == 2) {
                            App.getUmengManager().getShareWeb(this@ShortVideoFindListActivity, 4, "1", "1", "")
                        } else if (clickWhat == 3) {
                            App.getUmengManager().getShareWeb(this@ShortVideoFindListActivity, 5, "1", "1", "")
                        } else if (clickWhat == 4) {
                            App.getUmengManager().getShareWeb(this@ShortVideoFindListActivity, 7, "1", "1", "")
                        }
                    }
                })
            }
        })
    }

    override fun initData() {
        // Shows the preloaded list without fetching; network loading starts only from the player's
        // refresh or load-more callbacks.
        videoPlay?.refreshVideoList(mList, current);
    }

    private fun loadData() {
        if (type == Constant.SHORT_VIDEO_FIND) {
            if (pageNum == 1) {
                videoId = null
            } else {
                // On later find pages the anchor is the id of the item at index 3. For example,
                // with 10 items loaded, the page 2 request carries dataList[3].id.
                if (!videoPlay?.dataList.isNullOrEmpty()) {
                    val size = videoPlay?.dataList?.size
                    // Next page is requested relative to the fourth item of the loaded list
                    if (size!! > 3) {
                        val bean = videoPlay?.dataList?.get(3)
                        videoId = bean?.id;
                    }
                }
            }
            presenter.getFindVideoList(videoId, pageNum, pageSize)
        } else if (type == Constant.SHORT_VIDEO_MY_LIKE) {
            presenter.getUserLikeVideoList(pageNum, pageSize)
        } else if (type == Constant.SHORT_VIDEO_USER) {
            // The current user's own list uses getMyVideoList; any other user id goes to
            // getVideoList.
            if (TextUtils.equals(mUserId, App.getCurrentUserId())) {
                presenter.getMyVideoList(pageNum, pageSize)
            } else {
                presenter.getVideoList(mUserId, pageNum, pageSize);
            }
        }
    }

    override fun getLivingRoom(bean: LiveRoom?, isLive: Boolean) {
        // A live answer marks the user living (1) and opens the audience screen; otherwise the
        // player marks them 0. A null bean changes nothing.
        bean?.let { liveRoom ->
            if (isLive) {
                videoPlay?.updateLiving(liveRoom.userId, 1)
                LiveAudienceActivity.actionStart(this, liveRoom)
            } else {
                videoPlay?.updateLiving(liveRoom.userId, 0)
            }
        }
    }

    override fun addFollowStatus(isFollow: Boolean, userId: String?, type: Int?) {
        // Only a successful response updates the follow button; failure leaves the player
        // unchanged.
        if (isFollow) {
            videoPlay?.updateFollow(userId, type)
        }
    }

    override fun updateUserFollow(isUpdate: Boolean, userId: String?, type: Int?) {
        if (isUpdate) {
            videoPlay?.updateFollow(userId, type)
        }
    }

    override fun getShortVideoList(data: ShortVideoListPageEntity) {
        // All three list callbacks funnel into updateList, so paging behaves the same for every
        // type.
        updateList(data)
    }

    override fun getShortVideoListPageInfo(data: ShortVideoListPageEntity) {
        updateList(data)
    }

    override fun getUserPraiseVideoList(data: ShortVideoListPageEntity) {
        updateList(data)
    }

    override fun priceVideoInfo(isPrice: Boolean, videoId: String?, type: Int) {
        if (isPrice) {
            videoPlay?.updateLikeView(videoId, type)
        }
        // Runs whether or not the like succeeded; only the player update depends on isPrice.
        JniDataUtils.sendVideoLikeStatus(videoId)
    }

    private fun updateList(data: ShortVideoListPageEntity) {
        isLoadingMore = false
        // Compares against pageNum as it was set before the request, so a refresh replaces the
        // list and a load-more appends.
        if (pageNum == 1) {
            videoPlay?.refreshVideoList(data.content)
        } else {
            var total: Int;
            // A short page ends the list. With pageNum 3, pageSize 10 and 4 items, total = 2*10+4
            // = 24; a full page gives 3*10 = 30. This assumes every earlier page was full.
            total = if (data.content.size < pageSize) {
                (pageNum - 1) * pageSize + data.content.size
            } else {
                pageNum * pageSize
            }
            videoPlay?.addMoreData(data.content, total)
        }
    }

    override fun failure(e: Throwable?) {
        // Only a failed load-more rolls pageNum back, so the next onLoadMore retries the same
        // page; a failed refresh leaves pageNum at 1.
        if (isLoadingMore) {
            isLoadingMore = false
            pageNum--
        }
    }
    override fun context(): Context = this@ShortVideoFindListActivity

    override fun providePresenter(): ShortVideoFindListPresenter {
        // Assigns the base class's presenter field as well as returning it, since the listeners
        // use that field directly.
        presenter = ShortVideoFindListPresenter()
        return presenter as ShortVideoFindListPresenter
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_short_video_find_list
    }

    override fun onResume() {
        super.onResume()
        videoPlay?.run {
            onResume()
        }
        // Keeps the screen on only while resumed; onPause clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    override fun onPause() {
        super.onPause()
        videoPlay?.run {
            onPause()
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    override fun onStop() {
        super.onStop()
        // After a normal pause, the player's onPause runs a second time here.
        videoPlay?.run {
            onPause()
        }
    }

    override fun onDestroy() {
        // Tears the player down before the base class's own destroy runs.
        videoPlay?.run {
            onDestroy()
        }
        super.onDestroy()
    }

    override fun shareSuc(isSuc: Boolean, videoId: String?) {
        // isSuc is ignored, so the player's share count updates for videoId on every callback.
        videoPlay?.updateShareCount(videoId)
    }

    private val shareListener: UMShareListener = object : UMShareListener {
        override fun onStart(share_media: SHARE_MEDIA) {
            Lg.d("onStart")
        }

        override fun onResult(share_media: SHARE_MEDIA) {
            // Reports a finished share only when a video id was recorded; the presenter's answer
            // arrives in shareSuc.
            if (!shareVideoId.isNullOrBlank()) {
                presenter.shareSucVideo(shareVideoId)
            }
        }

        override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
            Lg.d("onError")
        }

        override fun onCancel(share_media: SHARE_MEDIA) {
            Lg.d("onCancel")
        }
    }


}

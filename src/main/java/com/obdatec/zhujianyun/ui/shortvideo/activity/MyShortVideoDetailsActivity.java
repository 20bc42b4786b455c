/*
 * Plays a paged video list starting at a chosen position, and lets a video be deleted. initParams
 * reads the video id and position from the launch bundle, and initData requests page 1; the play
 * view's refresh and load-more callbacks then drive later pages through requestUserVideoQInfo.
 * getUserVideoQInfo replaces or appends the list depending on isLoadMoreData, while failure rolls
 * back the page counter. Deleting passes through a confirmation dialog; after a successful delete,
 * getDeleteByVideoIdInfo sends an event, shows a toast and closes the activity. Lifecycle
 * callbacks are forwarded to the play view so that playback pauses and is released with the
 * activity.
 */
package com.obdatec.zhujianyun.ui.shortvideo.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.alivideo.player.ShortMyDeleteVideoListView;
import com.obdatec.zhujianyun.lib.alivideo.player.ShortMyDeleteVideoPlayView;
import com.obdatec.zhujianyun.lib.base.BaseNoAinteracTiontivity;
import com.obdatec.zhujianyun.lib.base.dialog.BaseDialog;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.bean.SelectByVideoIdEntity;
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity;
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageSearchEntity;
import com.obdatec.zhujianyun.lib.bean.UserVideoQEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.ShortVideoPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IShortVideoView;
import com.obdatec.zhujianyun.lib.player.JzvdStdDetails;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;

import java.util.List;

@Deprecated
public class MyShortVideoDetailsActivity extends BaseNoAinteracTiontivity<ShortVideoPresenter> implements IShortVideoView {


    @BindView(R.id.jz_my_short_video_details_player)
    JzvdStdDetails jzMyShortVideoDetailsPlayer;
    @BindView(R.id.iv_my_short_video_details_hend)
    ImageView ivMyShortVideoDetailsHend;
    @BindView(R.id.tv_my_short_video_details_username)
    TextView tvMyShortVideoDetailsUsername;
    @BindView(R.id.tv_my_short_video_details_jieshao)
    TextView tvMyShortVideoDetailsJieshao;
    @BindView(R.id.my_delete_short_video_details_video_play)
    ShortMyDeleteVideoPlayView myDeleteShortVideoDetailsVideoPlay;
    private Bundle bundle;

    /**
     * Read from the launch bundle. targetPosition is passed to refreshVideoList whenever a
     * non-load-more response arrives.
     */
    private String id;
    private int targetPosition;
    /**
     * One-based page number, sent as a string together with PAGASIZE, which asks for 8 items per
     * page.
     */
    private int PAGE = 1;
    private int PAGASIZE = 8;
    /**
     * Chooses whether the next response is appended (true) or replaces the list (false). The
     * refresh and load-more callbacks set it before they request.
     */
    private boolean isLoadMoreData = false;
    /**
     * True while a video list request is waiting for its response.
     */
    private boolean isRequestingList = false;


    @Override
    public void getPraiseVideoInfo(boolean isSuccess) {

    }

    @Override
    public void getUserPraiseVideoQInfo(ShortVideoListPageEntity data) {

    }

    @Override
    public void getShortVideoListPageInfo(ShortVideoListPageEntity data) {

    }

    @Override
    public void getUserVideoQInfo(UserVideoQEntity info) {
        // Cleared first, even for a null response, so a later failure callback is ignored.
        isRequestingList = false;
        if (info == null) {
            return;
        }

        // An empty or missing page is reported to the play view as loadFailure, the same as an
        // error. Unlike failure, it does not roll PAGE back.
        if (info.getData() == null || info.getData().getContent() == null || info.getData().getContent().size() == 0) {
            if (myDeleteShortVideoDetailsVideoPlay != null) {
                myDeleteShortVideoDetailsVideoPlay.loadFailure();
            }
            return;
        }

        if (myDeleteShortVideoDetailsVideoPlay != null) {
            // A first load or a refresh replaces the list and positions it at targetPosition; a
            // load-more appends to it.
            if (isLoadMoreData == false) {
                myDeleteShortVideoDetailsVideoPlay.refreshVideoList(info.getData().getContent(), targetPosition);
            } else {
                myDeleteShortVideoDetailsVideoPlay.addMoreData(info.getData().getContent());
            }
        }

    }

    @Override
    public void getDeleteByVideoIdInfo(boolean isDelete) {
        // Only a true result acts: it sends an event, shows a toast and closes the page.
        if (isDelete) {
            JniDataUtils.sendEventDeleteVideoSuccess(MyShortVideoDetailsActivity.this);
            ToastUtil.show("删除成功！");
            finish();
        }
    }

    @Override
    public void getSelectByVideoIdInfo(SelectByVideoIdEntity info) {

    }

    @Override
    public void getShortVideoListPageSerchInfo(List<ShortVideoListPageSearchEntity> list) {

    }

    @Override
    public void failure(Throwable e) {
        // Only a pending list request is handled here. Failures arriving when no list request is
        // pending, such as a failed delete, leave the paging state untouched.
        if (!isRequestingList) {
            return;
        }
        isRequestingList = false;
        // Undoes the increment made in onLoadMore so that a retry asks for the same page. For
        // example, PAGE 2 becomes 3 on load-more; a failure returns it to 2, and the next
        // load-more requests 3 again. The PAGE > 1 check keeps it at 1 or above.
        if (isLoadMoreData && PAGE > 1) {
            PAGE--;
        }
        if (myDeleteShortVideoDetailsVideoPlay != null) {
            myDeleteShortVideoDetailsVideoPlay.loadFailure();
        }
    }


    @Override
    public void initParams() {
        if (getIntent() == null) {
            return;
        }

        bundle = getIntent().getBundleExtra("activity_bundle_extra");
        if (bundle == null) {
            return;
        }

        // bundle_value and bundle_intValue are the keys UserVideoFragment's item click writes. An
        // empty id returns early, leaving id null and targetPosition 0.
        if (TextUtils.isEmpty(bundle.getString("bundle_value"))) {
            return;
        }

        id = bundle.getString("bundle_value");
        targetPosition = bundle.getInt("bundle_intValue");
    }


    @Override
    protected int provideLayoutId() {
        return R.layout.activity_my_short_video_details;
    }

    /**
     * Both click areas are wired through MyShortVideoActivity_ViewBinding, which routes each tap
     * here by view id.
     */
    @OnClick({R.id.rl_my_short_video_details_fnish, R.id.rl_my_short_video_details_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_my_short_video_details_fnish:
                break;
            case R.id.rl_my_short_video_details_delete:
                BaseDialog.createDialog(this, R.layout.dialog_title_all, R.style.dialogStyleByGeneral, false, true, Gravity.CENTER, getResources().getString(R.string.txt_dialog_text_21), "", new BaseDialog.OnClickListener() {
                    @Override
                    public void onDialogClick(int flag) {

                    }

                });

                break;
            default:
                break;
        }
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void initBefore() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

        myDeleteShortVideoDetailsVideoPlay.setOnRefreshDataListener(new ShortMyDeleteVideoListView.OnRefreshDataListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1 and replaces the list.
                isLoadMoreData = false;
                PAGE = 1;
                requestUserVideoQInfo();
            }

            @Override
            public void onLoadMore() {
                isLoadMoreData = true;
                // Offline, load-more reports failure without incrementing PAGE, so there is
                // nothing to roll back.
                if (!JniDataUtils.isNetworkAvailable()) {
                    myDeleteShortVideoDetailsVideoPlay.loadFailure();
                    return;
                }
                PAGE++;
                requestUserVideoQInfo();
            }
        });

        myDeleteShortVideoDetailsVideoPlay.setOnItemRlShortVideoDetailsLikeClick(new ShortMyDeleteVideoPlayView.OnItemRlShortVideoDetailsLikeClick() {
            @Override
            public void onrlShrotVideoDetailsLikeClick(String videoId) {

            }

            @Override
            public void onDeleteClick(String id) {
                // Shows the confirmation dialog; only its confirm button sends the delete request.
                BaseDialog.createDialog(MyShortVideoDetailsActivity.this, R.layout.dialog_title_all, R.style.dialogStyleByGeneral, false, true, Gravity.CENTER, getResources().getString(R.string.txt_dialog_text_21), "", new BaseDialog.OnClickListener() {
                    @Override
                    public void onDialogClick(int flag) {
                        // 1: confirm button
                        if (flag == 1) {
                            requestDeleteByVideoIdInfo(id);
                        }
                    }

                });
            }

            @Override
            public void onFnishClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The first request uses PAGE 1 with isLoadMoreData false, so its response replaces the
        // list at targetPosition.
        requestUserVideoQInfo();
    }

    @Override
    protected ShortVideoPresenter providePresenter() {
        return new ShortVideoPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (myDeleteShortVideoDetailsVideoPlay != null) {
            myDeleteShortVideoDetailsVideoPlay.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (myDeleteShortVideoDetailsVideoPlay != null) {
            myDeleteShortVideoDetailsVideoPlay.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses the play view again on stop, so playback stays halted while the activity is
        // hidden.
        if (myDeleteShortVideoDetailsVideoPlay != null) {
            myDeleteShortVideoDetailsVideoPlay.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // The play view is released before the base class tears the activity down.
        if (myDeleteShortVideoDetailsVideoPlay != null) {
            myDeleteShortVideoDetailsVideoPlay.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(EventBusBean bean) {
        super.onEventMainThread(bean);
        bean.getEventId();
    }

    /**
     * 获取短视频列表
     */
    private void requestUserVideoQInfo() {
        // Returning here while offline, or without a presenter, leaves isRequestingList unset, so
        // failure ignores this attempt.
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }

        if (presenter == null) {
            return;
        }
        // Set just before the call so that failure can tell a list request is outstanding.
        isRequestingList = true;
        presenter.getUserVideoQInfo(String.valueOf(PAGE), String.valueOf(PAGASIZE));
    }

    private void requestDeleteByVideoIdInfo(String videoId) {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }

        // An empty id sends no delete request.
        if (TextUtils.isEmpty(videoId)) {
            return;
        }

        if (presenter == null) {
            return;
        }
        presenter.getDeleteByVideoIdInfo(videoId);
    }

}

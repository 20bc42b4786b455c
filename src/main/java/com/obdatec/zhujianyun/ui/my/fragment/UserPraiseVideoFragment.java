/*
 * Shows the short videos the user has liked in a three-column grid, loaded through
 * MyShortVideoPresenter when the network is available. Event id 12 reloads the grid. Tapping a
 * tile opens the short-video detail page with the video id and the tile position. Failure
 * callbacks do nothing, so the grid and overlay views keep their previous state.
 */
package com.obdatec.zhujianyun.ui.my.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.BaseFragment;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.bean.SelectByVideoIdEntity;
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity;
import com.obdatec.zhujianyun.lib.bean.UserPraiseVideoEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.MyShortVideoPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IMyShortVideoView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.widgets.NoNeWorkDataView;
import com.obdatec.zhujianyun.lib.widgets.NullDataView;
import com.obdatec.zhujianyun.ui.my.adapter.UserPraiseVideoAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserPraiseVideoFragment extends BaseFragment<MyShortVideoPresenter> implements IMyShortVideoView {
    private final String TAG = UserPraiseVideoFragment.class.getSimpleName();

    @BindView(R.id.rv_user_praise_short_video_layout)
    RecyclerView rvUserPraiseShortVideoLayout;

    @BindView(R.id.vw_no_net_work_view)
    NoNeWorkDataView vwNoNetWorkView;

    @BindView(R.id.vw_null_data_view)
    NullDataView vwNullDataView;


    private UserPraiseVideoAdapter userPraiseVideoAdapter;
    /**
     * Unlike a shared fixed list, this field is replaced by each server result, and the click
     * listener reads whichever list it holds at tap time.
     */
    private List<UserPraiseVideoEntity.DataBean> contentBeansUserLike = new ArrayList<>();


    public static UserPraiseVideoFragment newInstance() {
        Bundle args = new Bundle();
        UserPraiseVideoFragment fragment = new UserPraiseVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_user_praise_video;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initView(View view) {
        // Three tiles per row.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        rvUserPraiseShortVideoLayout.setLayoutManager(layoutManager);
    }

    @Override
    public void initViewListener() {
        super.initViewListener();
    }

    @Override
    protected void initData() {
        requestUserPraiseVideoInfo();
    }

    @Override
    protected MyShortVideoPresenter providePresenter() {
        return new MyShortVideoPresenter();
    }

    @Override
    public Context context() {
        return getActivity();
    }

    /**
     * Load failures change nothing on screen.
     */
    @Override
    public void faild(Throwable e) {

    }

    @Override
    public void failure(Throwable e) {

    }

    @Override
    public void onEventMainThread(EventBusBean event) {
        super.onEventMainThread(event);
        // Event id 12 reloads the grid; every other id is left to the base class.
        if (event.getEventId() == 12) {
            requestUserPraiseVideoInfo();
            return;
        }
    }

    //获取我点赞的小视频集合
    @Override
    public void getUserPraiseVideoInfo(UserPraiseVideoEntity entity) {
        // A null entity leaves the grid unchanged; a null or empty data list is handled in
        // setUserPraiseVideoAdapter.
        if (entity == null) {
            return;
        }
        setUserPraiseVideoAdapter(entity);
    }

    @Override
    public void getDeleteByVideoIdInfo(boolean isDelete) {

    }

    @Override
    public void getSelectByVideoIdInfo(SelectByVideoIdEntity videoIdEntity) {

    }

    @Override
    public void getUserVideoInfo(ShortVideoListPageEntity entity) {

    }

    /**
     * Offline, the no-network view is shown and no request is made; online, that view is hidden
     * before the request.
     */
    private void requestUserPraiseVideoInfo() {
        //校验网络是否可用
        if (!JniDataUtils.isNetworkAvailable()) {
            ViewUtils.setViewVisibility(vwNoNetWorkView, true);
            return;
        } else {
            ViewUtils.setViewVisibility(vwNoNetWorkView, false);
        }
        if (presenter == null) {
            return;
        }
        presenter.getUserPraiseVideoInfo();
    }


    public void setUserPraiseVideoAdapter(UserPraiseVideoEntity entity) {
        // Null or empty data clears the previous videos and shows the empty view.
        if (entity.getData() == null || entity.getData().size() == 0) {
            contentBeansUserLike.clear();
            if (userPraiseVideoAdapter != null) {
                // The adapter gets a fresh empty list, and the field's list is also cleared.
                userPraiseVideoAdapter.setList(new ArrayList<>());
            }
            ViewUtils.setViewVisibility(vwNullDataView, true);
            return;
        }
        //清空列表数据
        contentBeansUserLike.clear();
        // The field now points at the server's list instead of copying into the old one.
        contentBeansUserLike = entity.getData();
        if (userPraiseVideoAdapter == null) {
            userPraiseVideoAdapter = new UserPraiseVideoAdapter(R.layout.rv_my_short_video_item_show, contentBeansUserLike);
            //设置列表点击事件
            userPraiseVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
                // One Bundle is reused across taps, so its keys carry over between taps unless
                // they are rewritten.
                private Bundle bundle;

                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    // bundle_value2 holds the tapped position (4 for the fifth tile) and is
                    // written only when the id is non-empty; otherwise the reused bundle keeps
                    // what it held before.
                    if (TextUtils.isEmpty(contentBeansUserLike.get(position).getId())) {
                        bundle.putString("bundle_value", null);
                    } else {
                        bundle.putString("bundle_value", contentBeansUserLike.get(position).getId());
                        bundle.putInt("bundle_value2", position);
                    }

                    //隐式跳转到小视频详情界面
                    startActivity(Action.getActionName(Action.OPEN_SHORT_VIDEO_DETAILS_PAGE), bundle);
                }
            });
        }
        // setList hands the newest list to the adapter, whether it was just created or built on an
        // earlier list.
        userPraiseVideoAdapter.setList(contentBeansUserLike);
        rvUserPraiseShortVideoLayout.setAdapter(userPraiseVideoAdapter);
        ViewUtils.setViewVisibility(vwNullDataView, false);
    }
}

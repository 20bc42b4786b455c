/*
 * Requests a video list through MyShortVideoPresenter, shows it in a three-column grid, and opens
 * a details page when an item is tapped. initData and any event with id 13 both call
 * requestUserVideoInfo, which toggles the no-network view and then asks the presenter for data. A
 * response passed to getUserVideoInfo is handed to setUserVideoAdapter. That method stores the
 * list in contentBeansUser, builds the adapter on its first call, and toggles the empty-data view.
 * The item click listener reads contentBeansUser at click time, so a tap always indexes the most
 * recently set list.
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
import com.obdatec.zhujianyun.ui.my.adapter.UserVideoAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserVideoFragment extends BaseFragment<MyShortVideoPresenter> implements IMyShortVideoView {

    private final String TAG = UserVideoFragment.class.getSimpleName();
    @BindView(R.id.rv_user_short_video_layout)
    RecyclerView rvUserShortVideoLayout;
    private UserVideoAdapter userVideoAdapter;

    /**
     * Holds the list last passed to setUserVideoAdapter. It is replaced by reference on each call,
     * not copied, and the item click listener uses it to map a tapped position to a video id.
     */
    private List<ShortVideoListPageEntity.ContentBean> contentBeansUser = new ArrayList<>();
    @BindView(R.id.vw_no_net_work_view)
    NoNeWorkDataView vwNoNetWorkView;
    @BindView(R.id.vw_null_data_view)
    NullDataView vwNullDataView;

    /**
     * Attaches an empty argument Bundle; nothing is put into it.
     */
    public static UserVideoFragment newInstance() {
        Bundle bundle = new Bundle();
        UserVideoFragment fragment = new UserVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initParams() {

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_user_video;
    }

    @Override
    public void initView(View view) {
        // Three items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        rvUserShortVideoLayout.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void initViewListener() {
        super.initViewListener();
    }

    @Override
    protected void initData() {
        requestUserVideoInfo();
    }

    @Override
    protected MyShortVideoPresenter providePresenter() {
        return new MyShortVideoPresenter();
    }


    @Override
    public Context context() {
        return getActivity();
    }

    @Override
    public void failure(Throwable e) {

    }

    @Override
    public void onEventMainThread(EventBusBean bean) {
        super.onEventMainThread(bean);
        // Event id 13 triggers a fresh request, so the grid reloads without recreating the
        // fragment.
        if (bean.getEventId() == 13) {
            requestUserVideoInfo();
        }
    }

    @Override
    public void faild(Throwable e) {

    }

    @Override
    public void getUserPraiseVideoInfo(UserPraiseVideoEntity info) {

    }

    @Override
    public void getUserVideoInfo(ShortVideoListPageEntity entity) {
        // A null response leaves the current grid and the empty-data view as they were.
        if (entity == null) {
            return;
        }

        setUserVideoAdapter(entity.getContent());
    }

    @Override
    public void getDeleteByVideoIdInfo(boolean isDelete) {

    }

    @Override
    public void getSelectByVideoIdInfo(SelectByVideoIdEntity info) {

    }

    private void requestUserVideoInfo() {
        // Without network the no-network view is shown and no request is sent, so the grid keeps
        // whatever it last displayed.
        if (!JniDataUtils.isNetworkAvailable()) {
            ViewUtils.setViewVisibility(vwNoNetWorkView, true);
            return;
        }

        // The no-network view is hidden before the presenter check, so a restored connection
        // clears it even when no request can be made.
        ViewUtils.setViewVisibility(vwNoNetWorkView, false);
        if (presenter == null) {
            return;
        }
        presenter.getUserVideoInfo();
    }

    /**
     * 设置用户视频列表
     *
     * @param contentBeans 用户视频数据
     */
    public void setUserVideoAdapter(ArrayList<ShortVideoListPageEntity.ContentBean> contentBeans) {
        // Clearing empties the previous list object before the field is pointed at the new list;
        // the adapter built on the first call was given that earlier object.
        contentBeansUser.clear();
        contentBeansUser = contentBeans;
        if (userVideoAdapter == null) {
            // The adapter and its click listener are created only once. Later calls reuse them and
            // swap in the data through setList.
            userVideoAdapter = new UserVideoAdapter(R.layout.rv_my_short_video_item_show, contentBeansUser);

            userVideoAdapter.setOnItemClickListener(new OnItemClickListener() {

                // Created on the first tap and reused for every later tap handled by this
                // listener.
                private Bundle bundle;

                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (bundle == null) {
                        bundle = new Bundle();
                    }

                    // An empty id stores null under bundle_value and leaves bundle_intValue
                    // untouched. Otherwise both the id and the tapped position are stored, under
                    // the keys the details page reads.
                    if (TextUtils.isEmpty(contentBeansUser.get(position).getId())) {
                        bundle.putString("bundle_value", null);
                    } else {
                        bundle.putString("bundle_value", contentBeansUser.get(position).getId());
                        bundle.putInt("bundle_intValue", position);
                    }

                    startActivity(Action.getActionName(Action.OPEN_MY_SHORT_VIDEO_DETAILS_PAGE), bundle);

                }
            });
        }
        userVideoAdapter.setList(contentBeansUser);
        // The adapter is set again on every call, which also covers the first call, when the
        // RecyclerView has no adapter yet.
        rvUserShortVideoLayout.setAdapter(userVideoAdapter);
        // The empty-data view is shown only when the new list has no items.
        ViewUtils.setViewVisibility(vwNullDataView, contentBeansUser == null || contentBeansUser.isEmpty());
    }
}

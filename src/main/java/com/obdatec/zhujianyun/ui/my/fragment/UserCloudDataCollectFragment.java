/*
 * Lists the user's collected cloud materials and opens a detail page when a row is tapped. Loading
 * is started by initData, by the no-network view's OK button and by event id 14; each goes through
 * requestSelectUserCollectMaterialInfo, which toggles the no-network view and asks the presenter.
 * The presenter answers through getSelectUserCollectMaterialInfo, which passes the list to
 * setSelectUserCollectMaterialAdapter to fill the adapter or show the empty view. The other
 * IMyCloudDataView callbacks have empty bodies here.
 */
package com.obdatec.zhujianyun.ui.my.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.BaseFragment;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.bean.MyDeleteByMaterialIdEntity;
import com.obdatec.zhujianyun.lib.bean.MySelectUserCollectMaterialEntity;
import com.obdatec.zhujianyun.lib.bean.MySelectUserDownLoadMaterialEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.MyCloudDataPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IMyCloudDataView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.widgets.NoNeWorkDataView;
import com.obdatec.zhujianyun.lib.widgets.NullDataView;
import com.obdatec.zhujianyun.ui.my.adapter.UserCloudDataCollectAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserCloudDataCollectFragment extends BaseFragment<MyCloudDataPresenter> implements IMyCloudDataView {
    private final String TAG = UserCloudDataCollectFragment.class.getSimpleName();
    /**
     * Filled by UserCloudDataCollectFragment_ViewBinding and set back to null on unbind.
     */
    @BindView(R.id.vw_no_net_work_view)
    NoNeWorkDataView vwNoNetWorkView;
    @BindView(R.id.vw_null_data_view)
    NullDataView vwNullDataView;
    @BindView(R.id.rv_user_clouddata_collect_layout)
    RecyclerView rvUserClouddataCollectLayout;

    private UserCloudDataCollectAdapter userCloudDataCollectAdapter;
    /**
     * Holds the latest result; the click listener reads rows from it by position, so it has to
     * match what the adapter shows.
     */
    private List<MySelectUserCollectMaterialEntity> contentDataList = new ArrayList<>();

    /**
     * The argument bundle stays empty; this fragment reads no arguments.
     */
    public static UserCloudDataCollectFragment newInstance() {
        Bundle args = new Bundle();
        UserCloudDataCollectFragment fragment = new UserCloudDataCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_cloud_collect;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initView(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvUserClouddataCollectLayout.setLayoutManager(linearLayoutManager);

        vwNoNetWorkView.setOnOkClickListener(new NoNeWorkDataView.OnOkClickListener() {
            @Override
            public void onOkClick() {
                /*无网络界面-请求获取用户我云端数据已收藏素材列表*/
                requestSelectUserCollectMaterialInfo();
            }
        });
    }

    @Override
    public void initViewListener() {
        super.initViewListener();
    }

    @Override
    protected void initData() {
        /*获取用户我云端数据已收藏素材列表*/
        requestSelectUserCollectMaterialInfo();
    }

    @Override
    protected MyCloudDataPresenter providePresenter() {
        return new MyCloudDataPresenter();
    }

    @Override
    public Context context() {
        return getActivity();
    }

    /**
     * 获取用户我的收藏素材列表数据
     *
     * @param mySelectUserCollectMaterialEntityArrayList
     */
    @Override
    public void getSelectUserCollectMaterialInfo(ArrayList<MySelectUserCollectMaterialEntity> mySelectUserCollectMaterialEntityArrayList) {
        /*用户我的收藏素材列表*/
        setSelectUserCollectMaterialAdapter(mySelectUserCollectMaterialEntityArrayList);
    }

    @Override
    public void getSelectUserDownloadMaterialInfo(ArrayList<MySelectUserDownLoadMaterialEntity> mySelectUserDownLoadMaterialEntityList) {

    }

    @Override
    public void getdeleteByMaterialIdsInfo(ArrayList mySelectUserDownLoadMaterialEntityList) {

    }

    @Override
    public void getdeleteByMaterialIdInfo(MyDeleteByMaterialIdEntity myDeleteByMaterialIdEntity) {

    }

    @Override
    public void failure(Throwable e) {

    }

    @Override
    public void faild(Throwable e) {

    }

    @Override
    public void onEventMainThread(EventBusBean eventBusBean) {
        super.onEventMainThread(eventBusBean);

        /*用户云端数据-收藏消息通知*/
        if (eventBusBean.getEventId() == 14) {
            requestSelectUserCollectMaterialInfo();
        }
    }

    /**
     * 请求获取用户我的收藏素材列表
     */
    private void requestSelectUserCollectMaterialInfo() {
        // Without a network only the no-network view is shown; the list and the empty view keep
        // their last state.
        if (!JniDataUtils.isNetworkAvailable()) {
            ViewUtils.setViewVisibility(vwNoNetWorkView, true);
            return;
        }

        // The no-network view is hidden before the presenter check, so it also disappears when
        // presenter is null.
        ViewUtils.setViewVisibility(vwNoNetWorkView, false);
        if (presenter == null) {
            return;
        }

        /*获取用户收藏素材列表数据*/
        presenter.getSelectUserCollectMaterialInfo();
    }

    /**
     * 设置我的收藏素材列表适配器
     *
     * @param mySelectUserCollectMaterialEntityArrayList
     */
    public void setSelectUserCollectMaterialAdapter(ArrayList<MySelectUserCollectMaterialEntity> mySelectUserCollectMaterialEntityArrayList) {
        // A null or empty result clears the previous list and adapter and shows the empty view.
        if (mySelectUserCollectMaterialEntityArrayList == null || mySelectUserCollectMaterialEntityArrayList.size() == 0) {
            contentDataList.clear();
            if (userCloudDataCollectAdapter != null) {
                userCloudDataCollectAdapter.setList(contentDataList);
            }
            /*显示空数据界面*/
            ViewUtils.setViewVisibility(vwNullDataView, true);
            return;
        }

        /*清除集合*/
        contentDataList.clear();
        /*重新添加集合*/
        contentDataList = mySelectUserCollectMaterialEntityArrayList;

        // The adapter and its click listener are created once; later results only go through
        // setList, after contentDataList has been pointed at the presenter's list instead of being
        // copied into.
        if (userCloudDataCollectAdapter == null) {
            userCloudDataCollectAdapter = new UserCloudDataCollectAdapter(R.layout.rv_my_cloud_data_item_show,contentDataList);
            userCloudDataCollectAdapter.setOnItemClickListener(new OnItemClickListener() {
                // The bundle is created on the first click and reused afterwards, with each click
                // overwriting both keys.
                private Bundle bundle;
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                    /*素材模块-云端数据详细信息页面*/
                    if (bundle == null){
                        bundle = new Bundle();
                    }
                    // An empty id is stored as null under "bundle_value"; likewise "bundle_value2"
                    // gets null when the category object is missing or its id is empty.
                    if (TextUtils.isEmpty(contentDataList.get(position).getId())){
                        bundle.putString("bundle_value", null);
                    }else{
                        bundle.putString("bundle_value", contentDataList.get(position).getId());
                    }

                    if (contentDataList.get(position).getMaterialCategoryDto() != null
                            && !TextUtils.isEmpty(contentDataList.get(position).getMaterialCategoryDto().getId())){
                        bundle.putString("bundle_value2", contentDataList.get(position).getMaterialCategoryDto().getId());
                    }else{
                        bundle.putString("bundle_value2", null);
                    }

                    // The detail page is started by the action name taken from Action rather than
                    // by class.
                    startActivity(Action.getActionName(Action.OPEN_CLOUD_DATA_DETAILS_PAGE), bundle);
                }
            });
        }

        userCloudDataCollectAdapter.setList(contentDataList);
        // setAdapter runs on every non-empty result, and only this path hides the empty view
        // again.
        rvUserClouddataCollectLayout.setAdapter(userCloudDataCollectAdapter);
        /*隐藏空数据界面*/
        ViewUtils.setViewVisibility(vwNullDataView, false);
    }
}

/*
 * Lists the user's downloaded materials in a vertical list and lets the user check rows and delete
 * them through MyCloudDataPresenter. Loading runs only when the network is available; otherwise
 * the no-network view is shown, and its OK button retries. Deletion removes the checked rows from
 * contentDataList first and keeps them in pendingDeleteList until the server answers. A success
 * answer drops them for good, and a failure callback puts them back. Whenever the checked count is
 * recomputed, it goes to the OnDeleteClickListener so the owner can update its delete button.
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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
import com.obdatec.zhujianyun.lib.manager.exception.ExceptionUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.widgets.NoNeWorkDataView;
import com.obdatec.zhujianyun.lib.widgets.NullDataView;
import com.obdatec.zhujianyun.ui.my.adapter.UserCloudDataDownLoadAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserCloudDataDownLoadFragment extends BaseFragment<MyCloudDataPresenter> implements IMyCloudDataView {
    private final String TAG = UserCloudDataDownLoadFragment.class.getSimpleName();

    @BindView(R.id.rv_user_clouddata_download_layout)
    RecyclerView rvUserClouddataDownloadLayout;

    @BindView(R.id.vw_no_net_work_view)
    NoNeWorkDataView vwNoNetWorkView;

    @BindView(R.id.vw_null_data_view)
    NullDataView vwNullDataView;


    private UserCloudDataDownLoadAdapter userCloudDataDownLoadAdapter;
    /**
     * The adapter is built on this exact list and the click listeners read it, so it is only
     * cleared and refilled in place, never reassigned.
     */
    private List<MySelectUserDownLoadMaterialEntity> contentDataList = new ArrayList<>();
    private OnDeleteClickListener onDeleteClickListener;
    /**
     * Rows taken out by the latest delete request while its answer is outstanding; null when no
     * delete is pending.
     */
    private List<MySelectUserDownLoadMaterialEntity> pendingDeleteList;

    /**
     * Passes an empty argument Bundle; the fragment reads no arguments.
     */
    public static UserCloudDataDownLoadFragment newInstance() {
        Bundle args = new Bundle();
        UserCloudDataDownLoadFragment fragment = new UserCloudDataDownLoadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_cloud_download;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initView(View view) {
        LinearLayoutManager cloudLayoutmanager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvUserClouddataDownloadLayout.setLayoutManager(cloudLayoutmanager);

        // The retry button repeats the load, which re-checks the network first.
        vwNoNetWorkView.setOnOkClickListener(new NoNeWorkDataView.OnOkClickListener() {
            @Override
            public void onOkClick() {
                //刷新界面
                requestSelectUserDownloadMaterialInfo();
            }
        });
    }

    @Override
    public void initViewListener() {
        super.initViewListener();
    }

    @Override
    protected void initData() {
        requestSelectUserDownloadMaterialInfo();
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
     * Both failure callbacks share one path, so a failed delete is undone whichever one the
     * presenter calls.
     */
    @Override
    public void faild(Throwable e) {
        restorePendingDeleteList(e);
    }

    @Override
    public void failure(Throwable e) {
        restorePendingDeleteList(e);
    }

    /**
     * Puts the rows of a refused delete back. An empty answer (ExceptionUtils.isSuccess) is a
     * delete that went through.
     */
    private void restorePendingDeleteList(Throwable e) {
        // pendingDeleteList is nulled on every path, so a second failure callback for the same
        // request finds nothing to restore.
        if (pendingDeleteList == null || pendingDeleteList.isEmpty() || ExceptionUtils.isSuccess(e)) {
            pendingDeleteList = null;
            return;
        }
        // Restored rows go to the end and keep checked == true. For example, [A, B, C] with B
        // deleted leaves [A, C], and a failure gives [A, C, B], with a count of 1 reported again.
        contentDataList.addAll(pendingDeleteList);
        pendingDeleteList = null;
        if (userCloudDataDownLoadAdapter != null) {
            userCloudDataDownLoadAdapter.notifyDataSetChanged();
        }
        ToastUtil.show("删除失败");
        setisLenth();
    }

    @Override
    public void getSelectUserCollectMaterialInfo(ArrayList<MySelectUserCollectMaterialEntity> entity) {

    }

    @Override
    public void getSelectUserDownloadMaterialInfo(ArrayList<MySelectUserDownLoadMaterialEntity> entity) {
        // Null is passed on and handled as an empty result.
        setSelectUserDownLoadMaterialAdapter(entity);
    }

    @Override
    public void getdeleteByMaterialIdInfo(MyDeleteByMaterialIdEntity entity) {

    }

    @Override
    public void getdeleteByMaterialIdsInfo(ArrayList mDeleteByMaterialIdsEntity) {
        // Clearing this first means a later failure callback cannot re-add rows the server already
        // accepted.
        pendingDeleteList = null;
        if (mDeleteByMaterialIdsEntity == null) {
            // A null answer leaves the rows removed and shows no toast or count update.
            return;
        }
        //刷新界面
        ToastUtil.show("删除成功");
        // The deleted rows are no longer in contentDataList, so this reports only the checked rows
        // that remain.
        setisLenth();
    }

    @Override
    public void onEventMainThread(EventBusBean event) {
        super.onEventMainThread(event);
        // Event id 19 reloads the list; every other id is left to the base class.
        if (event.getEventId() == 19) {
            //下载收藏界面刷新
            requestSelectUserDownloadMaterialInfo();
            return;
        }
    }

    /**
     * Offline, the no-network view is shown and no request is made; online, that view is hidden
     * before the request.
     */
    private void requestSelectUserDownloadMaterialInfo() {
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
        presenter.getSelectUserDownloadMaterialInfo();
    }

    /**
     * Offline or without a presenter, nothing is removed and the checked rows stay as they are.
     */
    public void requestDeleteByMaterialIdsInfo() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        // Checked rows leave the list here, before the server replies. They are put back if
        // the request fails.
        presenter.getdeleteByMaterialIdsInfo(setIsCheckList());
    }


    /**
     * A null or empty result clears the previous rows and shows the empty view.
     */
    public void setSelectUserDownLoadMaterialAdapter(ArrayList<MySelectUserDownLoadMaterialEntity> entity) {
        if (entity == null || entity.size() == 0) {
            contentDataList.clear();
            if (userCloudDataDownLoadAdapter != null) {
                userCloudDataDownLoadAdapter.setList(contentDataList);
            }
            ViewUtils.setViewVisibility(vwNullDataView, true);
            return;
        }
        //清空列表数据
        contentDataList.clear();
        // Copies into the shared list so the adapter and listeners keep seeing the same object.
        contentDataList.addAll(entity);
        // Listeners are attached once. They read contentDataList at click time, the list the
        // adapter shows.
        if (userCloudDataDownLoadAdapter == null) {
            userCloudDataDownLoadAdapter = new UserCloudDataDownLoadAdapter(R.layout.rv_my_cloud_data_item_show, contentDataList);

            // Only clicks on the registered checkbox area reach the child click listener below.
            userCloudDataDownLoadAdapter.addChildClickViewIds(R.id.rl_my_clouddata_ischeck);
            //设置单击点击事件
            userCloudDataDownLoadAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.rl_my_clouddata_ischeck) {
                        // Flips the row's checked flag, redraws, then reports the new checked
                        // count.
                        if (contentDataList.get(position).isChecked()) {
                            contentDataList.get(position).setChecked(false);
                        } else {
                            contentDataList.get(position).setChecked(true);
                        }
                        userCloudDataDownLoadAdapter.notifyDataSetChanged();

                        //选中
                        setisLenth();
                    }

                }
            });
            //设置列表点击事件
            userCloudDataDownLoadAdapter.setOnItemClickListener(new OnItemClickListener() {
                // One Bundle is reused for every tap; both keys are overwritten each time, with
                // null when a value is missing.
                private Bundle bundle;

                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    if (TextUtils.isEmpty(contentDataList.get(position).getMaterialId())) {
                        bundle.putString("bundle_value", null);
                    } else {
                        bundle.putString("bundle_value", contentDataList.get(position).getMaterialId());
                    }
                    // A missing category or an empty category id sends null as bundle_value2.
                    if (contentDataList.get(position).getMaterialCategoryDto() == null
                            || TextUtils.isEmpty(contentDataList.get(position).getMaterialCategoryDto().getId())) {
                        bundle.putString("bundle_value2", null);
                    } else {
                        bundle.putString("bundle_value2", contentDataList.get(position).getMaterialCategoryDto().getId());
                    }
                    //隐式跳转到资料详情界面
                    startActivity(Action.getActionName(Action.OPEN_CLOUD_DATA_DETAILS_PAGE), bundle);
                }
            });
        }
        userCloudDataDownLoadAdapter.setList(contentDataList);
        // Re-setting the adapter and hiding the empty view undo the empty-result branch above.
        rvUserClouddataDownloadLayout.setAdapter(userCloudDataDownLoadAdapter);
        ViewUtils.setViewVisibility(vwNullDataView, false);
    }

    //选择框的显示
    public void isCheckHiddenDisplay(boolean isCheckHiddenDisplay) {
        // Sets the same hidden-display flag on every loaded row; rows loaded later are not
        // touched.
        if (isCheckHiddenDisplay) {
            for (int i = 0; i < contentDataList.size(); i++) {
                contentDataList.get(i).setHiddenDisplay(true);
            }
        } else {
            for (int i = 0; i < contentDataList.size(); i++) {
                contentDataList.get(i).setHiddenDisplay(false);
            }
        }
        // With no adapter yet, only the row flags change.
        if (userCloudDataDownLoadAdapter == null) {
            return;
        }
        userCloudDataDownLoadAdapter.notifyDataSetChanged();
    }

    //全选
    public void isCheckAll(boolean isCheckAll) {
        if (isCheckAll) {
            for (int i = 0; i < contentDataList.size(); i++) {
                contentDataList.get(i).setChecked(true);
            }
        } else {
            for (int i = 0; i < contentDataList.size(); i++) {
                contentDataList.get(i).setChecked(false);
            }
        }
        // Without an adapter, the method returns before reporting the count.
        if (userCloudDataDownLoadAdapter == null) {
            return;
        }
        userCloudDataDownLoadAdapter.notifyDataSetChanged();

        setisLenth();
    }

    //移除选中项并返回其以逗号分隔的id
    private String setIsCheckList() {
        // The first pass of the inner iterator removes every checked row, so later outer passes
        // find none. For example, [A✓, B, C✓] gives deleteList [A, C] and leaves [B]; then j = 1
        // is not below size 1, so the loop ends.
        List<MySelectUserDownLoadMaterialEntity> deleteList = new ArrayList<>();
        for (int j = 0; j < contentDataList.size(); j++) {
            Iterator<MySelectUserDownLoadMaterialEntity> iterator = contentDataList.iterator();
            while (iterator.hasNext()) {
                MySelectUserDownLoadMaterialEntity bean = iterator.next();
                if (bean.isChecked()) {
                    deleteList.add(bean);
                    iterator.remove();
                }
            }
        }
        // Ids are joined with commas: ids 5 and 9 give "5,9", and no checked rows give an empty
        // string.
        String idString = "";
        for (int i = 0; i < deleteList.size(); i++) {
            if (i == 0) {
                idString = String.valueOf(deleteList.get(i).getId());
            } else {
                idString = idString + "," + deleteList.get(i).getId();
            }
        }
        // Stored before the request is sent, so either failure callback can restore these rows.
        pendingDeleteList = deleteList;
        userCloudDataDownLoadAdapter.notifyDataSetChanged();
        return idString;
    }

    //设置删除按钮
    private void setisLenth() {
        // Only the size of this list is used, as the count of checked rows.
        List<MySelectUserDownLoadMaterialEntity> deleteList = new ArrayList<>();
        for (int i = 0; i < contentDataList.size(); i++) {
            if (contentDataList.get(i).isChecked()) {
                deleteList.add(contentDataList.get(i));
            }
        }
        if (onDeleteClickListener != null) {
            onDeleteClickListener.onDeleteClick(deleteList.size());
        }
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }


    /**
     * Receives the number of checked rows after each check change, select-all, delete result or
     * restore.
     */
    public interface OnDeleteClickListener {
        void onDeleteClick(int length);
    }
}

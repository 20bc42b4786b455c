/*
 * Search screen for cloud-institute courses: the user types a keyword, presses the keyboard's
 * search action, and the trimmed text goes to the presenter's search call unless the network is
 * down, in which case the no-network view is shown and its OK button retries. Results come back
 * through the view callback getcourseListByConditionSerchInfo, which fills the list or shows the
 * empty-data view. The adapter is built once on the first non-empty result and reused after that.
 * A row's apply button opens the details page with that row's id.
 */
package com.obdatec.zhujianyun.ui.instituteofcloud.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.CourseCatalogListEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudClassIfyEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudDetailsEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudListEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudListSerchEntity;
import com.obdatec.zhujianyun.lib.bean.SelectCollegeCourseEntity;
import com.obdatec.zhujianyun.lib.bean.ZhuJinyunBannerEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.InstituteOfCloudPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.InstituteOfCloudView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.KeyboardUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.widgets.NoNeWorkDataView;
import com.obdatec.zhujianyun.lib.widgets.NullDataView;
import com.obdatec.zhujianyun.ui.instituteofcloud.adapter.InstituteOfCloudSerchAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Of the many view callbacks it implements, only the search-result one does any work.
 */
public class InstituteOfCloudSerchActivity extends MVPBaseActivity<InstituteOfCloudPresenter> implements InstituteOfCloudView{
   //编辑框
    @BindView(R.id.et_institute_of_cloud_serch_serch)
    EditText etInstituteOfCloudSerchSerch;
    //RecycleView,显示搜索结果
    @BindView(R.id.rv_institute_of_cloud_serch_serch)
    RecyclerView rvInstituteOfCloudSerchSerch;

    //无网络页面
    @BindView(R.id.vw_no_net_work_view)
    NoNeWorkDataView vwNoNetWorkView;
    //无数据页面
    @BindView(R.id.vw_null_data_view)
    NullDataView vwNullDataView;

    //搜索参数
    private String serchValue;
    //模糊查询数据源
    private List<InstituteOfCloudListSerchEntity> contentDataList;
    //Adapter适配器
    private InstituteOfCloudSerchAdapter instituteOfCloudSerchAdapter;
    @Override
    protected void initView() {
        // Vertical, non-reversed list; the adapter itself is not attached here but each time
        // results arrive.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rvInstituteOfCloudSerchSerch.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initParams() {

    }

    @Override
    protected void initData() {

    }

    /**
     * The view bound to this id closes the screen.
     */
    @OnClick(R.id.et_institute_of_cloud_fnish_serch)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initListener() {
        // Raises the soft keyboard on the search box as soon as the listeners are set up, so the
        // user can type at once.
        KeyboardUtils.showKeyboard(this,etInstituteOfCloudSerchSerch);
        etInstituteOfCloudSerchSerch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; any other action returns false so the system
                // handles it as usual.
                switch (actionId){
                    case EditorInfo.IME_ACTION_SEARCH:
                        // Blank or whitespace-only input shows a hint toast and returns true, so
                        // no request is sent and the keyboard stays up.
                        if (TextUtils.isEmpty(etInstituteOfCloudSerchSerch.getText().toString().trim())){
                            ToastUtil.show(getResources().getString(R.string.txt_serch_hint_text_2));
                            return true;
                        }
                        //发起请求请求数据
                        requestcourseListByConditionSerchInfo();
                        // The keyboard is hidden after the request call even when that call only
                        // showed the no-network view.
                        KeyboardUtils.hideKeyboard(etInstituteOfCloudSerchSerch);
                        return true;
                }
                return false;
            }
        });
        // Retry path: pressing OK on the no-network view repeats the same search with the current
        // box text.
        vwNoNetWorkView.setOnOkClickListener(new NoNeWorkDataView.OnOkClickListener() {
            @Override
            public void onOkClick() {
                serchValue=etInstituteOfCloudSerchSerch.getText().toString().trim();
                requestcourseListByConditionSerchInfo();
            }
        });
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_institute_of_cloud_serch;
    }

    @Override
    protected InstituteOfCloudPresenter providePresenter() {
        return new InstituteOfCloudPresenter();
    }

    @Override
    public void getcourseListByConditionInfo(InstituteOfCloudListEntity entity) {

    }

    @Override
    public void getInstituteOfCloudApplyInfo(String data) {

    }

    @Override
    public void getcourseCategoryListInfo(ArrayList<InstituteOfCloudClassIfyEntity> entity) {

    }

    @Override
    public void getInstituteOfCloudDetailsInfo(InstituteOfCloudDetailsEntity entity) {

    }

    @Override
    public void getInstituteOfCloudKidneyBeanPayInfo(ArrayList<String> entity) {

    }

    @Override
    public void getCollegeCollectionInfo(Integer data) {

    }

    /**
     * Presenter callback carrying the search results; it hands them straight to the adapter setup.
     */
    @Override
    public void getcourseListByConditionSerchInfo(ArrayList<InstituteOfCloudListSerchEntity> entity) {
        setCourseListByConditionSerchInfo(entity);
    }

    @Override
    public void getSelectCollegeCourseInfo(ArrayList<SelectCollegeCourseEntity> entity) {

    }

    @Override
    public void getAZhuJianYunBnaaerInfo(ArrayList<ZhuJinyunBannerEntity> entity) {

    }

    @Override
    public void getCourseCatalogListInfo(ArrayList<CourseCatalogListEntity> entity) {

    }

    private void setCourseListByConditionSerchInfo(ArrayList<InstituteOfCloudListSerchEntity> contentData){
        setCourseListByConditionSerchAdapter(contentData);
    }

    /**
     * 发起搜索请求
     */
    private void requestcourseListByConditionSerchInfo(){
        // The trimmed box text is stored before the network check, so a later retry or adapter
        // update uses the same text.
        serchValue=etInstituteOfCloudSerchSerch.getText().toString().trim();
        // With no network the request is skipped and only the no-network view becomes visible; the
        // retry button calls back into this method.
        if (!JniDataUtils.isNetworkAvailable()){
            //显示无网络页面
            ViewUtils.setViewVisibility(vwNoNetWorkView,true);
            return;
        }
        ViewUtils.setViewVisibility(vwNoNetWorkView,false);
        // Guards the case where no presenter is attached; the search is then silently dropped.
        if (presenter!=null){
            presenter.getcourseListByConditionSerchInfo(serchValue);
        }
    }

    /**
     * 设置搜索列表
     */
    private void setCourseListByConditionSerchAdapter(ArrayList<InstituteOfCloudListSerchEntity> contentData){
        // A null or empty result shows the empty-data view and returns without touching the
        // adapter or the stored list.
        if (contentData==null||contentData.size()==0){
            ViewUtils.setViewVisibility(vwNullDataView,true);
            return;
        }
        if (this.contentDataList==null){
            this.contentDataList=new ArrayList<>();
        }
        // The previous result list is emptied, then the field is pointed at the list passed in, so
        // the field and the adapter share that list.
        this.contentDataList.clear();
        this.contentDataList=contentData;
        // First non-empty result: the adapter, its search text and the apply-button click handling
        // are set up once; later results take the else branch and only refresh the search text.
        if (instituteOfCloudSerchAdapter==null){
            instituteOfCloudSerchAdapter=new InstituteOfCloudSerchAdapter(R.layout.rv_instituteofcloudmain_item_show,contentDataList);
            serchValue=etInstituteOfCloudSerchSerch.getText().toString().trim();
            instituteOfCloudSerchAdapter.setSerchValue(serchValue);
            // Child clicks are only reported for the apply button id, which the listener below
            // checks again.
            instituteOfCloudSerchAdapter.addChildClickViewIds(R.id.tv_instituteofcloudmain_apply);
            instituteOfCloudSerchAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                // One Bundle is created lazily per listener and reused on every click; each click
                // overwrites bundle_value before starting the details page.
                private Bundle bundle=null;
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    if (view.getId()==R.id.tv_instituteofcloudmain_apply){
                        if (bundle==null){
                            bundle=new Bundle();
                        }
                        // An empty id is stored as null instead of an empty string. The row is
                        // read from contentDataList at click time, so it follows the latest
                        // result.
                        if (TextUtils.isEmpty(contentDataList.get(position).getId())){
                            bundle.putString("bundle_value",null);
                        }else {
                            bundle.putString("bundle_value",contentDataList.get(position).getId());
                        }
                        startActivity(Action.getActionName(Action.OPEN_INSTITUTE_OF_CLOUD_DETAILS_PAGE),bundle);
                    }
                }
            });
        }else {
            serchValue=etInstituteOfCloudSerchSerch.getText().toString().trim();
            instituteOfCloudSerchAdapter.setSerchValue(serchValue);
        }
        // Having data, the empty-data view is hidden again in case an earlier empty search showed
        // it.
        ViewUtils.setViewVisibility(vwNullDataView,false);
        // The rows are replaced on every result and the adapter is reattached to the RecyclerView
        // each time.
        instituteOfCloudSerchAdapter.setList(this.contentDataList);
        rvInstituteOfCloudSerchSerch.setAdapter(instituteOfCloudSerchAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void failure(Throwable t) {

    }

    @Override
    public void faild(Throwable t) {

    }
}

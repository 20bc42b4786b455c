/*
 * Shows a paged, pull-to-refresh list of course content narrowed by category. initParams copies
 * category ids and a title from the launch bundle into the "zjy_yxy" preferences, picking the keys
 * by the stored "characteristic" mode. requestCourseListByConditionInfo later reads those
 * preferences back, sets the title and asks the presenter for one page. The presenter's result
 * comes back through getcourseListByConditionInfo and is posted to the handler, whose
 * HANDLER_WHAT_1 case passes it to setCloudDataSelectListAdapter, which replaces or extends
 * contentDataList and closes the refresh indicators. PAGE, loadedPage and refreshOrLoad are shared
 * between the refresh and load-more listeners and that adapter step.
 */
package com.obdatec.zhujianyun.ui.instituteofcloud.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.CourseCatalogListEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudClassIfyEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudDetailsEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudListEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudListSerchEntity;
import com.obdatec.zhujianyun.lib.bean.SelectCollegeCourseEntity;
import com.obdatec.zhujianyun.lib.bean.TagEntity;
import com.obdatec.zhujianyun.lib.bean.ZhuJinyunBannerEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.InstituteOfCloudPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.InstituteOfCloudView;
import com.obdatec.zhujianyun.lib.utils.HandlerUtils;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.widgets.NoNeWorkDataView;
import com.obdatec.zhujianyun.lib.widgets.NullDataView;
import com.obdatec.zhujianyun.ui.instituteofcloud.adapter.InstituteOfCloudSelectListAdapter;

import java.util.ArrayList;
import java.util.List;

public class InstituteOfCloudSelectListActivity extends MVPBaseActivity<InstituteOfCloudPresenter> implements InstituteOfCloudView{

    @BindView(R.id.iv_institute_of_cloud_select_list_fnish)
    ImageView ivInstituteOfCloudSelectListFnish;
    @BindView(R.id.tv_institute_of_cloud_select_list_title)
    TextView tvInstituteOfCloudSelectListTitle;
    @BindView(R.id.iv_institute_of_cloud_select_list_serch)
    ImageView ivInstituteOfCloudSelectListSerch;
    @BindView(R.id.rl_institute_of_cloud_select_list_layout_title)
    RelativeLayout rlInstituteOfCloudSelectListLayoutTitle;
    @BindView(R.id.rv_institute_of_cloud_select_list_recy_view)
    RecyclerView rvInstituteOfCloudSelectListRecyView;
    @BindView(R.id.srl_institute_of_cloud_select_list_layout)
    SmartRefreshLayout srlInstituteOfCloudSelectListLayout;
    @BindView(R.id.vw_no_net_work_view)
    NoNeWorkDataView noNeWorkDataView;
    @BindView(R.id.vw_null_data_view)
    NullDataView vwNullDataView;
    private Bundle bundle;

    /**
     * PAGE is the page sent with the next request: reset to 1 on refresh, set to loadedPage + 1 on
     * load-more, and reused unchanged by the retry buttons.
     */
    private int PAGE = 1;   //当前页码
    private int PAGASIZE = 8;  //每次数据得条目
    /**
     * loadedPage advances only at the end of setCloudDataSelectListAdapter after a non-empty page
     * was shown, so an empty or missing page leaves it as it was.
     */
    private int loadedPage = 1;  //最后成功加载的页码
    /**
     * refreshOrLoad decides whether the next result replaces contentDataList or is appended to it;
     * it must be set before the request is sent because the result is handled later on the
     * handler.
     */
    private boolean refreshOrLoad = true;  //true代表刷新，false代表加载
    /**
     * Holds every item shown; after a refresh it becomes the response's own list object, and the
     * apply-click handler indexes it by adapter position, so it must stay the list that was last
     * passed to setList.
     */
    private List<InstituteOfCloudListEntity.ContentBean> contentDataList=new ArrayList<>();  //内容
    private InstituteOfCloudSelectListAdapter instituteOfCloudSelectListAdapter;
    private final int HANDLER_WHAT_0 = 0;  //无数据
    private final int HANDLER_WHAT_1 = 1;  //数据进来
    private final int HANDLER_WHAT_4 = 4;  //关闭刷新和加载框

    private TagEntity tagEntity;

    @SuppressLint("HandlerLeak")
    HandlerUtils handler = new HandlerUtils() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_WHAT_0:  //无数据
                    // Runs the adapter step with a freshly built entity rather than null, then
                    // queues HANDLER_WHAT_4 so the refresh and load-more indicators get closed.
                    setCloudDataSelectListAdapter(new InstituteOfCloudListEntity());
                    handler.sendHandlerMessage(HANDLER_WHAT_4,1000);
                    removeHandlerMessage(HANDLER_WHAT_0);
                    break;
                case HANDLER_WHAT_1:  //数据进来
                    // msg.obj carries the entity posted by setCourseListByConditionInfo, which is
                    // never null because getcourseListByConditionInfo returns early on null.
                    InstituteOfCloudListEntity data= (InstituteOfCloudListEntity) msg.obj;
                    setCloudDataSelectListAdapter(data);
                    removeHandlerMessage(HANDLER_WHAT_1);
                    break;
                case HANDLER_WHAT_4:  //关闭刷新和加载框
                    // The binding's unbind sets this field to null, so a late message must check
                    // it before touching the layout.
                    if (srlInstituteOfCloudSelectListLayout!=null) {
                        // Both are finished because this one case closes whichever of refresh or
                        // load-more started the request.
                        srlInstituteOfCloudSelectListLayout.finishRefresh();
                        srlInstituteOfCloudSelectListLayout.finishLoadMore();
                    }
                    removeHandlerMessage(HANDLER_WHAT_4);
                    break;
            }

        }
    };

    @Override
    protected int provideLayoutId() {
        return  R.layout.activity_institute_of_select_list;
    }

    @Override
    public void initParams() {
        // Without an intent or bundle it returns early, leaving whatever ids and title are already
        // stored for requestCourseListByConditionInfo to use.
        if (getIntent()==null) return;
        bundle=getIntent().getBundleExtra("activity_bundle_extra");
        if (bundle==null) return;

        SharedPreferences sharedPreferences = getSharedPreferences("zjy_yxy", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor= sharedPreferences.edit();
        // The mode comes from the preferences, not from the bundle; a missing value reads as 0,
        // which falls into the last branch along with every value other than 1 and 3.
        int yxy_characteristic=sharedPreferences.getInt("characteristic",0);

        // By where they are stored, "bundle_value" is the first-level id, "bundle_value2" the
        // second-level id and "bundle_value3" the title.
        String stairId=bundle.getString("bundle_value");
        String secondId=bundle.getString("bundle_value2");
        String secondName=bundle.getString("bundle_value3");
        if (yxy_characteristic==1){  //某个一级分类下的全部
            // Each branch writes nothing unless every value it needs is non-empty, so a partial
            // bundle leaves the previous entries in place.
            if (TextUtils.isEmpty(stairId)) return;
            if (TextUtils.isEmpty(secondName)) return;
            editor.putString("yxy_stair_id",stairId);   //一级分类id
            editor.putString("yxy_second_name",secondName);  //标题
            // commit applies the edit before returning, so the later read in
            // requestCourseListByConditionInfo sees these values.
            editor.commit();
        }else if (yxy_characteristic==3){  //某个二级分类下的全部
            if (TextUtils.isEmpty(secondId)) return;
            if (TextUtils.isEmpty(secondName)) return;
            // Mode 3 writes only the second-level id and title; an older yxy_stair_id stays
            // stored, but the mode 3 request never reads it.
            editor.putString("yxy_second_id",secondId);   //二级分类id
            editor.putString("yxy_second_name",secondName);  //标题
            editor.commit();
        }else{ //某个条件筛选之后的数据
            if (TextUtils.isEmpty(stairId)) return;
            if (TextUtils.isEmpty(secondId)) return;
            if (TextUtils.isEmpty(secondName)) return;

            // Example: mode 0 with values "a", "b" and "T" stores stair id a, second id b and
            // title T, all three overwritten together.
            editor.putString("yxy_stair_id",stairId);   //一级分类id
            editor.putString("yxy_second_id",secondId);   //二级分类id
            editor.putString("yxy_second_name",secondName);  //标题
            editor.commit();
        }
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rvInstituteOfCloudSelectListRecyView.setLayoutManager(manager);
    }

    @OnClick({R.id.iv_institute_of_cloud_select_list_serch, R.id.rl_institute_of_cloud_select_list_fnish,R.id.tv_institute_of_cloud_select_list_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clicks arrive through the debouncing listeners that the view binding attaches to
            // these three ids.
            case R.id.rl_institute_of_cloud_select_list_fnish:  //左上角回退图标
                finish();
                break;
            case R.id.iv_institute_of_cloud_select_list_serch:  //搜索页面
                // Search and title both open another page and finish this one, so backing out of
                // them does not return to this list.
                startActivity(Action.getActionName(Action.OPEN_INSTITUTE_OF_CLOUD_SERCH_PAGE),null);
                finish();
                break;
            case R.id.tv_institute_of_cloud_select_list_title:  //标题
                startActivity(Action.getActionName(Action.OPEN_CLOUD_COLLEGE_LIST_PAGE),null);
                finish();
                break;
        }
    }

    @Override
    protected void initListener() {
        srlInstituteOfCloudSelectListLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1 and marks the result to replace the list.
                PAGE=1;
                refreshOrLoad = true;
                requestCourseListByConditionInfo();
            }
        });

        srlInstituteOfCloudSelectListLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more only goes ahead when something is already listed; otherwise it closes
                // the indicator at once, as there is no page to continue from.
                if (contentDataList != null && contentDataList.size() > 0) {
                    // Example: after pages 1 and 2 loaded, loadedPage is 2, so this asks for page
                    // 3; if page 3 comes back empty, the next attempt asks for page 3 again.
                    PAGE = loadedPage + 1;
                    refreshOrLoad = false;
                    requestCourseListByConditionInfo();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });

        noNeWorkDataView.setOnOkClickListener(new NoNeWorkDataView.OnOkClickListener() {
            @Override
            public void onOkClick() {
                // Both retry buttons resend with the current PAGE and refreshOrLoad, so a retry
                // after a failed load-more repeats that same page.
                requestCourseListByConditionInfo();
            }
        });

        vwNullDataView.setOnOkClickListener(new NullDataView.OnOkClickListener() {
            @Override
            public void onOkClick() {
                requestCourseListByConditionInfo();
            }
        });
    }

    @Override
    protected void initData() {
        // The first request uses page 1 in refresh mode, taken from the fields' initial values.
        requestCourseListByConditionInfo();
    }

    @Override
    protected InstituteOfCloudPresenter providePresenter() {
        return new InstituteOfCloudPresenter();
    }

    // 监听请求数据回调
    @Override
    public void getcourseListByConditionInfo(InstituteOfCloudListEntity data) {
        // A null result is dropped here; only non-null entities reach the handler.
        if (data==null) return;
        setCourseListByConditionInfo(data);
    }

    //获取学院筛选内容
    private void setCourseListByConditionInfo(InstituteOfCloudListEntity array) {
        // Posts the entity as msg.obj under HANDLER_WHAT_1 so the list update happens in
        // handleMessage rather than inside this callback.
        handler.sendHandlerMessage(HANDLER_WHAT_1,array,0);
    }

    @Override
    public void getcourseCategoryListInfo(ArrayList<InstituteOfCloudClassIfyEntity> array) {

    }

    @Override
    public void getCourseCatalogListInfo(ArrayList<CourseCatalogListEntity> array) {

    }

    @Override
    public void getcourseListByConditionSerchInfo(ArrayList<InstituteOfCloudListSerchEntity> data) {

    }

    @Override
    public void getInstituteOfCloudApplyInfo(String data) {

    }

    @Override
    public void getInstituteOfCloudDetailsInfo(InstituteOfCloudDetailsEntity data) {

    }

    @Override
    public void getInstituteOfCloudKidneyBeanPayInfo(ArrayList<String> data) {

    }

    @Override
    public void getSelectCollegeCourseInfo(ArrayList<SelectCollegeCourseEntity> data) {

    }

    @Override
    public void getCollegeCollectionInfo(Integer info) {

    }

    @Override
    public void getAZhuJianYunBnaaerInfo(ArrayList<ZhuJinyunBannerEntity> array) {

    }

    @Override
    public void faild(Throwable throwable) {

    }

    @Override
    public void failure(Throwable throwable) {

    }

    @Override
    public Context context() {
        // Hands the presenter this activity as its Context.
        return this;
    }

    private void requestCourseListByConditionInfo() {  //获取学院内容列表
        // Without a network it shows the no-network view and queues the empty-data case instead of
        // calling the presenter; PAGE and refreshOrLoad keep their values for the retry button.
        if (!JniDataUtils.isNetworkAvailable()) {
            ViewUtils.setViewVisibility(noNeWorkDataView, true);
            handler.sendHandlerMessage(HANDLER_WHAT_0, 1000);
            return;
        }
        ViewUtils.setViewVisibility(noNeWorkDataView, false);

        if (presenter!=null){
            SharedPreferences sharedPreferences = getSharedPreferences("zjy_yxy", Context.MODE_PRIVATE);
            int yxy_characteristic=sharedPreferences.getInt("characteristic",0);
            // Mode 1 sends the first-level id as the first argument; an empty id or title falls
            // back to a request with all filters empty and the title 全部资料.
            if (yxy_characteristic==1){  //某个一级分类下的全部

                String bundVaule_stairId=sharedPreferences.getString("yxy_stair_id", "");
                String bundVaule_name=sharedPreferences.getString("yxy_second_name", "");
                if (TextUtils.isEmpty(bundVaule_stairId)||TextUtils.isEmpty(bundVaule_name)){
                    tvInstituteOfCloudSelectListTitle.setText("全部资料");
                    presenter.getcourseListByConditionInfo("","","",String.valueOf(PAGE),String.valueOf(PAGASIZE));
                }else{
                    tvInstituteOfCloudSelectListTitle.setText(bundVaule_name);
                    // length() counts the characters of the title just set; anything over 6, for
                    // example a 7-character name, switches the title to size 18 with fake bold.
                    if (tvInstituteOfCloudSelectListTitle.length()>6){
                        tvInstituteOfCloudSelectListTitle.setTextSize(18);
                        tvInstituteOfCloudSelectListTitle.getPaint().setFakeBoldText(true);
                    }

                    presenter.getcourseListByConditionInfo(bundVaule_stairId,"","",String.valueOf(PAGE),String.valueOf(PAGASIZE));
                }

            }else if (yxy_characteristic==3){  //某个二级分类下的全部

                String bundVaule_secondId=sharedPreferences.getString("yxy_second_id", "");
                String bundVaule_name=sharedPreferences.getString("yxy_second_name", "");
                if (TextUtils.isEmpty(bundVaule_secondId)||TextUtils.isEmpty(bundVaule_name)){
                    tvInstituteOfCloudSelectListTitle.setText("全部资料");
                    presenter.getcourseListByConditionInfo("","","",String.valueOf(PAGE),String.valueOf(PAGASIZE));
                }else{
                    tvInstituteOfCloudSelectListTitle.setText(bundVaule_name);
                    if (tvInstituteOfCloudSelectListTitle.length()>6){
                        tvInstituteOfCloudSelectListTitle.setTextSize(18);
                        tvInstituteOfCloudSelectListTitle.getPaint().setFakeBoldText(true);
                    }

                    // Mode 3 sends the second-level id as the third argument and leaves the first
                    // two empty.
                    presenter.getcourseListByConditionInfo("","",bundVaule_secondId,String.valueOf(PAGE),String.valueOf(PAGASIZE));
                }
            }else{// 某个条件筛选之后的数据

                String bundVaule_stairId=sharedPreferences.getString("yxy_stair_id", "");
                String bundVaule_secondId=sharedPreferences.getString("yxy_second_id", "");
                String bundVaule_name=sharedPreferences.getString("yxy_second_name", "");
                // This branch checks only the title; the stored ids are sent as they are, so a
                // title with no ids gives a request with empty filters under that title.
                if (TextUtils.isEmpty(bundVaule_name)){
                    tvInstituteOfCloudSelectListTitle.setText("全部资料");
                    presenter.getcourseListByConditionInfo("","","",String.valueOf(PAGE),String.valueOf(PAGASIZE));
                }else{
                    tvInstituteOfCloudSelectListTitle.setText(bundVaule_name);
                    if (tvInstituteOfCloudSelectListTitle.length()>6){
                        tvInstituteOfCloudSelectListTitle.setTextSize(18);
                        tvInstituteOfCloudSelectListTitle.getPaint().setFakeBoldText(true);
                    }

                    // The filtered branch sends both stored ids as the first two arguments.
                    presenter.getcourseListByConditionInfo(bundVaule_stairId,bundVaule_secondId,"",String.valueOf(PAGE),String.valueOf(PAGASIZE));
                }

            }
        }
    }

    /**
     * 获取学院适配器
     */
    public void setCloudDataSelectListAdapter(InstituteOfCloudListEntity data) {
        // A null entity shows the empty-data view and queues HANDLER_WHAT_0.
        if (data == null) {
            ViewUtils.setViewVisibility(vwNullDataView, true);
            handler.sendHandlerMessage(HANDLER_WHAT_0, 1000);
            return;
        }

        if (refreshOrLoad) {  //刷新操作
            // An empty refresh empties the adapter and shows the empty-data view, and loadedPage
            // is left unchanged.
            if (data.getContent() == null || data.getContent().size() == 0) {
                if (instituteOfCloudSelectListAdapter!=null) instituteOfCloudSelectListAdapter.setList(null);
                ViewUtils.setViewVisibility(vwNullDataView, true);
                handler.sendHandlerMessage(HANDLER_WHAT_0, 1000);
                return;
            }
            // The old list is cleared before the field switches to the response's list object;
            // later load-more pages are appended to that response list.
            contentDataList.clear();
            contentDataList = data.getContent();
        } else {  //加载更多操作
            // An empty load-more keeps the shown list and loadedPage as they are and only closes
            // the indicators through HANDLER_WHAT_0.
            if (data.getContent() == null || data.getContent().size() == 0) {
                handler.sendHandlerMessage(HANDLER_WHAT_0, 1000);
                return;
            }
            contentDataList.addAll(data.getContent());
        }

        if (instituteOfCloudSelectListAdapter==null) {
            // The adapter is built once, on the first non-empty result; its starting list is
            // replaced right after by setList(contentDataList).
            instituteOfCloudSelectListAdapter= new InstituteOfCloudSelectListAdapter(R.layout.rv_instituteofcloudmain_item_show, data.getContent());
            instituteOfCloudSelectListAdapter.addChildClickViewIds(R.id.tv_instituteofcloudmain_apply);
            instituteOfCloudSelectListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_instituteofcloudmain_apply:  //申请
                            // The launch bundle is reused for the details page, so its other keys
                            // go along; bundle_value is overwritten with the clicked item's id, or
                            // with null when that id is empty.
                            if (bundle==null) bundle=new Bundle();
                            if (TextUtils.isEmpty(contentDataList.get(position).getId())){
                                bundle.putString("bundle_value",null);
                            }else{
                                bundle.putString("bundle_value", contentDataList.get(position).getId());
                            }
                            startActivity(Action.getActionName(Action.OPEN_INSTITUTE_OF_CLOUD_DETAILS_PAGE), bundle);
                            break;
                    }
                }
            });
            rvInstituteOfCloudSelectListRecyView.setAdapter(instituteOfCloudSelectListAdapter);
            instituteOfCloudSelectListAdapter.setList(contentDataList);
        }else{
            instituteOfCloudSelectListAdapter.setList(contentDataList);
        }

        // Only reached after a non-empty page was shown, so loadedPage names the last page
        // actually displayed.
        loadedPage = PAGE;
        ViewUtils.setViewVisibility(vwNullDataView, false);
        // Closes the refresh and load-more indicators straight after the list update.
        handler.sendHandlerMessage(HANDLER_WHAT_4, 0);
    }

    private void setTitleValue() {
        if (tagEntity!=null) {
            String title = tagEntity.getName();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are removed so no queued case runs against this activity after it is
        // destroyed.
        handler.removeHandlerMessage(HANDLER_WHAT_0);
        handler.removeHandlerMessage(HANDLER_WHAT_1);
        handler.removeHandlerMessage(HANDLER_WHAT_4);
        contentDataList.clear();
        if (tagEntity!=null) tagEntity=null;
    }
}

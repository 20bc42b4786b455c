/*
 * Shows the cloud-data category tree in an expandable list. When the user picks a leaf category,
 * it stores a level flag in the "zjy_yzl" preferences, opens the select-list page with the chosen
 * ids and name, and closes itself. initData asks the presenter for categories. The reply arrives
 * in getCloudDataClassIfyInfo, is kept in the data field and feeds a SeconLisetAdapter. Group taps
 * and the adapter's second- and third-level callbacks all end in setBundle. The stored
 * "characteristic" is 1 for a childless first-level group and 3 for a third-level pick, while a
 * second-level tap clears the preferences instead. Only one group stays expanded at a time.
 */
package com.obdatec.zhujianyun.ui.clouddata.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.CloudDataClassIfyEntity;
import com.obdatec.zhujianyun.lib.bean.CloudDataClassiFiedEnquiryEntity;
import com.obdatec.zhujianyun.lib.bean.CloudDataClassiFiedEnquirySerchEntity;
import com.obdatec.zhujianyun.lib.bean.CloudDataDetailsEntiry;
import com.obdatec.zhujianyun.lib.bean.SelectByMaterialNormEntity;
import com.obdatec.zhujianyun.lib.bean.ZhuJinyunBannerEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.CloudDataPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.ICloudDataView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.ui.clouddata.adapter.SeconLisetAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *  云资料分类选择页
 */
public class SeconLisetActivity extends MVPBaseActivity<CloudDataPresenter> implements ICloudDataView, ExpandableListView.OnGroupExpandListener, SeconLisetAdapter.OnChidTreeViewClickListener {

    /**
     * Category tree from the last non-empty reply, and null until one arrives. The click handlers
     * index into it by the group, child and grandchild positions they receive.
     */
    List<CloudDataClassIfyEntity>data;

    private RelativeLayout rlInstituteLayoutTitle;
    /**
     * 完成
     */
    private RelativeLayout rlInstituteFnissh;
    private ImageView ivInstituteFnish;
    private TextView tvInstituteTitle;
    private View vInstituteTop;
    /**
     * 确定
     */
    private Button btInstituteReconnaissanceOk;
    private ExpandableListView expandableListView;
    /**
     * 栏目
     */
    private TextView textInstituteCategories;
    private CloudDataPresenter cloudDataPresenter;
    /**
     * Created on the first setBundle call and reused afterwards, so each later call overwrites the
     * same three keys.
     */
    Bundle bundle;


    @Override
    public Context context() {
        return this;
    }

    @Override
    public void initParams() {

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_secon_liset;
    }

    @Override
    protected void initView() {

        rlInstituteLayoutTitle = findViewById(R.id.rl_institute_layout_title);
        rlInstituteFnissh = findViewById(R.id.rl_institute_fnissh);
        ivInstituteFnish = findViewById(R.id.iv_institute_fnish);
        tvInstituteTitle = findViewById(R.id.tv_institute_title);
        vInstituteTop = findViewById(R.id.v_institute_top);
        btInstituteReconnaissanceOk = findViewById(R.id.bt_institute_reconnaissance_ok);
        expandableListView=findViewById(R.id.expandableListView);
        textInstituteCategories=findViewById(R.id.text_institute_categories);

    }

    @Override
    protected void initListener() {
        // A first-level category with no children counts as a leaf. Tapping it stores
        // characteristic 1 and opens the list page with the group id as the first-level id and an
        // empty second-level id. Returning false leaves the tap to the list, so groups with
        // children still expand normally.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                //点击是 如果没有二级菜单  就跳去相应的列表
                if (data.get(groupPosition).getSonMaterialCategoryList() == null || data.get(groupPosition).getSonMaterialCategoryList().size() == 0) {
                    SharedPreferences prefs = getSharedPreferences("zjy_yzl", Context.MODE_PRIVATE);
                    SharedPreferences.Editor ed = prefs.edit();
                    ed.putInt("characteristic",1);
                    ed.commit();
                    String groupId = data.get(groupPosition).getId();
                    String name = data.get(groupPosition).getName();
                    setBundle(groupId,"",name);
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {

        // The request goes out before the click listeners are attached, and its reply comes back
        // through getCloudDataClassIfyInfo.
        requestCloudDataClassIfyInfo();
        rlInstituteFnissh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textInstituteCategories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the categories header wipes every key in "zjy_yzl", then reopens the
                // list page with a null bundle, so no category ids are passed.
                SharedPreferences prefs = getSharedPreferences("zjy_yzl", Context.MODE_PRIVATE);
                SharedPreferences.Editor ed = prefs.edit();
                ed.clear();
                ed.commit();

                startActivity(Action.getActionName(Action.OPEN_CLOUD_DATA_SELECT_LIST_PAGE),null);
                finish();
            }
        });

    }


    private  void requestCloudDataClassIfyInfo(){
        //判断当前的网络情况
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }

        if (presenter == null) {
            return;
        }
        presenter.getCloudDataClassIfyInfo();
    }

    @Override
    protected CloudDataPresenter providePresenter() {
        return new CloudDataPresenter();
    }


    //云资料 分类列表

    @Override
    public void getCloudDataClassIfyInfo(ArrayList<CloudDataClassIfyEntity> dataList) {
        if (dataList == null) {
            return;
        }
        setCloudDataClassIfyInfo(dataList);

    }


    /**
     * A null or empty list is ignored, so an empty reply leaves any earlier tree and adapter in
     * place.
     */
    private void setCloudDataClassIfyInfo(ArrayList<CloudDataClassIfyEntity> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        this.data = data;
        // The adapter is built on the same list stored in data, so the positions it reports back
        // match data's indexes.
        final SeconLisetAdapter adapter=new SeconLisetAdapter(data,SeconLisetActivity.this);
        expandableListView.setAdapter(adapter);
        adapter.setOnChidTreeViewClickListener(this);

        //监听展开与关闭
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                int groupCount = adapter.getGroupCount();
                for (int i = 0; i < groupCount; i++) {
                    if (i != groupPosition) {
                        expandableListView.collapseGroup(i);
                    }
                }
            }
        });
    }


    /**
     * Left empty; the list uses the anonymous expand listener set in setCloudDataClassIfyInfo, not
     * this method.
     */
    @Override
    public void onGroupExpand(int groupPosition) {

    }

    /**
     * adapter 回调方法
     */
    @Override
    public void onClickPosition(int stair, int second, int three) {
        // A third-level pick stores characteristic 3. It passes the third-level id as secondId and
        // leaves the first-level id empty.
        SharedPreferences prefs = getSharedPreferences("zjy_yzl", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putInt("characteristic",3);
        ed.commit();
        String name = data.get(stair).getSonMaterialCategoryList().get(second).getSonMaterialCategoryList().get(three).getName();
        String id = data.get(stair).getSonMaterialCategoryList().get(second).getSonMaterialCategoryList().get(three).getId();
        setBundle("",id,name);
    }


    /**
     * 二级列表点击的回调方法
     * @param stair 一级位置
     * @param second 二级位置
     */
    @Override
    public void onSecondPosition(int stair, int second) {
        // Grandchildren of the tapped second-level item; the item is treated as a leaf and opened
        // only when this list is null or empty.
        List<CloudDataClassIfyEntity.SonMaterialCategoryListBeanX.SonMaterialCategoryListBean> sonMaterialCategoryList = data.get(stair).getSonMaterialCategoryList().get(second).getSonMaterialCategoryList();
        //清空数据
        SharedPreferences prefs = getSharedPreferences("zjy_yzl", Context.MODE_PRIVATE);
        // Every second-level tap clears all stored keys, including taps that only expand further,
        // and this path writes no characteristic.
        SharedPreferences.Editor ed = prefs.edit();
        ed.clear();
        ed.commit();

        if (sonMaterialCategoryList ==null || sonMaterialCategoryList.size()==0){
            // Opens the list with the parent group's id together with this item's own id and name.
            String idStair =  data.get(stair).getId();//一级id
            String id = data.get(stair).getSonMaterialCategoryList().get(second).getId();
            String name = data.get(stair).getSonMaterialCategoryList().get(second).getName();
            setBundle(idStair,id,name);
        }
    }

    /**
     * Shared exit for all three tap paths. All three keys are always written, using an empty
     * string for a level that does not apply. The select-list page is then started and this
     * activity finished.
     */
    private void setBundle(String stairId, String secondId, String secondName){
        if (bundle==null){
            bundle =new Bundle();
        }
        bundle.putString("yzl_stair_id",stairId);
        bundle.putString("yzl_second_id",secondId);
        bundle.putString("yzl_second_name",secondName);
        startActivity(Action.getActionName(Action.OPEN_CLOUD_DATA_SELECT_LIST_PAGE),bundle);
        finish();
    }

    /**
     * The remaining ICloudDataView callbacks are left empty, including both failure callbacks, so
     * a failed category request changes nothing on screen.
     */
    @Override
    public void getCloudDataDetailsInfo(CloudDataDetailsEntiry cloudDataDetailsEntiry) {

    }

    @Override
    public void getCloudDataKidneyBeanPayInfo(String code) {

    }

    @Override
    public void getcloudDataClassiFiedEnquiryInfo(CloudDataClassiFiedEnquiryEntity cloudDataClassiFiedEnquiryEntity) {

    }

    @Override
    public void getcloudDataClassiFiedEnquirySerchInfo(ArrayList<CloudDataClassiFiedEnquirySerchEntity> cloudDataClassiFiedEnquiryList) {

    }

    @Override
    public void getCloudDataCollectionInfo(int collection) {

    }

    @Override
    public void getAZhuJianYunBnaaerInfo(ArrayList<ZhuJinyunBannerEntity> zhuJinyunBannerEnetiys) {

    }

    @Override
    public void getSelectByMaterialNormInfo(ArrayList<SelectByMaterialNormEntity> selectByMaterialNorms) {

    }

    @Override
    public void faild(Throwable t) {

    }

    @Override
    public void failure(Throwable t) {

    }
}

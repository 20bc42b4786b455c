/*
 * Shows the details of one cloud-data learning material and lets the user collect it, download or
 * read it, and jump to related materials. The intent bundle supplies a material id and a category
 * id, and initData asks the presenter for the details. The details callback fills the views,
 * caches title, cover, price and file URL in fields, then requests the related list for the
 * category id. That list's callback fills the adapter. Download runs through setDownLoadClick,
 * which picks a direct request, a confirm dialog or the recharge page, and the pay callback opens
 * the cached file URL in a browser. Event bus events reload the details or refresh the VIP button.
 */
package com.obdatec.zhujianyun.ui.clouddata.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.base.dialog.BaseDialog;
import com.obdatec.zhujianyun.lib.bean.CloudDataClassIfyEntity;
import com.obdatec.zhujianyun.lib.bean.CloudDataClassiFiedEnquiryEntity;
import com.obdatec.zhujianyun.lib.bean.CloudDataClassiFiedEnquirySerchEntity;
import com.obdatec.zhujianyun.lib.bean.CloudDataDetailsEntiry;
import com.obdatec.zhujianyun.lib.bean.CloudDataKidneyBeanPayCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.bean.SelectByMaterialNormEntity;
import com.obdatec.zhujianyun.lib.bean.ZhuJinyunBannerEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.CloudDataPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.ICloudDataView;
import com.obdatec.zhujianyun.lib.utils.DownLoadUtils;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;
import com.obdatec.zhujianyun.lib.utils.time.LongToDateUtils;
import com.obdatec.zhujianyun.lib.widgets.NoNeWorkDataView;
import com.obdatec.zhujianyun.ui.clouddata.adapter.CorrelaTionAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 云数据详情页
 */
public class CloudDataDetailsActivity extends MVPBaseActivity<CloudDataPresenter> implements ICloudDataView {

    private final String TAG = CloudDataDetailsActivity.class.getSimpleName();

    @BindView(R.id.tv_clouddata_details_introduce)
    TextView tvClouddataDetailsIntroduce;                                               //简介

    @BindView(R.id.iv_clouddata_details_pulldown)
    ImageView ivClouddataDetailsPulldown;                                               //收起展开

    @BindView(R.id.rv_cloyddata_details_xiangguan)
    RecyclerView rvCloyddataDetailsXiangguan;                                           //相关数据

    @BindView(R.id.srl_clouddata_details_layout)
    SmartRefreshLayout srlClouddataDetailsLayout;

    @BindView(R.id.iv_clouddata_detalis_picture)
    ImageView ivClouddataDetalisPicture;                                                //学习资料图片

    @BindView(R.id.tv_clouddata_detalis_content)
    TextView tvClouddataDetalisContent;                                                 //学习资料标题

    @BindView(R.id.tv_clouddata_details_shengbiao)
    TextView tvClouddataDetailsShengbiao;                                               //材料状态

    @BindView(R.id.tv_clouddata_details_guifan)
    TextView tvClouddataDetailsGuifan;

    @BindView(R.id.tv_clouddata_details_tuji)
    TextView tvClouddataDetailsTuji;

    @BindView(R.id.tv_clouddata_details_other)
    TextView tvClouddataDetailsOther;

    @BindView(R.id.tv_clouddata_details_bean_number)
    TextView tvClouddataDetailsBeanNumber;                                              //内容云豆Number

    @BindView(R.id.tv_clouddata_details_bean_yd)
    TextView tvClouddataDetailsBeanYd;                                              //内容云豆数字

    @BindView(R.id.tv_clouddata_details_bean_rmb)
    TextView tvClouddataDetailsBeanRmb;

    @BindView(R.id.tv_clouddata_details_time)
    TextView tvClouddataDetailsTime;                                                    //内容时间

    @BindView(R.id.tv_clouddata_details_dredge)
    TextView tvClouddataDetailsDredge;                                                  //开通会员

    @BindView(R.id.vw_no_net_work_view)
    NoNeWorkDataView vwNoNetWorkView;                                                   //暂无网络

    @BindView(R.id.ll_clouddata_details_xiazai)
    LinearLayout llClouddataDetailsXiazai;                                              //下载资料布局

    @BindView(R.id.ll_clouddata_details_lijiyuedu)
    LinearLayout llClouddataDetailsLijiyuedu;                                           //立即阅读布局

    @BindView(R.id.iv_clouddata_details_shoucang)
    ImageView ivClouddataDetailsShouCang;                                               //收藏图标

    @BindView(R.id.tv_clouddata_details_shoucang)
    TextView tvClouddataDetailsShouCang;                                                //收藏文字

    /**
     * Cached from the details response; together with id and title it must be non-empty before a
     * pay request is sent.
     */
    private String coverImage;                                                          //学习资料图片
    private String title;                                                               //标题
    /**
     * Price in yun-dou from the last details response; null or 0 means free, and it goes into the
     * pay request only when positive and the user is not VIP.
     */
    private Integer dealPrice;                                                          //下载文档所需的云豆


    /**
     * Local collect state; it is flipped on click before the server request and is reset from
     * isCollect whenever details load.
     */
    private boolean isShouCang;                                                         //是否收藏
    /**
     * The bundle received with the intent; it is later reused, with its keys overwritten, when
     * opening the reader or another details page.
     */
    private Bundle bundle;                                                              //携带的数据集合
    private String id;                                                                  //云数据图片点击id
    /**
     * Category id passed in with the intent; it is the filter for the related-materials request.
     */
    private String leveliId;                                                            //材料的id
    /**
     * Only overwritten with non-empty values, so a reload without a URL keeps the previous one.
     */
    private String fileUrl;                                                             //打开所需文件的fIileUrl

    private CorrelaTionAdapter correlaTionAdapter;

    /**
     * True while the introduction shows one line; the pull-down icon toggles it through
     * setTextFlexible, so the first click expands.
     */
    private boolean introduceCollapsed = true;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_cloud_data_details;
    }

    @Override
    public void initParams() {
        // Both extras must be present and non-empty; if either is missing, id and leveliId stay
        // null and the request methods return without calling the presenter.
        if (getIntent() == null) return;
        // bundle_value carries the material id and bundle_value2 the category id.
        bundle = getIntent().getBundleExtra("activity_bundle_extra");
        if (bundle == null) return;
        if (TextUtils.isEmpty(bundle.getString("bundle_value"))) return;
        if (TextUtils.isEmpty(bundle.getString("bundle_value2"))) return;
        id = bundle.getString("bundle_value");
        leveliId = bundle.getString("bundle_value2");
        //TODO 以上获取详情界面传递的详情id
    }

    @Override
    protected void initView() {
        // Vertical scrolling is turned off so the related list does not scroll by itself inside
        // the page.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        //TODO 相关资料的linearLayoutManager布局
        rvCloyddataDetailsXiangguan.setLayoutManager(linearLayoutManager);
        //TODO 判断用户是否为会员，是则隐藏开通会员按钮，不是则显示
        setisVip();
    }

    @OnClick({2131297986, 2131297631, 2131297218, 2131297629, 2131297630, 2131297632, 2131297628, 2131298795})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clouddata_details_pulldown:
                //TODO  图片点击收起展开
                setTextFlexible(introduceCollapsed);
                break;
            case R.id.rl_clouddata_details_layout_title:
                //TODO 点击返回按钮
                finish();
                break;
            case R.id.tv_clouddata_details_dredge:
                //TODO 点击开通会员按钮
                if (App.getUserManager().isToLoginActivity(this)) return;
                startActivity(Action.getActionName(Action.OPEN_VIP_PAGE), null);
                break;
            case R.id.ll_clouddata_details_xiazai:
                //TODO 点击需要下载的文件
                if (App.getUserManager().isToLoginActivity(this)) return;
                setDownLoadClick();
                break;
            case R.id.ll_clouddata_details_lijiyuedu:
                //TODO 点击立即阅读跳转到阅读界面
                if (bundle == null) bundle = new Bundle();
                if (!TextUtils.isEmpty(fileUrl)) {
                    bundle.putString("bundle_value", fileUrl);
                    startActivity(Action.getActionName(Action.OPEN_PDF_EXAMINE_PAGE), bundle);
                } else {
                    ToastUtil.show(getResources().getString(R.string.txt_cloudData_details_toast_1));
                }
                break;
            case R.id.ll_clouddata_details_shoucang:
                //TODO 点击收藏布局进行收藏和取消
                if (App.getUserManager().isToLoginActivity(this)) return;
                setIsShouCang();
                break;
        }
    }

    @Override
    protected void initListener() {
        // Refresh and load-more only end their animation after 3000 ms; neither requests new data.
        srlClouddataDetailsLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //TODO 下拉刷新，3秒后结束
                refreshLayout.finishRefresh(3000);
            }
        });
        //TODO 上拉加载更多
        srlClouddataDetailsLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //TODO 上拉加载更多，3秒后结束
                refreshLayout.finishLoadMore(3000);
            }
        });
        // The no-network view's OK button retries the details request, which hides the view again
        // once the network is available.
        vwNoNetWorkView.setOnOkClickListener(new NoNeWorkDataView.OnOkClickListener() {
            @Override
            public void onOkClick() {
                //TODO 重新请求数据
                requestCloudDataDetailsInfo();
            }
        });
    }

    @Override
    protected void initData() {
        //TODO  对云数据详情界面表params参数添加id,获取id
        requestCloudDataDetailsInfo();
    }

    @Override
    protected CloudDataPresenter providePresenter() {
        return new CloudDataPresenter();
    }

    @Override
    public void onEventMainThread(EventBusBean event) {
        super.onEventMainThread(event);
        // Events 2 and 19 reload the details and event 7 re-evaluates the VIP button; the base
        // class handles the event first, and other ids do nothing more here.
        switch (event.getEventId()) {
            case 2:
            case 19://TODO 重新请求详情数据

                requestCloudDataDetailsInfo();
                break;
            case 7://TODO 更改是否为会员
                setisVip();
                break;

        }
    }

    @Override
    public void getCloudDataClassIfyInfo(ArrayList<CloudDataClassIfyEntity> cloudDataClassIfyEntities) {

    }

    @Override
    public void getcloudDataClassiFiedEnquiryInfo(CloudDataClassiFiedEnquiryEntity cloudDataClassiFiedEnquiryEntity) {
        //TODO 请求云数据分类列表请求成果
        if (cloudDataClassiFiedEnquiryEntity == null) return;
        // Related materials arrive here after a details load and go straight into the adapter.
        setCloudDataClassiFiedEnquiryInfo(cloudDataClassiFiedEnquiryEntity);

    }

    @Override
    public void getcloudDataClassiFiedEnquirySerchInfo(ArrayList<CloudDataClassiFiedEnquirySerchEntity> cloudDataClassiFiedEnquirySerchEntities) {

    }

    @Override
    public void getAZhuJianYunBnaaerInfo(ArrayList<ZhuJinyunBannerEntity> zhuJinyunBannerEntities) {

    }

    @Override
    public void getCloudDataDetailsInfo(CloudDataDetailsEntiry cloudDataDetailsEntiry) {
        //TODO 请求云数据详情内容
        if (cloudDataDetailsEntiry == null) return;
        // The related list is requested only after details arrive, so it is not loaded when the
        // details callback gets null.
        setCloudDataDetailsInfo(cloudDataDetailsEntiry);
        //TODO 开始请求云数据相关资料
        requestCloudDataClassiFiedEnquiryInfo();
    }

    @Override
    public void getCloudDataCollectionInfo(int code) {
        //TODO 点击是否收藏
        if (code == 0) {
            //TODO 取消收藏成功
            JniDataUtils.sendEventClouddataNoCollectSuccess(this);
        }
    }

    @Override
    public void getSelectByMaterialNormInfo(ArrayList<SelectByMaterialNormEntity> selectByMaterialNormEntities) {

    }

    @Override
    public void getCloudDataKidneyBeanPayInfo(String code) {
        // A null code stops here with no browser and no events; otherwise the cached fileUrl is
        // opened in a browser and the download and bean-spending events are sent.
        if (code == null) return;
        //TODO 使用浏览器下载并跳转
        DownLoadUtils.openBrowser(this, fileUrl);
        JniDataUtils.sendEventCloudDataDownLoadSuccess(this);
        JniDataUtils.sendEventConsumptionOfkidneyBeanSuccess(this);
    }

    @Override
    public void faild(Throwable e) {

    }

    @Override
    public void failure(Throwable e) {

    }


    /**
     * Gives the presenter this activity as its context.
     */
    @Override
    public Context context() {
        return this;
    }


    private void requestCloudDataClassiFiedEnquiryInfo() {
        // Filtered by leveliId with the fixed arguments shown; skipped without any message when
        // offline, when leveliId is empty or when there is no presenter.
        if (!JniDataUtils.isNetworkAvailable()) return;
        if (TextUtils.isEmpty(leveliId)) return;
        if (presenter == null) return;
        presenter.getcloudDataClassiFiedEnquiryInfo(leveliId, "", "", "1", "8");
    }


    /**
     * @function 添加请求网络接口
     */
    private void requestCloudDataDetailsInfo() {
        // Offline shows the no-network view and stops; online hides it before the id and presenter
        // checks, so an empty id leaves the view hidden and sends no request.
        if (!JniDataUtils.isNetworkAvailable()) {
            ViewUtils.setViewVisibility(vwNoNetWorkView, true);
            return;
        }
        ViewUtils.setViewVisibility(vwNoNetWorkView, false);
        if (TextUtils.isEmpty(id)) return;
        if (presenter == null) return;
        presenter.getCloudDataDetailsInfo(id);
    }


    private void requestCloudDataCollectionInfo() {
        // Sends only the id, with no collect or uncollect flag, for both directions of the toggle.
        if (!JniDataUtils.isNetworkAvailable()) return;
        if (TextUtils.isEmpty(id)) return;
        if (presenter == null) return;
        presenter.getCloudDataCollectionInfo(id);
    }

    private void requestCloudDataKidneyBeanPayInfo() {
        if (!JniDataUtils.isNetworkAvailable()) return;
        if (presenter == null) return;
        CloudDataKidneyBeanPayCanShuEntity cloudDataKidneyBeanPayCanShuEntity = new CloudDataKidneyBeanPayCanShuEntity();
        // Title and cover come only from a loaded details response, so this toast appears when
        // download is tapped before details arrive or when they lacked those fields.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(coverImage) || TextUtils.isEmpty(title)) {
            ToastUtil.show(getResources().getString(R.string.txt_cloudData_details_toast_2));
            return;
        }

        // Example: a price of 50 for a non-VIP user sends id, cover, name and price 50; a VIP
        // user, or a price of null or 0, sends the same entity without a price.
        if (dealPrice != null && dealPrice > 0 && !JniDataUtils.isVip()) {
            cloudDataKidneyBeanPayCanShuEntity.setId(id);
            cloudDataKidneyBeanPayCanShuEntity.setCoverImage(coverImage);
            cloudDataKidneyBeanPayCanShuEntity.setName(title);
            cloudDataKidneyBeanPayCanShuEntity.setDealPrice(dealPrice);
        } else {
            cloudDataKidneyBeanPayCanShuEntity.setId(id);
            cloudDataKidneyBeanPayCanShuEntity.setCoverImage(coverImage);
            cloudDataKidneyBeanPayCanShuEntity.setName(title);
        }
        presenter.getCloudDataKidneyBeanPayInfo(cloudDataKidneyBeanPayCanShuEntity);
    }


    private void setCloudDataClassiFiedEnquiryInfo(CloudDataClassiFiedEnquiryEntity cloudDataClassiFiedEnquiryEntity) {
        if (cloudDataClassiFiedEnquiryEntity == null) return;
        setCorrelaTionAdapter(cloudDataClassiFiedEnquiryEntity.getContent());
    }

    /**
     * @function 详情界面更改数据UI
     */
    private void setCloudDataDetailsInfo(CloudDataDetailsEntiry cloudDataDetailsEntiry) {
        if (cloudDataDetailsEntiry == null) return;
        // Each value is applied only when present, so on a reload that omits it the earlier text,
        // image and cached field stay.
        if (!TextUtils.isEmpty(cloudDataDetailsEntiry.getName())) {//TODO 学习资料内容
            tvClouddataDetalisContent.setText(cloudDataDetailsEntiry.getName());
            title = cloudDataDetailsEntiry.getName();
        }
        if (!TextUtils.isEmpty(cloudDataDetailsEntiry.getCoverImage())) {
            coverImage = cloudDataDetailsEntiry.getCoverImage();
            GlideImageUtils.getsInstance().loadImage(cloudDataDetailsEntiry.getCoverImage(), ivClouddataDetalisPicture);
        }
        if (!TextUtils.isEmpty(cloudDataDetailsEntiry.getIntroduction())) {
            //TODO 简介
            tvClouddataDetailsIntroduce.setText(cloudDataDetailsEntiry.getIntroduction());
        }
        // Any non-zero price shows the number, the unit label and a money equivalent; null or 0
        // shows the free text and hides both extra labels.
        if (cloudDataDetailsEntiry.getDealPrice() != null && cloudDataDetailsEntiry.getDealPrice() != 0) {//TODO 底部内容云豆数字
            tvClouddataDetailsBeanNumber.setText("" + cloudDataDetailsEntiry.getDealPrice());
            ViewUtils.setViewVisibility(tvClouddataDetailsBeanYd, true);
            tvClouddataDetailsBeanRmb.setVisibility(View.VISIBLE);
            // The price is divided by 100 and rounded half up to two places, e.g. 250 shows as ￥
            // 2.50 and 1234 as ￥ 12.34.
            double rmbPrice = Double.parseDouble("" + cloudDataDetailsEntiry.getDealPrice()) / 100;
            BigDecimal bigDecimal = new BigDecimal(rmbPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
            tvClouddataDetailsBeanRmb.setText(Html.fromHtml("(折合 " + "<font color='#FF3737'>" + "￥ " + bigDecimal + "</font>" + "<font color='#333333'>)</font>"));
        } else {
            tvClouddataDetailsBeanNumber.setText(getResources().getString(R.string.txt_cloudData_details_text_17));
            ViewUtils.setViewVisibility(tvClouddataDetailsBeanYd, false);
            tvClouddataDetailsBeanRmb.setVisibility(View.GONE);
        }

        // Stored even when null, so setDownLoadClick and the pay request always see the latest
        // response's price.
        dealPrice = cloudDataDetailsEntiry.getDealPrice();
        //TODO 添加时间
        String createTime = LongToDateUtils.longToDateS(cloudDataDetailsEntiry.getCreateTime());
        // The time label is set only when the formatter returns non-empty text.
        if (!TextUtils.isEmpty(createTime)) {
            tvClouddataDetailsTime.setText(createTime + getResources().getString(R.string.txt_cloudData_details_text_16));
        }

        // Values other than 1 and 0 leave both isShouCang and the collect icon as they were.
        if (cloudDataDetailsEntiry.getIsCollect() == 1) {
            isShouCang = true;
            setShouCangUi();
        } else if (cloudDataDetailsEntiry.getIsCollect() == 0) {
            isShouCang = false;
            setNoShouCangUi();
        }
        // isBuy 0 offers download, 1 offers reading, and any other value hides both actions.
        if (cloudDataDetailsEntiry.getIsBuy() == 0) {//TODO 点击下载 执行下载 ，下载完成后执行更改
            ViewUtils.setViewVisibility(llClouddataDetailsXiazai, true);
            ViewUtils.setViewVisibility(llClouddataDetailsLijiyuedu, false);
        } else if (cloudDataDetailsEntiry.getIsBuy() == 1) {//显示立即阅读
            ViewUtils.setViewVisibility(llClouddataDetailsXiazai, false);
            ViewUtils.setViewVisibility(llClouddataDetailsLijiyuedu, true);
        } else {
            ViewUtils.setViewVisibility(llClouddataDetailsXiazai, false);
            ViewUtils.setViewVisibility(llClouddataDetailsLijiyuedu, false);
        }

        if (!TextUtils.isEmpty(cloudDataDetailsEntiry.getFileUrl())) {
            fileUrl = cloudDataDetailsEntiry.getFileUrl();
        }
        // With no category object the method ends here, leaving the badges at their current
        // visibility.
        if (cloudDataDetailsEntiry.getMaterialCategoryDto() == null) return;
        // The category id is compared with four string resources; a match turns on only its own
        // badge and leaves the others unchanged, while no match hides all four. getId() must be
        // non-null here, since equals is called on it.
        if (cloudDataDetailsEntiry.getMaterialCategoryDto().getId().equals(App.getContext().getResources().getString(R.string.txt_cloudData_text_state_1))) {//TODO 标准
            ViewUtils.setViewVisibility(tvClouddataDetailsShengbiao, true);
        } else if (cloudDataDetailsEntiry.getMaterialCategoryDto().getId().equals(App.getContext().getResources().getString(R.string.txt_cloudData_text_state_2))) {//TODO 规范
            ViewUtils.setViewVisibility(tvClouddataDetailsGuifan, true);
        } else if (cloudDataDetailsEntiry.getMaterialCategoryDto().getId().equals(App.getContext().getResources().getString(R.string.txt_cloudData_text_state_3))) {//TODO 图集
            ViewUtils.setViewVisibility(tvClouddataDetailsTuji, true);
        } else if (cloudDataDetailsEntiry.getMaterialCategoryDto().getId().equals(App.getContext().getResources().getString(R.string.txt_cloudData_text_state_4))) {//TODO 其他
            ViewUtils.setViewVisibility(tvClouddataDetailsOther, true);
        } else {
            ViewUtils.setViewVisibility(tvClouddataDetailsShengbiao, false);
            ViewUtils.setViewVisibility(tvClouddataDetailsGuifan, false);
            ViewUtils.setViewVisibility(tvClouddataDetailsTuji, false);
            ViewUtils.setViewVisibility(tvClouddataDetailsOther, false);
        }
    }

    private void setCorrelaTionAdapter(List<CloudDataClassiFiedEnquiryEntity.ContentBean> content) {
        // A null or empty list returns early, so the related items shown before stay in place.
        if (content == null || content.size() == 0) return;
        // The adapter is built once and later given the new list; the animation, adapter binding
        // and click listener are reapplied on every call, and the listener reads the list passed
        // to this call.
        if (correlaTionAdapter == null) {
            correlaTionAdapter = new CorrelaTionAdapter(R.layout.rv_clouddata_item_show, content);
        } else {
            correlaTionAdapter.setNewInstance(content);
        }
        correlaTionAdapter.setAnimationEnable(true);
        correlaTionAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight);
        rvCloyddataDetailsXiangguan.setAdapter(correlaTionAdapter);
        correlaTionAdapter.notifyDataSetChanged();
        correlaTionAdapter.addChildClickViewIds(R.id.tv_clouddata_examine);
        correlaTionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                // finish() closes this page and a new details page starts for the clicked item,
                // with its id and category id written into the reused bundle; a missing value is
                // stored as null, which the new page's initParams treats as absent.
                if (view.getId() == R.id.tv_clouddata_examine) {
                    //TODO 点击阅读
                    finish();
                    if (bundle == null) bundle = new Bundle();
                    if (TextUtils.isEmpty(content.get(position).getId())) {
                        bundle.putString("bundle_value", null);
                    } else {
                        bundle.putString("bundle_value", content.get(position).getId());
                    }
                    if (content.get(position).getMaterialCategoryDto() == null || TextUtils.isEmpty(content.get(position).getMaterialCategoryDto().getId())) {
                        bundle.putString("bundle_value2", null);
                    } else {
                        bundle.putString("bundle_value2", content.get(position).getMaterialCategoryDto().getId());
                    }
                    startActivity(Action.getActionName(Action.OPEN_CLOUD_DATA_DETAILS_PAGE), bundle);
                }
            }
        });
    }


    /**
     * @function 展开收起状态
     */
    private void setTextFlexible(boolean collapsed) {
        // Called with true it expands: the flag becomes false and single-line mode is turned off.
        // Called with false it collapses back to one line with an ending ellipsis and swaps the
        // icon back.
        if (collapsed) {
            introduceCollapsed = false;
            tvClouddataDetailsIntroduce.setEllipsize(null);
            tvClouddataDetailsIntroduce.setSingleLine(introduceCollapsed); // 取消单行
            tvClouddataDetailsIntroduce.setEllipsize(TextUtils.TruncateAt.END); // 使用省略号
            ivClouddataDetailsPulldown.setImageResource(R.mipmap.yzl_icon_zhedie);
        } else {
            introduceCollapsed = true;
            tvClouddataDetailsIntroduce.setLines(1); // 设置为一行
            tvClouddataDetailsIntroduce.setEllipsize(TextUtils.TruncateAt.END); // 使用省略号
            ivClouddataDetailsPulldown.setImageResource(R.mipmap.yzl_icon_zhankai);
        }
    }


    private void setDownLoadClick() {
        // Checks run in order: VIP downloads at once; otherwise a null or 0 price downloads at
        // once; otherwise the bean balance is compared with the price.
        if (JniDataUtils.isVip()) {
            //TODO 会员下载时开始通知服务器下载完成，更改UI
            requestCloudDataKidneyBeanPayInfo();
        } else {//TODO 判断是否足够云豆进行下载学习资料
            if (dealPrice == null || dealPrice == 0) {//TODO 若果dealPrice等于零直接下载
                requestCloudDataKidneyBeanPayInfo();
            } else {
                // Example: with a balance of 120 and a price of 100, a confirm dialog shows the
                // title and 100云豆, and only clickPoint 1 sends the pay request; with a balance of
                // 80, a toast shows and the recharge page opens.
                if (App.getUserRccpBeans() >= dealPrice) {//TODO 若果足够则跳出弹窗点击确定下载
                    BaseDialog.createDialog(this, R.layout.dialog_kidneybean_all, R.style.dialogStyleByGeneral, false, true, Gravity.CENTER, title, dealPrice + "云豆", new BaseDialog.OnClickListener() {
                        @Override
                        public void onDialogClick(int clickPoint) {
                            if (clickPoint == 1) {//TODO 点击立即兑换
                                requestCloudDataKidneyBeanPayInfo();
                            }
                        }
                    });
                } else {//TODO 若果不够
                    //TODO 跳转到云豆充值界面
                    ToastUtil.show(getResources().getString(R.string.txt_course_introduction_toast_1));
                    startActivity(Action.getActionName(Action.OPEN_YUNDOU_RECHARGE_CUSTOM_PAGE), null);
                }
            }
        }
    }

    /**
     * @function 判断是否为会员
     */
    private void setisVip() {
        // Hides the open-VIP button for members and shows it otherwise; it runs at start and on
        // event 7.
        if (JniDataUtils.isVip()) {
            ViewUtils.setViewVisibility(tvClouddataDetailsDredge, false);
        } else {
            ViewUtils.setViewVisibility(tvClouddataDetailsDredge, true);
        }
    }


    /**
     * @function 切换收藏状态
     */
    private void setIsShouCang() {
        // The icon, text and success dialog change first, then the request is sent; the request's
        // result does not change them again.
        if (isShouCang) {
            isShouCang = false;
            setNoShouCangUi();
            BaseDialog.createDialog(this, R.layout.dialog_state_all, R.style.dialogStyleState, Gravity.CENTER, R.mipmap.yzl_icon_chenggong, getResources().getString(R.string.txt_dialog_text_4));
        } else {
            isShouCang = true;
            setShouCangUi();
            BaseDialog.createDialog(this, R.layout.dialog_state_all, R.style.dialogStyleState, Gravity.CENTER, R.mipmap.yzl_icon_chenggong, getResources().getString(R.string.txt_dialog_text_3));
        }
        requestCloudDataCollectionInfo();
    }

    /**
     * Shared by the details callback and the toggle, so both show the same collected look.
     */
    private void setShouCangUi() {
        ivClouddataDetailsShouCang.setImageResource(R.mipmap.yzl_icon_yishoucang);
        tvClouddataDetailsShouCang.setText(R.string.txt_cloudData_details_text_14);
    }

    private void setNoShouCangUi() {
        ivClouddataDetailsShouCang.setImageResource(R.mipmap.yzl_icon_shoucang);
        tvClouddataDetailsShouCang.setText(R.string.txt_cloudData_details_text_11);
    }
}

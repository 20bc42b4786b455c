/*
 * Shows one cloud-college course's introduction: its name, summary, details, price, favorite state
 * and the sign-up and study buttons. The content comes from an object handed to setData, and
 * initData draws it. initData also copies isBuy, isPay, courxseId, title and dealPrice into fields
 * that the click handlers read. Until initData has run for a details entity, courxseId is null and
 * the favorite and sign-up requests stop early. Clicks go through onViewClicked to the favorite
 * toggle, setApplyClick or the VIP page, and presenter replies return through the
 * InstituteOfCloudView callbacks, of which only the collection and bean-payment ones act here.
 */
package com.obdatec.zhujianyun.ui.instituteofcloud.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.BaseFragment;
import com.obdatec.zhujianyun.lib.base.dialog.BaseDialog;
import com.obdatec.zhujianyun.lib.bean.CourseCatalogListEntity;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudApplyCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudClassIfyEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudDetailsEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudKidneyBeanPayCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudListEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudListSerchEntity;
import com.obdatec.zhujianyun.lib.bean.SelectCollegeCourseEntity;
import com.obdatec.zhujianyun.lib.bean.ZhuJinyunBannerEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.InstituteOfCloudPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.InstituteOfCloudView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.ui.instituteofcloud.activity.InstituteOfCloudDetailsActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Fragment backed by InstituteOfCloudPresenter that also serves as that presenter's view, so the
 * many empty callbacks exist only to satisfy the interface.
 */
public class CourseIntroductionFragment extends BaseFragment<InstituteOfCloudPresenter>implements InstituteOfCloudView {
    private final String TAG=CourseIntroductionFragment.class.getSimpleName();
    @BindView (R.id.tv_course_introduction_name)
    TextView tvCourseIntroductionName;//课程介绍 名字
    @BindView (R.id.tv_course_introduction_person_number)
    TextView tvCourseIntroductionPersonNumber;//课程介绍 人数
    @BindView (R.id.tv_course_introduction_hour_number)
    TextView tvCourseIntroductionHourNumber;//课程介绍 课时
    @BindView (R.id.tv_course_introduction_yundou_number)
    TextView tvCourseIntroductionYundouNumber;//课程介绍 云豆 数量
    @BindView (R.id.tv_course_introduction_yundou_number_text)
    TextView tvCourseIntroductionYundouNumberText;//课程介绍 云豆
    @BindView (R.id.tv_course_introduction_yundou_rmb)
    TextView tvCourseIntroductionYundouRmb;//课程介绍 云豆折合成人民币
    @BindView (R.id.tv_course_introduction_no_pay)
    TextView tvCourseIntroductionNoPay;//课程介绍  免费

    @BindView (R.id.iv_course_introduction_shoucang)
    ImageView ivCourseIntroductionShoucang;//课程介绍 收藏 的图片
    @BindView (R.id.tv_course_introduction_shoucang)
    TextView tvCourseIntroductionShoucang;//课程介绍 收藏 的文字
    @BindView (R.id.ll_course_introduction_lijibaoming)
    LinearLayout llCourseIntroductionLijibaoming;//课程介绍 立即报名
    @BindView (R.id.ll_course_introduction_lijixuexi)
    LinearLayout llCourseIntroductionLijixuexi;
    //    课程介绍 立即学习
    @BindView (R.id.tv_ll_course_introduction_dredge)
    TextView tvLlCourseIntroductionDredge;
    //    开通
    @BindView (R.id.tv_course_introduction_xiangqing)
    TextView tvCourseIntroductionXiangqing;//课程详情  详情

    @BindView (R.id.tv_course_introduction_gaishu)
    TextView tvCourseIntroductionGaishu;//课程简介

    /**
     * Raw object kept from setData; initData draws nothing unless it is an
     * InstituteOfCloudDetailsEntity.
     */
    private Object data;

    /**
     * Local favorite state, flipped at once on click before the server request is sent.
     */
    private boolean isShouCang;//是否收藏
    /**
     * Copy of the server flag read by the sign-up path: 0 not signed up, 1 signed up.
     */
    private int isBuy;
    /**
     * Copy of the server flag: 0 free, 1 paid; setApplyClick chooses its path from it.
     */
    private int isPay;
    /**
     * Set true only when the user confirms the bean-payment dialog, which makes the pay request
     * carry a bean count; a null pay reply sets it back to false.
     */
    private boolean isBuyClass;//是否购买课程
    private String courxseId,title;
    /**
     * Course price in beans; initData stores 0 when the server value is null or not positive.
     */
    private Integer dealPrice;
    /**
     * Arguments are left empty; course content arrives later through setData.
     */
    public static CourseIntroductionFragment newInstance() {
        Bundle bundle = new Bundle();
        CourseIntroductionFragment fragment = new CourseIntroductionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_course_introduction;
    }
    @Override
    public void initParams() {

    }
    @Override
    public void initView(View view) {
        // Shows or hides the open-VIP button as soon as the view exists.
        setisVip();
    }
    @Override
    public void initViewListener() {

    }
    @OnClick ({2131297642,R.id.ll_course_introduction_shoucang,R.id.ll_course_introduction_lijibaoming,R.id.ll_course_introduction_lijixuexi,R.id.tv_ll_course_introduction_dredge
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_course_introduction_shoucang://点击收藏
                // When the user manager reports that login is required, the click is dropped.
                if (App.getUserManager().isToLoginActivity(activity)) {
                    return;
                }
                setIsShouCang();
                break;
            case R.id.ll_course_introduction_lijibaoming://点击立即报名
                if (App.getUserManager().isToLoginActivity(activity)) {
                    return;
                }
                setApplyClick();
                break;
            case R.id.ll_course_introduction_lijixuexi://点击学习
                // The study action lives in the host activity, so the click does nothing under any
                // other host.
                if (activity instanceof InstituteOfCloudDetailsActivity) {
                    ((InstituteOfCloudDetailsActivity) activity).setStartVideo();
                }
                break;
            case R.id.tv_ll_course_introduction_dredge://立即开通
                if (App.getUserManager().isToLoginActivity(activity)) {
                    return;
                }

                   // Opens the VIP page by action name with no extras.
                   startActivity(Action.getActionName(Action.OPEN_VIP_PAGE), null);
                 break;

        }
    }
    @Override
    protected void initData() {
        // Reads every value from the stored details entity: it sets the texts, then the favorite
        // and button states, then the price block, and last the fields that the click handlers
        // use.
        if (data instanceof InstituteOfCloudDetailsEntity) {
            if(data==null){
             return;
            }
            //云课课程 详情
            if (!TextUtils.isEmpty(((InstituteOfCloudDetailsEntity) data).getTitle())) {
                tvCourseIntroductionName.setText(((InstituteOfCloudDetailsEntity) data).getTitle());//课程名
            }
            if (!TextUtils.isEmpty(((InstituteOfCloudDetailsEntity) data).getIntroduce())) {
                tvCourseIntroductionGaishu.setText(((InstituteOfCloudDetailsEntity) data).getIntroduce());//课程概述
            }
            if (!TextUtils.isEmpty(((InstituteOfCloudDetailsEntity) data).getDetails())) {
                tvCourseIntroductionXiangqing.setText(((InstituteOfCloudDetailsEntity) data).getDetails());//课程详情
            }
            // An isCollect value other than 0 or 1 leaves both the favorite flag and its UI as
            // they were.
            if (((InstituteOfCloudDetailsEntity) data).getIsCollect() == 1) {//isCollect (1、已收藏；0、未收藏)
                isShouCang = true;
                setShouCangUi();
            } else if (((InstituteOfCloudDetailsEntity) data).getIsCollect() == 0) {
                isShouCang = false;
                setNoShouCangUi();
            }
            if (((InstituteOfCloudDetailsEntity) data).getIsBuy() == 1) {//isBuy (0、未报名 1、已报名)
                ViewUtils.setViewVisibility(llCourseIntroductionLijibaoming,false);
                ViewUtils.setViewVisibility(llCourseIntroductionLijixuexi,true);
            } else if (((InstituteOfCloudDetailsEntity) data).getIsBuy() == 0) {
                ViewUtils.setViewVisibility(llCourseIntroductionLijibaoming,true);
                ViewUtils.setViewVisibility(llCourseIntroductionLijixuexi,false);
            } else {
                ViewUtils.setViewVisibility(llCourseIntroductionLijibaoming,false);
                ViewUtils.setViewVisibility(llCourseIntroductionLijixuexi,false);
            }
            //isPay 是否需要付费，0免费，1收费
            if (((InstituteOfCloudDetailsEntity) data).getIsPay() == 0) {
                ViewUtils.setViewVisibility(tvCourseIntroductionNoPay,true);
                ViewUtils.setViewVisibility(tvCourseIntroductionYundouNumber,false);
                ViewUtils.setViewVisibility(tvCourseIntroductionYundouNumberText,false);
                tvCourseIntroductionYundouRmb.setVisibility(View.GONE);

            } else if (((InstituteOfCloudDetailsEntity) data).getIsPay() == 1) {//收费
                ViewUtils.setViewVisibility(tvCourseIntroductionNoPay,false);
                ViewUtils.setViewVisibility(tvCourseIntroductionYundouNumber,true);
                ViewUtils.setViewVisibility(tvCourseIntroductionYundouNumberText,true);
                // The RMB line appears only for a positive price; a null or zero price shows "0"
                // and hides it.
                if(((InstituteOfCloudDetailsEntity) data).getDealPrice()!=null && ((InstituteOfCloudDetailsEntity) data).getDealPrice()>0){
                    tvCourseIntroductionYundouNumber.setText(""+((InstituteOfCloudDetailsEntity) data).getDealPrice());//价格
                    tvCourseIntroductionYundouRmb.setVisibility(View.VISIBLE);
                    // The price is divided by 100 and rounded half-up to two places, so for
                    // example 1250 beans gives 12.5 and is shown as 12.50 in the red span.
                    double price= Double.parseDouble(""+((InstituteOfCloudDetailsEntity) data).getDealPrice())/100;
                    BigDecimal bigDecimal=new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP);
                    tvCourseIntroductionYundouRmb.setText(Html.fromHtml("(折合 <font color='#FF3737'>￥ "+bigDecimal+"</font><font color='#333333'>)</font>"));
                }else {
                    tvCourseIntroductionYundouNumber.setText("0");
                    tvCourseIntroductionYundouRmb.setVisibility(View.GONE);
                }
            } else {
                ViewUtils.setViewVisibility(tvCourseIntroductionNoPay,false);
                ViewUtils.setViewVisibility(tvCourseIntroductionYundouNumber,false);
                ViewUtils.setViewVisibility(tvCourseIntroductionYundouNumberText,false);
            }
            isBuy=((InstituteOfCloudDetailsEntity) data).getIsBuy();
            isPay=((InstituteOfCloudDetailsEntity) data).getIsPay();
            courxseId=((InstituteOfCloudDetailsEntity) data).getId();
            // Applies the same null-or-positive rule as the display, so dealPrice is not null for
            // the later unboxing comparisons.
            if(((InstituteOfCloudDetailsEntity) data).getDealPrice()!=null && ((InstituteOfCloudDetailsEntity) data).getDealPrice()>0){
                dealPrice=((InstituteOfCloudDetailsEntity) data).getDealPrice();
            }else {
                dealPrice=0;
            }

            title=((InstituteOfCloudDetailsEntity) data).getTitle();



        }
    }

    @Override
    public void setData(Object data) {
        // Only stores the object; nothing is drawn until initData runs.
        super.setData(data);
        this.data=data;

    }
    @Override
    protected InstituteOfCloudPresenter providePresenter() {
        return new InstituteOfCloudPresenter();
    }
    @Override
    public Context context() {
        // getActivity returns null when the fragment is not attached.
        return getActivity();
    }
    @Override
    public void onEventMainThread(EventBusBean eventBusBean) {
        super.onEventMainThread(eventBusBean);
        // Events with id 7 make the fragment re-check VIP status and update the open-VIP button.
        if (eventBusBean.getEventId() == 7) {
            setisVip();
        }
    }

    @Override
    public void getInstituteOfCloudDetailsInfo(InstituteOfCloudDetailsEntity data) {

    }
    @Override
    public void getCollegeCollectionInfo(Integer data) {
        // A null reply is ignored, and per the comment 0 means not collected, which sends a
        // no-collect event; other values do nothing here.
        if (data == null) {
            return;
        }
        if (data==0) {//0、未收藏
            JniDataUtils.sendEventInstituteOfCloudNoCollectSuccess(getActivity());
        }

    }
    @Override
    public void getInstituteOfCloudApplyInfo(String data) {

    }
    @Override
    public void getAZhuJianYunBnaaerInfo(ArrayList<ZhuJinyunBannerEntity> list) {

    }
    @Override
    public void getSelectCollegeCourseInfo(ArrayList<SelectCollegeCourseEntity> list) {

    }
    @Override
    public void getcourseListByConditionInfo(InstituteOfCloudListEntity data) {

    }
    @Override
    public void getInstituteOfCloudKidneyBeanPayInfo(ArrayList<String> list) {
        // A null list counts as failure: the purchase flag is cleared and a toast is shown.
        if (list == null) {
            isBuyClass=false;
            ToastUtil.show("报名失败！");
            return;
        }
        // On success a state dialog is shown, the sign-up button is swapped for study, and an
        // apply-success event is sent.
        BaseDialog.createDialog(getActivity(), R.layout.dialog_state_all, R.style.dialogStyleState, Gravity.CENTER, R.mipmap.yzl_icon_chenggong, getResources().getString(R.string.txt_dialog_text_25));
        ViewUtils.setViewVisibility(llCourseIntroductionLijibaoming,false);
        ViewUtils.setViewVisibility(llCourseIntroductionLijixuexi,true);
        JniDataUtils.sendEventInstituteOfCloudApplySuccess(getActivity());
    }
    @Override
    public void getcourseListByConditionSerchInfo(ArrayList<InstituteOfCloudListSerchEntity> list) {

    }
    @Override
    public void getcourseCategoryListInfo(ArrayList<InstituteOfCloudClassIfyEntity> list) {

    }
    /**
     * Refreshes the favorite, sign-up/study and VIP button views from a freshly fetched entity,
     * using the same value rules as initData, but leaves isBuy, isPay, dealPrice and the other
     * stored fields untouched.
     */
    public void setLoginData(InstituteOfCloudDetailsEntity list ) {
        if (list.getIsCollect() == 1) {//isCollect (1、已收藏；0、未收藏)
            isShouCang = true;
            setShouCangUi();
        } else if (list.getIsCollect() == 0) {
            isShouCang = false;
            setNoShouCangUi();
        }
        if (list.getIsBuy() == 1) {//isBuy (0、未报名 1、已报名)
            ViewUtils.setViewVisibility(llCourseIntroductionLijibaoming,false);
            ViewUtils.setViewVisibility(llCourseIntroductionLijixuexi,true);
        } else if (list.getIsBuy() == 0) {
            ViewUtils.setViewVisibility(llCourseIntroductionLijibaoming,true);
            ViewUtils.setViewVisibility(llCourseIntroductionLijixuexi,false);
        } else {
            ViewUtils.setViewVisibility(llCourseIntroductionLijibaoming,false);
            ViewUtils.setViewVisibility(llCourseIntroductionLijixuexi,false);
        }
        setisVip();
    }
    @Override
    public void getCourseCatalogListInfo(ArrayList<CourseCatalogListEntity> list) {

    }
    /**
     * Picks a sign-up path from isPay. Free courses and VIP users go straight to the request.
     * Other users of a paid course have their bean balance compared with dealPrice: a balance of
     * 500 against a price of 300 opens a confirm dialog showing the title and "300云豆", while a
     * balance of 200 shows a toast and opens the recharge page. An isPay other than 0 or 1 does
     * nothing.
     */
    public void setApplyClick(){
        if(isPay == 0) {
            requestInstituteOfCloudKidneyBeanPayInfo();//报名
        }else if(isPay == 1){
            //isPay (0、免费 1、付费)
            if(JniDataUtils.isVip()){
                requestInstituteOfCloudKidneyBeanPayInfo();//报名
            } else {
                if (App.getUserRccpBeans() >= dealPrice ) {//云豆是否足够
                    BaseDialog.createDialog(getActivity(), R.layout.dialog_kidneybean_all, R.style.dialogStyleByGeneral, false, true, Gravity.CENTER, title , dealPrice + "云豆", new BaseDialog.OnClickListener() {
                        @Override
                        public void onDialogClick(int position) {
                            // Only position 1 confirms; it marks a purchase so the request
                            // includes the bean count.
                            if (position == 1) {
                                isBuyClass = true;
                                requestInstituteOfCloudKidneyBeanPayInfo();//报名
                            }
                        }


                    });
                } else {
                    ToastUtil.show(getResources().getString(R.string.txt_course_introduction_toast_1));
                    startActivity(Action.getActionName(Action.OPEN_YUNDOU_RECHARGE_CUSTOM_PAGE), null);//云豆充值页面
                }
            }
        }
    }
    @Override
    public void failure(Throwable e) {

    }
    @Override
    public void faild(Throwable e) {

    }
    //收藏
    private void requestCollegeCollectionInfoInfo() {
        // Each guard returns silently: no network, no presenter yet, or no course id from
        // initData.
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        if(TextUtils.isEmpty(courxseId)){
          return;
        }
        presenter.getCollegeCollectionInfo(courxseId);
    }
    /**
     * Builds apply parameters only when id and title are non-empty and the price is positive;
     * otherwise nothing is sent.
     */
    private void requestInstituteOfCloudApplyInfo() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        InstituteOfCloudApplyCanShuEntity canShuEntity=new InstituteOfCloudApplyCanShuEntity();
        if(!TextUtils.isEmpty(courxseId) && !TextUtils.isEmpty(title) && dealPrice > 0){
            canShuEntity.setCourseId(courxseId);
            canShuEntity.setBeansNum(dealPrice);
            canShuEntity.setCourseName(title);
        } else {
            return;
        }
        presenter.getInstituteOfCloudApplyInfo(canShuEntity);
    }
    /**
     * Sends the sign-up or bean-payment request once network, login and presenter checks pass,
     * filling the parameters from the stored course fields.
     */
    private void requestInstituteOfCloudKidneyBeanPayInfo() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (App.getUserManager().isToLoginActivity(activity)) {
            return;
        }
        if (presenter == null) {
            return;
        }
        InstituteOfCloudKidneyBeanPayCanShuEntity canShuEntity=new InstituteOfCloudKidneyBeanPayCanShuEntity();
        // Only the else branch acts: a missing id or title shows a failure toast and sends
        // nothing.
        if(!TextUtils.isEmpty(courxseId) && !TextUtils.isEmpty(title)){

        } else {
            ToastUtil.show("报名失败！");
            return;
        }
        // When not yet signed up, free courses and VIP users get the id and name filled in; paid
        // non-VIP users are handed back to setApplyClick, which opens the bean dialog or the
        // recharge page.
        if (isBuy==0){
            //报名
            if(isPay == 1 ) {
                if (JniDataUtils.isVip()) {
                    canShuEntity.setCourseId(courxseId);
                    canShuEntity.setCourseName(title);
                } else {
                    setApplyClick();
                }
            } else {
                //免费
                canShuEntity.setCourseId(courxseId);
                canShuEntity.setCourseName(title);
            }

        }
        // After a confirmed purchase the id, name and bean count are all set.
        if (isBuyClass){
            //购买
            canShuEntity.setCourseId(courxseId);
            canShuEntity.setCourseName(title);
            canShuEntity.setBeansNum(dealPrice);
        }
        // Sent with whatever fields the branches above filled in.
        presenter.getInstituteOfCloudKidneyBeanPayInfo(canShuEntity);
    }
    //是否vip 隐藏开通按钮
    private void setisVip() {
        // VIP users do not see the open-VIP button; all other users do.
        if(JniDataUtils.isVip()){
            ViewUtils.setViewVisibility(tvLlCourseIntroductionDredge,false);
        }else {
            ViewUtils.setViewVisibility(tvLlCourseIntroductionDredge,true);
        }
    }

    //设置收藏
    private void setIsShouCang() {
        // Toggles the favorite state at once and shows the matching state dialog, then asks the
        // server to record the change; nothing happens offline or before a course id is known.
        if (!JniDataUtils.isNetworkAvailable() || TextUtils.isEmpty(courxseId)) {
            return;
        }
        if (isShouCang) {//已收藏
            isShouCang = false;
            setNoShouCangUi();
            BaseDialog.createDialog(getActivity(), R.layout.dialog_state_all, R.style.dialogStyleState, Gravity.CENTER, R.mipmap.yzl_icon_chenggong, getResources().getString(R.string.txt_dialog_text_4));
        } else {//未收藏
            isShouCang = true;
            setShouCangUi();
            BaseDialog.createDialog(getActivity(), R.layout.dialog_state_all, R.style.dialogStyleState, Gravity.CENTER, R.mipmap.yzl_icon_chenggong, getResources().getString(R.string.txt_dialog_text_3));
        }
        // The reply arrives in getCollegeCollectionInfo, which does not revert this UI change.
        requestCollegeCollectionInfoInfo();
    }
    //已收藏
    private void setShouCangUi() {
        // Icon and label are set together so they always show the same state.
        ivCourseIntroductionShoucang.setImageResource(R.mipmap.yzl_icon_yishoucang);
        tvCourseIntroductionShoucang.setText(R.string.txt_course_introduction_text_9);
    }
    //未收藏
    private void setNoShouCangUi() {
        // The not-favorited counterpart of setShouCangUi, used for both initial display and
        // toggling.
        ivCourseIntroductionShoucang.setImageResource(R.mipmap.yzl_icon_shoucang);
        tvCourseIntroductionShoucang.setText(R.string.txt_course_introduction_text_8);
    }


}

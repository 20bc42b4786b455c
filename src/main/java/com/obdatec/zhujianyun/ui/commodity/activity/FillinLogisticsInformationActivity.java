/*
 * Defines an activity that hands its layout id to the base class, has about thirty views from that
 * layout bound into its fields, then sets up the title bar and fills the spinner with a fixed
 * list. The bound fields are null until binding has run. initView, initListener and initData all
 * read those fields, so they depend on running after the layout is set and bound. No presenter is
 * created. No method here reads what the user types, so input stays in the views.
 */
package com.obdatec.zhujianyun.ui.commodity.activity;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

public class FillinLogisticsInformationActivity extends MVPBaseActivity {

    @BindView(R.id.pt_fill_in_logistics_information)
    PageTitleView pageTitleView;
    @BindView(R.id.iv_fill_inLogistics_information_picture)
    AppCompatImageView ivFillInLogisticsInformationPicture;
    @BindView(R.id.tv_fill_inLogistics_information_name)
    AppCompatTextView tvFillInLogisticsInformationName;
    @BindView(R.id.tv_fill_inLogistics_information_number)
    AppCompatTextView tvFillInLogisticsInformationNumber;
    @BindView(R.id.tv_fill_inLogistics_information_colour)
    AppCompatTextView tvFillInLogisticsInformationColour;
    @BindView(R.id.tv_fill_inLogistics_information_size)
    AppCompatTextView tvFillInLogisticsInformationSize;
    @BindView(R.id.tv_fill_inLogistics_information_specification)
    AppCompatTextView tvFillInLogisticsInformationSpecification;
    @BindView(R.id.tv_fill_inLogistics_information_inventory)
    AppCompatTextView tvFillInLogisticsInformationInventory;
    @BindView(R.id.tv_fill_inLogistics_information_price)
    AppCompatTextView tvFillInLogisticsInformationPrice;
    @BindView(R.id.v_fillin_logistics_information_view1)
    View vFillinLogisticsInformationView1;
    @BindView(R.id.tv_fillin_logistics_information_text1)
    AppCompatTextView tvFillinLogisticsInformationText1;
    @BindView(R.id.tv_fillin_logistics_information_sh_name)
    AppCompatTextView tvFillinLogisticsInformationShName;
    @BindView(R.id.tv_fillin_logistics_information_text2)
    AppCompatTextView tvFillinLogisticsInformationText2;
    @BindView(R.id.tv_fillin_logistics_information_sh_phone)
    AppCompatTextView tvFillinLogisticsInformationShPhone;
    @BindView(R.id.tv_fillin_logistics_information_text3)
    AppCompatTextView tvFillinLogisticsInformationText3;
    @BindView(R.id.tv_fillin_logistics_information_sh_site)
    AppCompatTextView tvFillinLogisticsInformationShSite;
    @BindView(R.id.tv_fillin_logistics_information_text4)
    AppCompatTextView tvFillinLogisticsInformationText4;
    @BindView(R.id.tv_fillin_logistics_information_sh_remark)
    AppCompatTextView tvFillinLogisticsInformationShRemark;
    @BindView(R.id.tv_fillin_logistics_information_text5)
    AppCompatTextView tvFillinLogisticsInformationText5;
    /**
     * The edit fields and the spinner below hold the user's input; no method in this class reads
     * their content.
     */
    @BindView(R.id.et_fillin_logistics_information_sh_name)
    AppCompatEditText etFillinLogisticsInformationShName;
    @BindView(R.id.tv_fillin_logistics_information_text6)
    AppCompatTextView tvFillinLogisticsInformationText6;
    @BindView(R.id.et_fillin_logistics_information_sh_phone)
    AppCompatEditText etFillinLogisticsInformationShPhone;
    @BindView(R.id.tv_fillin_logistics_information_text7)
    AppCompatTextView tvFillinLogisticsInformationText7;
    @BindView(R.id.et_fillin_logistics_information_sh_site)
    AppCompatEditText etFillinLogisticsInformationShSite;
    @BindView(R.id.tv_fillin_logistics_information_text8)
    AppCompatTextView tvFillinLogisticsInformationText8;
    @BindView(R.id.sp_fillin_logistics_information_logistics_platform)
    AppCompatSpinner spFillinLogisticsInformationLogisticsPlatform;
    @BindView(R.id.tv_fillin_logistics_information_text9)
    AppCompatTextView tvFillinLogisticsInformationText9;
    @BindView(R.id.et_fillin_logistics_information_sh_trackingnumber)
    AppCompatEditText etFillinLogisticsInformationShTrackingnumber;
    @BindView(R.id.ncv_application_For_drawback_view)
    NestedScrollView ncvApplicationForDrawbackView;

    /**
     * Returns null, so no presenter object is attached to this screen.
     */
    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_fill_in_logistics_information;
    }

    /**
     * Runs the parent's status-bar setup first, then applies the primary color, so this color is
     * the one left in effect.
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setImmersionBar( R.color.colorPrimary);
    }

    /**
     * setTitleName and setTitletextRightButton are each called twice, first with text from a
     * string resource and then with an int color, so each call goes to a different overload of the
     * same method name.
     */
    @Override
    protected void initView() {

        // 顶部标题栏
        pageTitleView.setTitleName(getResources().getString(R.string.txt_fill_in_logistics_information_text1));
        //标题颜色
        pageTitleView.setTitleName(getResources().getColor(R.color.white));
        //标题背景色
        pageTitleView.setTitleBackgroundColor(getResources().getColor(R.color.color_fill_in_logistics_information_text1));


        //是否有返回按钮，没有就是隐藏
        pageTitleView.setBackViewBg(true, true);
        //是否有右边文字
        pageTitleView.setTitleTextAndImageRightButton(true);
        //右边文字转换
        pageTitleView.setTitletextRightButton(getResources().getString(R.string.txt_fill_in_logistics_information_text2));
        //颜色转换
        pageTitleView.setTitletextRightButton(getResources().getColor(R.color.white));

    }

    /**
     * Registers an anonymous listener for the title bar's button; pageTitleView must already be
     * bound here or this call fails on a null field.
     */
    @Override
    protected void initListener() {

        pageTitleView.setOnButtonViewClickListener(new PageTitleView.OnButtonViewClickListener() {
            @Override
            public void onButtonClick() {

            }
        });
    }

    /**
     * Builds an adapter over a six-item array, with the support library's simple dropdown item
     * layout for each row; the spinner shows position 0 until the user picks another item.
     */
    @Override
    protected void initData() {

        //初始化列表数据
        final String[] strings = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
//简单适配器
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, strings);
//将适配器设置在spinner上
        spFillinLogisticsInformationLogisticsPlatform.setAdapter(arrayAdapter);
    }

    @Override
    public void initParams() {

    }

    @Override
    public void failure(Throwable e) {

    }

    /**
     * Returns the activity itself as the Context the base contract asks for.
     */
    @Override
    public Context context() {
        return this;
    }
}

/*
 * Shows a fixed help screen whose image and text rows each open another page through actions named
 * by Action.getActionName. ButterKnife fills the annotated view fields and sends every click on
 * the listed ids to onViewClicked. onViewClicked puts a fresh Bundle in the shared field and hands
 * off to setIntBudle or setBundle, which add extras and start the target page. No presenter is
 * used, and the base lifecycle hooks are left empty.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;

public class HelpActivity extends MVPBaseActivity {

    @BindView(R.id.rl_help_us_fnish)
    RelativeLayout rlHelpUsFnish;
    @BindView(R.id.iv_help_us_fnish)
    ImageView ivHelpUsFnish;
    @BindView(R.id.rl_help_us_layout_title)
    RelativeLayout rlHelpUsLayoutTitle;
    @BindView(R.id.v_help_us_view1)
    View vHelpUsView1;
    @BindView(R.id.rl_help_us_layout_title2)
    TextView rlHelpUsLayoutTitle2;
    /**
     * Shared by onViewClicked and the two helpers; it is replaced on each click, so extras from an
     * earlier tap never carry into the next launch.
     */
    Bundle bundle;
    @BindView(R.id.img_help_zhiliangsi)
    ImageView imgHelpZhiliangsi;
    @BindView(R.id.img_help_zhujianyun)
    ImageView imgHelpZhujianyun;
    @BindView(R.id.ll_help_layout_lin)
    LinearLayout llHelpLayoutLin;
    @BindView(R.id.rl_help_text3)
    TextView rlHelpText3;
    @BindView(R.id.text_help_text4)
    TextView textHelpText4;
    @BindView(R.id.rl_help_layout_text4)
    RelativeLayout rlHelpLayoutText4;
    @BindView(R.id.v_help_us_view2)
    View vHelpUsView2;
    @BindView(R.id.text_help_text5)
    TextView textHelpText5;
    @BindView(R.id.rl_help_layout_text5)
    RelativeLayout rlHelpLayoutText5;
    @BindView(R.id.v_help_us_view3)
    View vHelpUsView3;
    @BindView(R.id.text_help_text6)
    TextView textHelpText6;
    @BindView(R.id.rl_help_layout_text6)
    RelativeLayout rlHelpLayoutText6;
    @BindView(R.id.v_help_us_view4)
    View vHelpUsView4;
    @BindView(R.id.text_help_text7)
    TextView textHelpText7;
    @BindView(R.id.rl_help_layout_text7)
    RelativeLayout rlHelpLayoutText7;
    @BindView(R.id.v_help_us_view6)
    View vHelpUsView6;
    @BindView(R.id.text_help_text8)
    TextView textHelpText8;
    @BindView(R.id.text_help_text9)
    TextView textHelpText9;
    @BindView(R.id.bt_help_button)
    Button btHelpButton;
    @BindView(R.id.rl_help_layout_text8)
    RelativeLayout rlHelpLayoutText8;

    @Override
    public void initParams() {

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView() {

    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    protected BasePresenter providePresenter() {
        // No presenter backs this screen; the help content is fixed in code and layout.
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void failure(Throwable e) {

    }


    /**
     * These eight ids are the ones the generated binding wires to this method;
     * rl_help_layout_text8 and the text views are bound but not clickable. Any other id falls to
     * the default branch and does nothing.
     */
    @OnClick({R.id.bt_help_button, R.id.rl_help_us_layout_title, R.id.img_help_zhiliangsi, R.id.img_help_zhujianyun, R.id.rl_help_layout_text4, R.id.rl_help_layout_text5, R.id.rl_help_layout_text6, R.id.rl_help_layout_text7})
    public void onViewClicked(View view) {
        bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_help_us_layout_title:
                // Tapping the title row ends the activity instead of opening a page.
                finish();
                break;
            case R.id.img_help_zhiliangsi:
                // Both images open the same classification page and differ only by the int passed:
                // 0 for img_help_zhiliangsi, 1 for img_help_zhujianyun.
                setIntBudle(0);
                break;
            case R.id.img_help_zhujianyun:
                setIntBudle(1);
                break;
            case R.id.bt_help_button:
                // The feedback page gets no extras, so null is passed rather than the bundle just
                // created.
                startActivity(Action.getActionName(Action.OPEN_FEED_BACK_PAGE), null);
                break;
            case R.id.rl_help_layout_text4:
                // Each help row sends its visible label as the title and a fixed answer string as
                // the body, so editing a row's text in the layout also changes the details page
                // title.
                setBundle(textHelpText4.getText().toString(),
                        "点击【我的】用户昵称或头像，进入个人资料页，点击【修改密码】，输入新手机号的验证码及新密码修改密码。");

                break;
            case R.id.rl_help_layout_text5:
                setBundle(textHelpText5.getText().toString(),
                        "新分配的账号首次登录时需完善个人信息及更改密码。");
                break;
            case R.id.rl_help_layout_text6:
                setBundle(textHelpText6.getText().toString(),
                        "1.请严格按照导入模板中示例的格式进行输入，带有下拉框的字段请不要复制输入，选择下拉框中选择，有关时间的输入请复制示例中的时间进行粘贴更改操作；\n" +
                                "2.模板示例中的内容不可以更改；");
                break;
            case R.id.rl_help_layout_text7:
                setBundle(textHelpText7.getText().toString(),
                        "点击【我的】，点击【我的云豆】，选择相应的云豆数进行充值。");
                break;
            default:
                break;
        }
    }

    /**
     * Stores the chosen index under bundle_intValue and starts the classification page; the
     * receiving page must read the same key.
     */
    private void setIntBudle(int i) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt("bundle_intValue", i);
        startActivity(Action.getActionName(Action.OPEN_QUESTION_CLASSIFIATION_PAGE),bundle);
    }

    /**
     * The title becomes "bundle_value" and the content (the body) becomes "bundle_value2" for
     * the question details page.
     */
    private void setBundle(String title, String content) {
        // Called only from onViewClicked after the bundle is set, so the null guard matters only
        // for other callers.
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("bundle_value", title);
        bundle.putString("bundle_value2", content);
        startActivity(Action.getActionName(Action.OPEN_QUESTION_DETAILS_PAGE),bundle);
    }
    
    
}

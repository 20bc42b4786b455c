/*
 * Shows a help screen with one of two lists of common questions, chosen by an integer passed in
 * the launching intent's extras bundle. initParams stores that integer in questionType, and
 * initView reads it to set the title and pick which scroll view is shown. Tapping a question row
 * opens the details page with two strings: the row's label text as the title and a fixed answer
 * written in onViewClicked. The bundle read from the intent is reused to carry those strings, so
 * the details page also receives the launching extras.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;

public class QuestionClassifiationActivity extends MVPBaseActivity {
    /**
     * Holds the extras bundle from the launching intent. It stays null if the intent has none,
     * until the first question tap creates one. It is then reused as the argument bundle for every
     * details page opened from this screen.
     */
    private Bundle bundle;
    /**
     * Selects which question list is shown. 0 picks the first list and 1 picks the second. It
     * stays 0 when the intent or its bundle is missing.
     */
    private int questionType;

    /**
     * Title bar views: the back row and the screen title.
     */
    @BindView(R.id.rl_deta_fnish)
    RelativeLayout rlDetaFnish;
    @BindView(R.id.img_deta_fnish)
    ImageView imgDetaFnish;
    @BindView(R.id.details_title)
    TextView detailsTitle;
    @BindView(R.id.rl_deta_layout_title)
    RelativeLayout rlDetaLayoutTitle;
    /**
     * Rows of the first question list, inside scrollDetailsLayout. Each clickable row is paired
     * with the TextView whose text becomes the details page title.
     */
    @BindView(R.id.details_text_title)
    TextView detailsTextTitle;
    @BindView(R.id.details_text1)
    TextView detailsText1;
    @BindView(R.id.deta_view)
    View detaView;
    @BindView(R.id.rl_details_layout_text)
    RelativeLayout rlDetailsLayoutText;
    @BindView(R.id.details_text_title1)
    TextView detailsTextTitle1;
    @BindView(R.id.deta_view2)
    View detaView2;
    @BindView(R.id.details_text4)
    TextView detailsText4;
    @BindView(R.id.deta_view3)
    View detaView3;
    @BindView(R.id.rl_details_layout_text3)
    RelativeLayout rlDetailsLayoutText3;
    @BindView(R.id.details_text_title2)
    TextView detailsTextTitle2;
    @BindView(R.id.details_text7)
    TextView detailsText7;
    @BindView(R.id.deta_view5)
    View detaView5;
    @BindView(R.id.rl_details_layout_text6)
    RelativeLayout rlDetailsLayoutText6;
    @BindView(R.id.scroll_details_layout)
    ScrollView scrollDetailsLayout;

    /**
     * Rows of the second question list, inside scrollDetailsLayout1. Each vgRlDetailsLayoutTextN
     * row is paired with vgDetailsText(N+1), whose text is passed as the title.
     */
    @BindView(R.id.vg_deta_view)
    View vgDetaView;
    @BindView(R.id.vg_details_text_title)
    TextView vgDetailsTextTitle;
    @BindView(R.id.vg_deta_view1)
    View vgDetaView1;
    @BindView(R.id.vg_details_text1)
    TextView vgDetailsText1;
    @BindView(R.id.vg_rl_details_layout_text)
    RelativeLayout vgRlDetailsLayoutText;
    @BindView(R.id.vg_deta_view2)
    View vgDetaView2;
    @BindView(R.id.vg_details_text2)
    TextView vgDetailsText2;
    @BindView(R.id.vg_rl_details_layout_text1)
    RelativeLayout vgRlDetailsLayoutText1;
    @BindView(R.id.vg_deta_view3)
    View vgDetaView3;
    @BindView(R.id.vg_details_text3)
    TextView vgDetailsText3;
    @BindView(R.id.vg_rl_details_layout_text2)
    RelativeLayout vgRlDetailsLayoutText2;
    @BindView(R.id.vg_deta_view4)
    View vgDetaView4;
    @BindView(R.id.vg_details_text4)
    TextView vgDetailsText4;
    @BindView(R.id.vg_rl_details_layout_text3)
    RelativeLayout vgRlDetailsLayoutText3;
    @BindView(R.id.vg_deta_view5)
    View vgDetaView5;
    @BindView(R.id.vg_details_text5)
    TextView vgDetailsText5;
    @BindView(R.id.vg_rl_details_layout_text4)
    RelativeLayout vgRlDetailsLayoutText4;
    @BindView(R.id.vg_deta_view6)
    View vgDetaView6;
    @BindView(R.id.vg_details_text6)
    TextView vgDetailsText6;
    @BindView(R.id.vg_rl_details_layout_text5)
    RelativeLayout vgRlDetailsLayoutText5;
    @BindView(R.id.vg_details_text7)
    TextView vgDetailsText7;
    @BindView(R.id.vg_rl_details_layout_text6)
    RelativeLayout vgRlDetailsLayoutText6;
    @BindView(R.id.vg_details_text8)
    TextView vgDetailsText8;
    @BindView(R.id.vg_rl_details_layout_text7)
    RelativeLayout vgRlDetailsLayoutText7;
    @BindView(R.id.vg_details_text9)
    TextView vgDetailsText9;
    @BindView(R.id.vg_rl_details_layout_text8)
    RelativeLayout vgRlDetailsLayoutText8;
    @BindView(R.id.scroll_details_layout1)
    ScrollView scrollDetailsLayout1;


    @Override
    public void initParams() {
        // These early returns leave questionType at its default 0, so the first list is shown.
        if (getIntent() == null) {
            return;
        }
        bundle = getIntent().getBundleExtra("activity_bundle_extra");
        if (bundle == null) {
            return;
        }
        // Bundle.getInt returns 0 when the key is absent. A bundle without this key therefore also
        // selects the first list.
        questionType = bundle.getInt("bundle_intValue");

    }

    @Override
    protected void initView() {
        // Only 0 and 1 are handled. Any other value leaves the title text and both scroll views as
        // the layout declares them.
        if (questionType == 0) {
            detailsTitle.setText("勘察设计常见问题");
            // Exactly one list is made visible. GONE also removes the other list from layout, so
            // its rows take no space and get no taps.
            scrollDetailsLayout.setVisibility(View.VISIBLE);
            scrollDetailsLayout1.setVisibility(View.GONE);
        } else if (questionType == 1) {
            detailsTitle.setText("住建云常见问题");
            scrollDetailsLayout.setVisibility(View.GONE);
            scrollDetailsLayout1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_question_classification;
    }

    @Override
    protected BasePresenter providePresenter() {
        // No presenter is supplied, because the screen has no data source.
        return null;
    }


    @Override
    public void failure(Throwable throwable) {

    }

    @Override
    public Context context() {
        // Returns the activity itself as the context.
        return this;
    }

    /**
     * Rows of both lists are bound here at once. Which rows a user can actually tap depends on the
     * list that initView left visible.
     */
    @OnClick({R.id.rl_details_layout_logout, R.id.rl_deta_fnish,
            R.id.vg_rl_details_layout_text, R.id.vg_rl_details_layout_text1,
            R.id.vg_rl_details_layout_text2, R.id.vg_rl_details_layout_text3,
            R.id.vg_rl_details_layout_text4, R.id.vg_rl_details_layout_text5,
            R.id.vg_rl_details_layout_text6, R.id.vg_rl_details_layout_text7,
            R.id.vg_rl_details_layout_text8,R.id.rl_details_layout_text, R.id.rl_details_layout_text3, R.id.rl_details_layout_text6})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. Each question case passes the on-screen label of
        // its row as the title, so the details page title always matches what was tapped. The
        // answer string is fixed in code.
        switch (view.getId()) {
            case R.id.rl_deta_fnish:
                finish();
                break;
            // The logout row opens the logout page with no arguments.
            case R.id.rl_details_layout_logout:
                // 跳转退出登录页面
                startActivity(Action.getActionName(Action.OPEN_LOG_OUT_PAGE), null);
                break;
            case R.id.rl_details_layout_text:
                // 如何修改密码
                jumpToQuestionDetailsPage(detailsText1.getText().toString(),
                        "点击【我的】用户昵称或头像，进入个人资料页，点击【修改密码】，输入新手机号的验证码及新密码修改密码。");
                break;
            case R.id.rl_details_layout_text3:
                // The answer is one string with \n line breaks, so it can span several lines on
                // the details page.
                jumpToQuestionDetailsPage(detailsText4.getText().toString(),
                        "1.授牌“住房城乡建设云”理事长单位 \n" +
                                "2.独享价值100万/年云应用界面首席广告位\n" +
                                "3.无限云豆，图集、行业信息白皮书、研究报告下载权利\n" +
                                "4.享有价值20万/年住房城乡建设云”云应用板块方案展示\n" +
                                "5.享有价值5万/次“住房城乡建设云”高峰论坛会议免费发放资料权利\n" +
                                "6.享有价值10万/次“住房城乡建设云”高峰论坛会议演讲嘉宾资格\n" +
                                "7.列入“住房城乡建设云”产业基地供应商体系\n" +
                                "8.优先享有云直播产品推广（每月4次）                                                                                                   \n" +
                                "9.享有价值15万/次专访5次\n" +
                                "10.赠送价值4万元定时定价定区人力资源或项目信息1000份\n" +
                                "11.赠送价值16000元左右定向直播课8次");
                break;
            case R.id.rl_details_layout_text6:
                // 如何购买云豆
                jumpToQuestionDetailsPage(detailsText7.getText().toString(),
                        "点击【我的】，点击【我的云豆】，选择相应的云豆数进行充值。");
                break;
            case R.id.vg_rl_details_layout_text:
                // The following cases for the second list follow the same pattern. The answer text
                // for each is fixed in code.
                jumpToQuestionDetailsPage(vgDetailsText1.getText().toString(),
                        "详细说明见【建办质〔2018〕64号】文档25页。");
                break;
            case R.id.vg_rl_details_layout_text1:
                jumpToQuestionDetailsPage(vgDetailsText2.getText().toString(),
                        "详细说明见【建办质〔2018〕64号】文档27页。");
                break;
            case R.id.vg_rl_details_layout_text2:
                jumpToQuestionDetailsPage(vgDetailsText3.getText().toString(),
                        "详细说明见【建办质〔2018〕64号】文档40页。");
                break;
            case R.id.vg_rl_details_layout_text3:
                jumpToQuestionDetailsPage(vgDetailsText4.getText().toString(),
                        "1.按住建部要求，2020年7月1号之后的项目必填项严格按照【建办质〔2018〕64号】文档要求，详见文档；\n" +
                                "2.项目信息上报和机构信息上报中有关选填项是否填写应按照当地要求和实际项目情况填写；");
                break;
            case R.id.vg_rl_details_layout_text4:
                jumpToQuestionDetailsPage(vgDetailsText5.getText().toString(),
                        "1.请严格按照导入模板中示例的格式进行输入，带有下拉框的字段请不要复制输入，选择下拉框中选择，有关时间的输入请复制示例中的时间进行粘贴更改操作；\n" +
                                "2.模板示例中的内容不可以更改；");
                break;
            case R.id.vg_rl_details_layout_text5:
                jumpToQuestionDetailsPage(vgDetailsText6.getText().toString(),
                        "系统限制每个页面停留时间为30分钟，超过30分钟则页面失效，请在30分钟内操作完成，如30分钟内无法完成全部输入，请先保存后再次进入；");
                break;
            case R.id.vg_rl_details_layout_text6:
                jumpToQuestionDetailsPage(vgDetailsText7.getText().toString(),
                        "已上报的项目/机构信息，需联系该项目/机构正常审核的上级部门进行撤回，撤回后可进行再次编辑上报；温馨提示，请仔细检查信息无误时再上报；");
                break;
            case R.id.vg_rl_details_layout_text7:
                jumpToQuestionDetailsPage(vgDetailsText8.getText().toString(),
                        "新分配的账号首次登录时需完善个人信息及更改密码；");
                break;
            case R.id.vg_rl_details_layout_text8:
                jumpToQuestionDetailsPage(vgDetailsText9.getText().toString(),
                        "审查人员需要在机构信息上报流程中审查人员情况页面添加后才能展示；");
                break;
        }
    }

    /**
     * 常见问题详情页——如何修改密码等
     */
    private void jumpToQuestionDetailsPage(String title, String content) {
        // A bundle is created only when the intent supplied none. Otherwise the launching extras,
        // including bundle_intValue, travel along to the details page.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // The same keys are overwritten on each tap. Because one bundle instance is reused, a
        // later tap replaces the title and content of the previous one.
        bundle.putString("bundle_value", title);
        bundle.putString("bundle_value2", content);
        // The details page reads bundle_value as the question title and bundle_value2 as the
        // answer text.
        startActivity(Action.getActionName(Action.OPEN_QUESTION_DETAILS_PAGE), bundle);
    }
}

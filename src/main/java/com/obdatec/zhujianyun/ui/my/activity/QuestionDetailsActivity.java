/*
 * Shows one question and its answer, passed in by the launching screen, with a back row that
 * closes the screen. initParams copies both strings from the intent's nested bundle into fields.
 * initData then writes them into the two text views, so it relies on initParams having run first
 * and on the views already being bound.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;

/**
 * 问题处理界面
 */
public class QuestionDetailsActivity extends MVPBaseActivity {


    @BindView(R.id.iv_question_us_fnish)
    ImageView ivQuestionUsFnish;
    @BindView(R.id.rl_question_us_fnish)
    RelativeLayout rlQuestionUsFnish;
    @BindView(R.id.quetion_wen)
    Button quetionWen;
    @BindView(R.id.quetion_wen_text)
    TextView quetionWenText;
    @BindView(R.id.rl_wen)
    RelativeLayout rlWen;
    @BindView(R.id.quetion_da)
    Button quetionDa;
    @BindView(R.id.quetion_da_text)
    TextView quetionDaText;

    private Bundle bundle;
    private String da;
    private String wen;

    @Override
    public Context context() {
        return null;
    }

    @Override
    public void failure(Throwable error) {

    }


    @Override
    public void initParams() {
        // If there is no intent or no nested bundle, the method returns early and both strings
        // stay null.
        if (getIntent() == null){
            return;
        }
        bundle = getIntent().getBundleExtra("activity_bundle_extra");
        if (bundle == null){
            return;
        }
        // An empty or missing value leaves the field null. Either way the text view later shows
        // nothing, because setText(null) displays empty text.
        if (!TextUtils.isEmpty(bundle.getString("bundle_value"))){
            wen = bundle.getString("bundle_value") ;

        }
        if (!TextUtils.isEmpty(bundle.getString("bundle_value2"))){
            da = bundle.getString("bundle_value2") ;

        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_question_details;
    }

    @Override
    protected void initData() {
        quetionWenText.setText(wen);
        quetionDaText.setText(da);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    /**
     * Only the back row is registered for clicks, so the switch has a single case, which closes
     * the activity.
     */
    @OnClick(R.id.rl_question_us_fnish)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_question_us_fnish:
                finish();
                break;
        }
    }
}

/*
 * Feedback screen that sends the typed text through FeedBackPresenter. A tap on the commit button
 * reads and trims the text. With no network or no presenter, the request is dropped silently.
 * Empty text is rejected with a toast, and any other text is wrapped in a FeedBackCanShuEntity and
 * sent. The answer arrives in getFeedBackInfo as a boolean: true shows a toast and closes the
 * screen, false shows a toast and leaves the screen open.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.FeedBackCanShuEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.FeedBackPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IFeedBackView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;

public class FeedBackActivity extends MVPBaseActivity<FeedBackPresenter> implements IFeedBackView {

    @BindView(R.id.iv_feed_back_fnish)
    ImageView ivFeedBackFnish;
    @BindView(R.id.tv_feed_back_title)
    TextView tvFeedBackTitle;
    @BindView(R.id.rl_feed_back_layout_title)
    RelativeLayout rlFeedBackLayoutTitle;
    @BindView(R.id.tv_feed_back_describe)
    TextView tvFeedBackDescribe;
    @BindView(R.id.et_feed_back_content)
    EditText etFeedBackContent;
    @BindView(R.id.v_feed_back_view_1)
    View vFeedBackView1;
    @BindView(R.id.button_feed_back_coommit)
    Button button;

    @Override
    protected FeedBackPresenter providePresenter() {
        return new FeedBackPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initParams() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void faild(Throwable error) {

    }

    @Override
    public void failure(Throwable failure) {

    }

    @Override
    public void getFeedBackInfo(boolean bean) {
        // Only success finishes the activity. On failure the typed content stays in the field, so
        // the user can submit again without retyping.
        if(bean){
            ToastUtil.show(getResources().getString(R.string.txt_feed_back_toast_1));
            finish();
        }else {
            ToastUtil.show(getResources().getString(R.string.txt_feed_back_toast_3));
        }

    }

    private void requestFeedBackInfo() {
        String content = etFeedBackContent.getText().toString().trim();
        if(!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if(null != presenter){

            // The entity is built before the empty check but is sent only when content is
            // non-empty. Input of only spaces trims to empty and gets the prompt toast.
            FeedBackCanShuEntity entity = new FeedBackCanShuEntity();
            if(TextUtils.isEmpty(content)){
                ToastUtil.show(getResources().getString(R.string.txt_feed_back_toast_2));
                return;
            }
            entity.setContent(content);

            presenter.getFeedBackInfo(entity);
        }

    }

    @OnClick({R.id.button_feed_back_coommit, R.id.rl_feed_back_fnish})
    public void onViewClicked(View view) {
        // rl_feed_back_fnish has no field in this class; it is bound only as a click target, and a
        // tap on it closes the screen.
        switch (view.getId()) {
            case R.id.button_feed_back_coommit:
                requestFeedBackInfo();
                break;
            case R.id.rl_feed_back_fnish:
                finish();
                break;
        }
    }
}

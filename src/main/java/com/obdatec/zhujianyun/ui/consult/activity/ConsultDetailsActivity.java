/*
 * Shows one news item. It reads the item's id from the launching intent's bundle and, when the
 * network is up, asks ConsultPresenter for the details. The returned entity fills a title, a
 * release time, a source line and a web view. initParams must run before initData, because the
 * request uses the industryId that initParams stores. The no-network view's OK button repeats the
 * same request. Of the IConsultView callbacks, only getConsultDetailsInfo acts on this screen; the
 * list and search callbacks are empty.
 */
package com.obdatec.zhujianyun.ui.consult.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.ConsultDetailsEntity;
import com.obdatec.zhujianyun.lib.bean.ConsultItemPageEntity;
import com.obdatec.zhujianyun.lib.bean.ConsultListPageEntity;
import com.obdatec.zhujianyun.lib.bean.ConsultListSerchEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.ConsultPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IConsultView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.WebViewUtils;
import com.obdatec.zhujianyun.lib.webview.ZhuJianYunWebView;
import com.obdatec.zhujianyun.lib.widgets.NoNeWorkDataView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 资讯详情页
 *
 */
public class ConsultDetailsActivity extends MVPBaseActivity<ConsultPresenter>
        implements IConsultView {

    @BindView(R.id.iv_consult_detaile_fnish)
    ImageView ivConsultDetaileFnish;
    @BindView(R.id.rl_consult_details_layout_title)
    RelativeLayout rlConsultDetailsLayoutTitle;
    @BindView(R.id.tv_consult_detaile_title)
    TextView tvConsultDetaileTitle;
    @BindView(R.id.tv_consult_detaile_time)
    TextView tvConsultDetaileTime;
    @BindView(R.id.tv_consult_detaile_source)
    TextView tvConsultDetaileSource;
    @BindView(R.id.web_consult_details)
    ZhuJianYunWebView webConsultDetails;
    @BindView(R.id.vw_no_net_work_view)
    NoNeWorkDataView vwNoNetWorkView;

    private Bundle bundle;
    /**
     * industryId stays null when the bundle or its "bundle_value" entry is missing or empty;
     * requestConsultDetailsInfo then sends nothing.
     */
    private String   industryId;
    private final String TAG = ConsultDetailsActivity.class.getSimpleName();
    @Override
    public void initParams() {
        // Both early returns mean a launch without extras leaves industryId null instead of
        // failing.
        if (getIntent() == null) {
            return;
        }
        bundle =getIntent().getBundleExtra("activity_bundle_extra");
        if (bundle == null){
            return;
        }
        if (!TextUtils.isEmpty(bundle.getString("bundle_value"))){
            industryId = bundle.getString("bundle_value");
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_consult_details;
    }

    @OnClick(R.id.rl_consult_details_layout_title)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        vwNoNetWorkView.setOnOkClickListener(new NoNeWorkDataView.OnOkClickListener() {
            @Override
            public void onOkClick() {
                requestConsultDetailsInfo(industryId);
            }
        });
    }

    @Override
    protected void initData() {
        // Relies on initParams having already filled industryId from the intent.
        requestConsultDetailsInfo(industryId);
    }

    @Override
    protected ConsultPresenter providePresenter() {
        return new ConsultPresenter();
    }

    @Override
    public void getConsultIndustryListPageInfo(ConsultListPageEntity consultListPageEntity) {
    }

    @Override
    public void getConsultIndustryItemPageInfo(ConsultItemPageEntity consultItemPageEntity) {

    }

    @Override
    public void getConsultDetailsInfo(ConsultDetailsEntity res) {
        if (res == null){
            return;
        }
        setConsultDetailsInfo(res);
    }

    @Override
    public void getConsultSerchIndustryListPageInfo(ConsultListSerchEntity consultListSerchEntity) {

    }

    @Override
    public void faild(Throwable t) {

    }

    @Override
    public void failure(Throwable error) {

    }

    @Override
    public Context context() {
        return this;
    }

    private void setConsultDetailsInfo(ConsultDetailsEntity res) {
        if (res == null) {
            return;
        }

        // An empty title falls back to a string resource, so the header is never blank.
        if (!TextUtils.isEmpty(res.getTitle())){
            tvConsultDetaileTitle.setText(res.getTitle());
        }else {
            tvConsultDetaileTitle.setText(getResources().getText(R.string.txt_consult_etails_text_2));
        }
        // The content is HTML, and getNewContent rescales its images before the web view receives
        // it. Empty content leaves the web view untouched.
        if (!TextUtils.isEmpty(res.getContent())){
           webConsultDetails.setData(getNewContent(res.getContent()));
        }
        if (!TextUtils.isEmpty(res.getReleaseTime())){
            tvConsultDetaileTime.setText(res.getReleaseTime());
        }else {
            tvConsultDetaileTime.setText(res.getReleaseTime());
        }

        // With no source, the label keeps its layout text rather than showing a bare "来源：" prefix.
        if (!TextUtils.isEmpty(res.getSource())){
            tvConsultDetaileSource.setText("来源："+res.getSource());
        }
    }

    /**
     * 资讯详情页
     */
    private void requestConsultDetailsInfo(String industryId) {
        // The network check comes first, so the no-network view appears even when there is no id.
        // Once online, the view is hidden before the id and presenter checks, which return
        // silently.
        if (!JniDataUtils.isNetworkAvailable()) {
            ViewUtils.setViewVisibility(vwNoNetWorkView,true);
            return;
        }
        ViewUtils.setViewVisibility(vwNoNetWorkView,false);
        if (TextUtils.isEmpty(industryId)){
            return;
        }
        if (presenter == null) {
            return;
        }
        presenter.getConsultDetailsInfo(industryId);
    }

    /**
     * Parses the HTML with Jsoup and sets width="100%" and height="auto" on every img element, so
     * images scale to the web view's width. It returns the re-serialised document. For example,
     * "<img src=a.png>" comes back as a full html/head/body document containing <img src="a.png"
     * width="100%" height="auto">. Any exception during parsing returns the input unchanged.
     */
    public static String getNewContent(String htmlText) {
        try {
            Document doc= Jsoup.parse(htmlText);
            Elements elements=doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width","100%").attr("height","auto");
            }
            return doc.toString();
        } catch (Exception e) {
            return htmlText;
        }

    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, so the web view field is still set when WebViewUtils
        // receives it.
        WebViewUtils.leaksWebView(webConsultDetails);
        super.onDestroy();
    }
}

/*
 * Builds and shows the ad view at the end of a reader page for two ad sources: type 1 (TT feed or
 * express ads) and type 2 (GDT native ads). It also drives the ad-free reward row below that view.
 * showReadEndView and showExpressAd inflate a layout into adView and bind the SDK object carried
 * by AdInfo. They relay clicks, exposures and errors to an AdListener and hand adView to
 * EndAdHelper.drawEndAd through renderAd. The reward text and countdown live in rewardLayout,
 * which bindTimeView or setRewardLayout has to set before a show call; initRewardVideo fills them
 * from the stored AdPositionStratData. releaseAdData and recycle free the GDT data held between
 * shows.
 */
package app.reader.ad.controller;

import app.ad.core.AdError2;
import app.ad.core.AdListener;
import app.ad.core.AdLoader;
import app.ad.core.AdPlatforms;
import app.ad.core.AdRequest;
import app.ad.core.VideoAdConfig;
import app.prefs.AppPrefs;
import app.prefs.ReaderPrefs;
import app.reader.ui.model.AdInfo;
import app.reader.ui.model.EndAdHelper;
import app.reader.ui.model.PageData;
import app.reader.util.EventReporter;
import app.reader.util.LogUtil;
import app.reader.util.StringUtils;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.data.AdPositionStratData;
import com.ralvolin.reader.lib.data.model.AdPositionStratMd;
import com.ralvolin.reader.lib.weight.HdRoundTextView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 阅读页面的广告view
 */
public class ReadEndAdView {
    public LayoutInflater mInflater = LayoutInflater.from(ReaderLib.get().getContext());
    public NativeUnifiedADData mAdData;
    public TextView rewardText;
    public TextView timeText;
    /**
     * Mute flag for GDT video; toggleMute hands its current value to the SDK before flipping it,
     * and releaseAdData resets it to false.
     */
    public boolean mMute = false;
    public LinearLayout rewardLayout;
    /**
     * Reader ad manager that requestReward asks for a reward ad; when it is null, reward requests
     * do nothing.
     */
    public ReaderAdManager pageEvents;
    public View adView;//广告布局
    /**
     * Set by initRewardVideo from the matching strategy range, never below 1, and copied into
     * pageEvents.chapterIndex when a reward is requested.
     */
    public int baseRewardMinute;//免广告时长（分钟）
    /**
     * TT feed ad of the current view; the GDT branch clears it, but releaseAdData leaves it as it
     * is.
     */
    public TTFeedAd mTTAd;

    public ReadEndAdView(ReaderAdManager pageEvents) {
        this.pageEvents = pageEvents;
    }

    /**
     * Only the countdown text is looked up here; the reward text is found later by
     * initRewardVideo.
     */
    public void bindTimeView(LinearLayout rewardLayout) {
        this.rewardLayout = rewardLayout;
        timeText = rewardLayout.findViewById(R.id.tv_time);
    }

    /**
     * Applies the current mMute to the GDT video and the voice icon, then flips it, so successive
     * taps alternate; does nothing while no GDT data is held.
     */
    private void toggleMute(ImageView voiceIv, View voiceLayout) {
        if (mAdData != null) {
            mAdData.setVideoMute(mMute);
            voiceIv.setSelected(mMute);
            mMute = !mMute;
        }
    }


    /**
     * 清理广告数据
     */
    public final void releaseAdData() {
        LogUtil.logInfo("releaseAdData");
        mMute = false;
        if (mAdData != null) {
            LogUtil.logInfo("mAdData.destroy");
            mAdData.destroy();
            mAdData = null;

        }
    }

    /**
     * No-op until bindTimeView or initRewardVideo has found the countdown view.
     */
    public void hideTimer() {
        if (timeText == null)
            return;
        timeText.setText("");
        timeText.setVisibility(View.GONE);
    }

    /**
     * The container is emptied and old GDT data released first. An invalid type, or a TT ad
     * without feed data, returns before renderAd and leaves the container empty. Exposure is
     * reported once up front with waitingExpose set, then again from the SDK show callback with
     * the flag cleared.
     */
    public void showReadEndView(AdInfo adInfo, FrameLayout targetContainer, PageData pd, AdListener adListener) {
        targetContainer.removeAllViews();
        AdRequest adBase = adInfo.adBase;
        releaseAdData();

        // isLoaded() decides the layout: true shows the SDK video area and hides the static image,
        // false does the reverse.
        boolean hdVideo = adInfo.isLoaded();//是否是视频广告
        int type = adInfo.sourceType;//广告来源
        if (!EndAdHelper.isValidAdType(type)) {
            LogUtil.logError("showPageReadEndView invalid advertiser return");
            return;
        }
        // Inflated without a parent; renderAd later places it through EndAdHelper.
        adView = mInflater.inflate(R.layout.hd_layout_ad_read_end_for_reader2, null, false);
        boolean isTT = type == 1;
        boolean isGDT = type == 2;

        View adCenter = adView.findViewById(R.id.center_v);
        TextView downTv = adView.findViewById(R.id.download_btn);//下载或者详情按钮
        View ttIcon = adView.findViewById(R.id.iv_ad_tt);//穿山甲icon
        View gdtIcon = adView.findViewById(R.id.iv_ad_gdt);//广点通icon
        TextView adNameTv = adView.findViewById(R.id.ad_name);//来源标示
        TextView adCTATv = adView.findViewById(R.id.tv_ad_btn);
        ImageView adImg = adView.findViewById(R.id.free_ad_img);
        // The CTA text toggles the reward image between visible and invisible; while invisible the
        // image keeps its space in the layout.
        adCTATv.setOnClickListener(v -> {
            if (adImg.getVisibility() == View.VISIBLE) {
                adImg.setVisibility(View.INVISIBLE);
            } else {
                adImg.setVisibility(View.VISIBLE);
            }
        });
        // Tapping the reward image hides it and requests a reward ad.
        adImg.setOnClickListener(v -> onMuteClick(adImg, pd, v));
        HdRoundTextView hdTitleIv = adView.findViewById(R.id.ad_title);
        NativeAdContainer container = adView.findViewById(R.id.native_ad_container);

        TextView adTitle = adView.findViewById(R.id.tv_title);
        SimpleDraweeView adImage = adView.findViewById(R.id.iv_iamge);

        SimpleDraweeView adIcon = adView.findViewById(R.id.ad_icon);//小的app图标
        View adIconSpace = adView.findViewById(R.id.ad_icon_space);
        RelativeLayout voiceLayout = adView.findViewById(R.id.rl_voice);
        ImageView voiceIv = adView.findViewById(R.id.iv_voice);
        MediaView gdtMediaView = adView.findViewById(R.id.gdt_media_view);
        FrameLayout ttMediaView = adView.findViewById(R.id.tt_media_view);
        // Needs rewardLayout bound already; otherwise the lookup throws inside initRewardVideo and
        // is caught there.
        initRewardVideo(pd);
        //展示广点通和穿山甲icon，不在用于点击操作
        ttIcon.setVisibility(isTT ?
                View.VISIBLE : View.GONE);
        gdtIcon.setVisibility(isGDT ?
                View.VISIBLE : View.GONE);

        //推广单元样式
        if (ReaderPrefs.isNightMode()) {
            setTextColor(adNameTv, ReaderLib.get().getResources().getColor(R.color.hd_color_909090));
            setTextColor(adTitle, ReaderLib.get().getResources().getColor(R.color.hd_color_909090));
            setTextColor(hdTitleIv, ReaderLib.get().getResources().getColor(R.color.hd_color_4C4C4C));
            hdTitleIv.getDelegate().setBackgroundColor(ReaderLib.get().getResources().getColor(R.color.hd_color_4C4C4C));
        } else {
            setTextColor(adNameTv, ReaderLib.get().getResources().getColor(R.color.hd_black_60));
            setTextColor(adTitle, ReaderLib.get().getResources().getColor(R.color.hd_color_152934));
            setTextColor(hdTitleIv, ReaderLib.get().getResources().getColor(R.color.hd_black_20));
            hdTitleIv.getDelegate().setBackgroundColor(ReaderLib.get().getResources().getColor(R.color.hd_black_20));
        }

        adImage.setVisibility(hdVideo ? View.GONE : View.VISIBLE);
        adImage.setFocusable(false);
        String title = adInfo.sourceName;//来源
        String desc = adInfo.landingUrl;//简介
        // The longer of sourceName and landingUrl becomes the title and the shorter one the name
        // line; lengths 4 and 10 put landingUrl in the title, and on equal length sourceName is
        // the title.
        int titleLen = StringUtils.getLength(title);
        int descLen = StringUtils.getLength(desc);
        adTitle.setText(titleLen >= descLen ? title : desc);
        adNameTv.setText(titleLen < descLen ? title : desc);
        // clicked selects the download wording, otherwise the detail wording.
        downTv.setText(adInfo.clicked ? R.string.hd_down : R.string.hd_message_detail);//是否是下载应用，以此来定义按钮文案
        // A non-empty slotId is loaded as the small icon URI; otherwise the icon and its spacer
        // are removed from the layout.
        if (!TextUtils.isEmpty(adInfo.slotId)) {
            adIcon.setVisibility(View.VISIBLE);
            adIconSpace.setVisibility(View.VISIBLE);
            adIcon.setImageURI(adInfo.slotId);
        } else {
            adIcon.setVisibility(View.GONE);
            adIconSpace.setVisibility(View.GONE);
        }
        // Video and voice areas start hidden; only the branch for the matching source shows them.
        voiceLayout.setVisibility(View.GONE);
        gdtMediaView.setVisibility(View.GONE);
        ttMediaView.setVisibility(View.GONE);
        // Click targets handed to the GDT binding; the TT branch registers the whole adView
        // instead.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(downTv);
        clickViews.add(adCenter);

        AdRequest request = adBase;
        LogUtil.logInfo("当前adPosId=" + adBase.posId);
        // Marks the exposure as pending and reports it at once; the SDK show callbacks later clear
        // the flag and report again.
        request.waitingExpose = true;
        if (adListener != null) {
            adListener.onAdExpose(request);
        }

        if (isTT) {//头条
            mTTAd = adInfo.ttFeedAd;
            // Without feed data nothing is drawn, because renderAd is never reached.
            if (mTTAd == null) {
                LogUtil.logError("on ad tt feedAd == null");
                return;
            }
            ttMediaView.setVisibility(hdVideo ? View.VISIBLE : View.GONE);
            LogUtil.logError("开始注册:" + System.currentTimeMillis());
            // adView serves as both container and clickable view, so any tap on the layout goes to
            // the SDK; both click callbacks map to onAdClick.
            mTTAd.registerViewForInteraction(
                    ((ViewGroup) adView),
                    adView,
                    new TTNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, TTNativeAd ad) {
                            LogUtil.logInfo("on ad tt Clicked");
                            if (adListener != null) {
                                adListener.onAdClick(request);
                            }
                        }

                        @Override
                        public void onAdCreativeClick(View view, TTNativeAd ad) {
                            LogUtil.logInfo("on ad tt onAdCreativeClick");
                            if (adListener != null) {
                                adListener.onAdClick(request);
                            }
                        }

                        @Override
                        public void onAdShow(TTNativeAd ad) {
                            LogUtil.logError("开始回调SDK:" + System.currentTimeMillis());
                            LogUtil.logInfo("on ad tt onAdShow");
                            request.waitingExpose = false;
                            if (adListener != null) {
                                adListener.onAdExpose(request);
                            }
                        }
                    });
            if (hdVideo) {//视频广告，放入视频view
                LogUtil.logInfo("on ad tt load tt hd_video --->");
                View videoView = adInfo.adView;
                // The SDK video view is added only when it has no parent, since ViewGroup.addView
                // throws for a child already attached elsewhere; if it is attached, the freshly
                // inflated media area stays empty.
                if (videoView.getParent() == null) {
                    ttMediaView.removeAllViews();
                    ttMediaView.addView(videoView);
                }
            }
        } else if (isGDT) {//广点通
            // Held in mAdData so that releaseAdData, resumeAd and toggleMute can reach it after
            // this call returns.
            mAdData = adInfo.gdtNativeAd;
            adInfo.ttFeedAd = null;//避免两个对象
            mTTAd = null;

            gdtMediaView.setVisibility(hdVideo ? View.VISIBLE : View.GONE);
            voiceLayout.setVisibility(hdVideo ? View.VISIBLE : View.GONE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(1, 1);
            // Binds the GDT data to the native container, with downTv and adCenter as its click
            // targets.
            mAdData.bindAdToView(
                    ReaderLib.get().getContext(),
                    container,
                    params,
                    clickViews);
            mAdData.setNativeAdEventListener(new NativeADEventListener() {
                @Override
                public void onADStatusChanged() {
                    LogUtil.logInfo("on ad gdt onADStatusChanged: ");
                }

                @Override
                public void onADClicked() {
                    // The click URL is read from the SDK's static ext map only for logging.
                    String clickUrl = (String) NativeUnifiedADData.ext.get("clickUrl");
                    LogUtil.logInfo("on ad gdt onADClicked:  clickUrl: " + clickUrl);
                    if (adListener != null) {
                        adListener.onAdClick(request);
                    }
                }

                @Override
                public void onADError(com.qq.e.comm.util.AdError adError) {
                    LogUtil.logInfo("on ad gdt onADError error code :" + adError.getErrorCode() + "  error msg: " + adError.getErrorMsg());
                    // SDK errors are wrapped as type 2 errors carrying the request's retry flag
                    // before they reach the listener.
                    AdError2 error = new AdError2.AdErrorBuilder()
                            .setErrorCode(adError.getErrorCode())
                            .setMessage(adError.getErrorMsg())
                            .setType(2)
                            .setRetryable(request.isRetryable())
                            .build();
                    if (adListener != null) {
                        adListener.onAdError(error);
                    }
                }

                @Override
                public void onADExposed() {
                    // The pending-exposure flag is cleared only when a listener exists.
                    LogUtil.logInfo("on ad gdt onADExposed: ");
                    if (adListener != null) {
                        request.waitingExpose = false;
                        adListener.onAdExpose(request);
                    }
                }
            });
            if (hdVideo) {//如果是视频广告
                LogUtil.logInfo("on ad gdt hd_video --->");
                voiceIv.setSelected(!mMute);
                // Voice taps toggle mute through toggleMute.
                voiceLayout.setOnClickListener(v -> toggleMute(voiceIv, v));
                VideoOption videoOption = VideoAdConfig.builder().build();
                mAdData.bindMediaView(gdtMediaView, videoOption, new NativeADMediaListener() {
                    @Override
                    public void onVideoInit() {
                        LogUtil.logInfo("on ad gdt onVideoInit");
                    }

                    @Override
                    public void onVideoLoading() {
                        LogUtil.logInfo("on ad gdt onVideoLoading");
                    }

                    @Override
                    public void onVideoReady() {

                    }

                    @Override
                    public void onVideoLoaded(int videoDuration) {
                        LogUtil.logInfo("on ad gdt onVideoLoaded: ");
                    }

                    @Override
                    public void onVideoStart() {
                    }

                    @Override
                    public void onVideoPause() {
                        LogUtil.logInfo("on ad gdt onVideoPause: ");
                    }

                    @Override
                    public void onVideoResume() {
                        LogUtil.logInfo("on ad gdt onVideoResume: ");
                    }

                    // Video completion reaches the listener as onAdLoaded for the request.
                    @Override
                    public void onVideoCompleted() {
                        if (adListener != null) {
                            adListener.onAdLoaded(request);
                        }
                    }

                    @Override
                    public void onVideoError(com.qq.e.comm.util.AdError adError) {
                        LogUtil.logInfo("on ad gdt onVideoError: ");
                    }

                    @Override
                    public void onVideoStop() {
                        LogUtil.logInfo("on ad gdt onVideoStop");

                    }

                    @Override
                    public void onVideoClicked() {
                        LogUtil.logInfo("on ad gdt onVideoClicked");
                        if (adListener != null) {
                            adListener.onAdClick(request);
                        }
                    }
                });
            }
        }
        // Draws adView as a non-head page with the video flag false, then loads the static image
        // from placement for non-video ads; any exception here is printed and swallowed, so the
        // caller gets no failure signal.
        try {
            renderAd(targetContainer, pd, false, false);
            String adPlacement = adInfo.placement;
            if (!TextUtils.isEmpty(adPlacement) && !hdVideo) {
                adImage.setImageURI(adPlacement);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the image before requesting, so it cannot be tapped again until the CTA text shows it
     * once more.
     */
    private void onMuteClick(
            ImageView iv,
            PageData pd,
            View ListenerView) {
        iv.setVisibility(View.INVISIBLE);
        requestReward(pd);

    }
    public void setTextColor(TextView textView, int color) {
        textView.setTextColor(color);
    }




    /**
     * Does nothing unless the reward hint is visible, which initRewardVideo sets when a matching
     * range has a positive free time; the minutes go into pageEvents.chapterIndex before
     * loadRewardAds is called with the page.
     */
    public final void requestReward(PageData pd) {
        if (rewardText.getVisibility() != View.VISIBLE) return;
        if (pageEvents != null) {
            pageEvents.chapterIndex = baseRewardMinute;
            pageEvents.loadRewardAds(pd, 302);//广告页设置了免广告时间按钮 进行免广告时间请求
        }
    }

    /**
     * Only GDT data is resumed; nothing happens for TT ads.
     */
    public void resumeAd() {
        if (mAdData != null) {
            LogUtil.logInfo("mAdData.resume");
            mAdData.resume();
        }
    }

    /**
     * Turns milliseconds into whole seconds by integer division, e.g. 5999 shows (5)秒.
     */
    public void updateCountdown(long time) {
        if (timeText == null) return;
        timeText.setVisibility(View.VISIBLE);
        String desc = String.format(Locale.getDefault(), "(%d)秒", time / 1000);
        timeText.setText(desc);
    }

    /**
     * Hands the current adView to EndAdHelper, so a show call must have set adView first.
     */
    public final void renderAd(FrameLayout target, PageData pd, boolean isHead, boolean hdVideo) {
        EndAdHelper.drawEndAd(target, adView, pd, isHead, hdVideo);
    }

    public void setRewardLayout(LinearLayout rl) {
        this.rewardLayout = rl;
    }

    /**
     * Frees GDT data and drops the views and the inflater; showReadEndView inflates through
     * mInflater, so it cannot run after this.
     */
    public void recycle() {
        releaseAdData();
        adView = null;
        mInflater = null;
        rewardLayout = null;
    }

    /**
     * Uses only the first TT express ad in the list. Results arrive in the listener callbacks. On
     * success the rendered view goes into the express layout, which replaces adView and is drawn.
     * On failure an error is reported and the request goes to AdLoader again. The reward row is
     * set up whatever the list holds.
     */
    public void showExpressAd(AdInfo adInfo, FrameLayout targetContainer, PageData pd) {
        List<TTNativeExpressAd> expressAdList = adInfo.ttExpressAds;
        if (expressAdList != null && expressAdList.size() > 0) {
            View expressAdView = View.inflate(ReaderLib.get().getContext(), R.layout.hd_layout_ad_reader_end_for_express, null);
            FrameLayout container = expressAdView.findViewById(R.id.express_ad);

            TTNativeExpressAd nativeExpressAd = expressAdList.get(0);
            if (nativeExpressAd != null) {
                AdRequest request = adInfo.adBase;
                // The listener comes from the request itself here, not from a parameter as in
                // showReadEndView.
                AdListener listener = request.listener;
                nativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        EventReporter.reportEvent("ad_click", request.trackingId);
                        if (listener != null) {
                            listener.onAdClick(request);
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // Unlike the feed path, this show callback sets waitingExpose to true
                        // before reporting the exposure.
                        request.waitingExpose = true;
                        EventReporter.reportEvent("ad_exposure", request.trackingId);
                        if (listener != null) {
                            listener.onAdExpose(request);
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        LogUtil.logDebug("productNativeDataForExpress==========onAdShow==" + msg);
                        if (listener != null) {
                            AdError2 adError2 = new AdError2.AdErrorBuilder()
                                    .setErrorCode(AdPlatforms.AdKeys.NO_AD_KEY)
                                    .setType(1)
                                    .setErrorCode(code)
                                    .setMessage(msg)
                                    .build();
                            listener.onAdError(adError2);
                        }
                        // After the error is reported, the same request is loaded again through
                        // AdLoader.
                        AdLoader.getInstance().loadAd(request);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // adView becomes the express layout only after a successful render, so
                        // renderAd draws the rendered ad; the video flag passed is true for source
                        // type 1.
                        nativeExpressAd.showInteractionExpressAd(request.context);
                        container.addView(view);
                        adView = expressAdView;
                        renderAd(targetContainer, pd, false, adInfo.sourceType == 1);
                    }
                });

                nativeExpressAd.render();
            }
        }

        initRewardVideo(pd);
    }

    /**
     * Finds the reward text and countdown in rewardLayout, makes the row request a reward on tap,
     * and uses the first strategy range that holds the page. A range matches when pageIndex + 1 >=
     * start_num and pageIndex <= end_num, so start 5 and end 10 match pageIndex 4 to 10. Ranges
     * checked before the match hide the hint, so with no match in a non-empty list the hint ends
     * hidden. Any exception, such as from an unbound rewardLayout, is printed and swallowed.
     */
    public final void initRewardVideo(PageData pd) {
        try {
            rewardText = rewardLayout.findViewById(R.id.tv_RewardVideo);
            // 免广告剩余时间
            timeText = rewardLayout.findViewById(R.id.tv_time);
            rewardLayout.setOnClickListener(v -> onAdViewClick(pd, v));
            AdPositionStratData data = AppPrefs.getObject(AdPositionStratData.class);
            if (data.adPositionStratMd.getReader_rewardvideo() != null && data.adPositionStratMd.getReader_rewardvideo().size() > 0) {
                for (AdPositionStratMd.ReaderRewardvideoBean bean : data.adPositionStratMd.getReader_rewardvideo()) {
                    if ((pd.pageIndex + 1 >= bean.getStart_num()) && (pd.pageIndex <= bean.getEnd_num())) {
                        if (bean.getFree_time() > 0) {
                            // Seconds to whole minutes: 90 gives 1 and 300 gives 5, and anything
                            // under 120 ends as 1 after the floor below.
                            baseRewardMinute = bean.getFree_time() / 60;//秒转分钟
                            baseRewardMinute = baseRewardMinute <= 1 ? 1 : baseRewardMinute;//最低为1分钟
                            String desc = String.format(
                                    Locale.getDefault(),
                                    ReaderLib.get().getResources().getString(R.string.hd_reader_free_ad_hint),
                                    baseRewardMinute
                            );
                            rewardText.setText(desc);
                            rewardText.setVisibility(View.VISIBLE);
                        }
                        // 已找到匹配区间，后续区间不再隐藏提示
                        break;
                    } else {
                        rewardText.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    * 奖励视频按钮
    * */
    private void onAdViewClick(PageData pd, View next_v) {
        // Tapping the reward row takes the same path as the reward image and is gated on the hint
        // being visible.
        requestReward(pd);
    }
}

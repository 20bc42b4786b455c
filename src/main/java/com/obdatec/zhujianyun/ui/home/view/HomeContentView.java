/*
 * Builds the home page content block: it inflates a layout with rows of tiles, two banner
 * carousels and a scrolling marquee line, and turns taps on them into page launches. The
 * constructor runs inflateLayout, initView, initViewListener and initData in that order, so
 * listeners are attached only after the views have been looked up. The host pushes data in later
 * through setData, setbannerData and setBannerContentData. Most tile taps turn a route name from
 * Action.getActionName, plus an optional Bundle, into a launch through startActivity, and several
 * of them first ask the user manager whether to stop for login. When App.isCheckPackage and
 * App.getCheckedStatus() are both true, the labels, one tile's web path and the banner contents
 * are swapped or filtered.
 */
package com.obdatec.zhujianyun.ui.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.actions.ActionHandler;
import com.obdatec.zhujianyun.lib.bean.BannerBean;
import com.obdatec.zhujianyun.lib.bean.ZhuJinyunBannerEntity;
import com.obdatec.zhujianyun.lib.config.Constant;
import com.obdatec.zhujianyun.lib.utils.RoutUtils;
import com.obdatec.zhujianyun.lib.widgets.MarqueeTextView;
import com.obdatec.zhujianyun.ui.commodity.activity.MyShowCaseActivity;
import com.obdatec.zhujianyun.ui.home.activity.HomeActivity;
import com.obdatec.zhujianyun.ui.home.banner.HomeBannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeContentView extends RelativeLayout implements View.OnClickListener {

    private Context mContext;
    /**
     * Set from the constructor's Context by a cast, so the view must be created with an Activity.
     * It is the launch context for page starts and the LifecycleOwner given to both banners.
     */
    public Activity activity;
    private RelativeLayout rlLayout1, rlLayout2, rlLayout3, rlLayoutDk, rlLayoutYzl, rlLayoutYxy, rlLayoutRcsc, rlLayoutYbb, rlLayoutYsc, rlLayoutZjzx, rlLayoutSbzl, rlNewsTitle;
    private ImageView ivMoreText, ivKuaiXun, ivKuaiXun1, ivZjzx, ivRcsc;
    private TextView tvVideotText, tvMoreText, tvRcsc, tvZjzx;
    private MarqueeTextView tv_marquee;
    private Banner banner, bannerContent;
    /**
     * Shared by the marquee click listener and the rl_home_tab_view_rcsc tile. Both write the same
     * "bundle_value" key, so each launch overwrites whatever the other stored.
     */
    private Bundle bundle;
    /**
     * consultId comes from setData and is read on marquee taps. url is chosen once in initView and
     * used by the rl_home_tab_view_rcsc tile.
     */
    private String consultId, url;
    private List<BannerBean> bannerBeansContent;

    public HomeContentView(Context context) {
        super(context);
        init(context);
    }

    public HomeContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The cast comes before the edit-mode check, so a non-Activity Context throws
        // ClassCastException even in the layout editor.
        activity = (Activity) context;
        mContext = context;
        // In the layout editor preview nothing is inflated or bound, so the view renders empty
        // there.
        if (isInEditMode()) {
            return;
        }
        inflateLayout();
        initView();
        initViewListener();
        initData();
    }

    public void initData() {
    }

    private void inflateLayout() {
        try {
            // attachToRoot true makes this RelativeLayout the parent of the inflated children,
            // which is why initView can find them with this.findViewById.
            LayoutInflater.from(getContext()).inflate(R.layout.layout_home_content_view, this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected void initView() {
        tv_marquee = this.findViewById(R.id.tv_bn_home_tab_view_marquee);
        tvVideotText = this.findViewById(R.id.tv_home_tab_view_layout1_video_text);
        ivMoreText = this.findViewById(R.id.iv_home_tab_view_more);
        ivKuaiXun = this.findViewById(R.id.iv_bn_home_tab_view_kuaixun);
        ivKuaiXun1 = this.findViewById(R.id.iv_bn_home_tab_view_kuaixun1);
        ivMoreText.setOnClickListener(this);
        rlLayout1 = this.findViewById(R.id.rl_home_tab_view_layout1_1);
        rlLayout2 = this.findViewById(R.id.rl_home_tab_view_layout1_2);
        rlLayout3 = this.findViewById(R.id.rl_home_tab_view_layout1_3);
        rlLayoutDk = this.findViewById(R.id.rl_home_tab_view_dk);
        rlLayoutYzl = this.findViewById(R.id.rl_home_tab_view_yzl);
        rlLayoutYxy = this.findViewById(R.id.rl_home_tab_view_yxy);
        rlLayoutRcsc = this.findViewById(R.id.rl_home_tab_view_rcsc);
        rlLayoutYbb = this.findViewById(R.id.rl_home_tab_view_ybb);
        rlLayoutYsc = this.findViewById(R.id.rl_home_tab_view_ysc);
        rlLayoutZjzx = this.findViewById(R.id.rl_home_tab_view_zjzx);
        rlLayoutSbzl = this.findViewById(R.id.rl_home_tab_view_sbzl);
        banner = this.findViewById(R.id.bn_home_tab_view);//首页轮播
        bannerContent = this.findViewById(R.id.bn_home_tab_view_content);//导航栏轮播
        tvRcsc = this.findViewById(R.id.tv_home_tab_view_rcsc);
        ivRcsc = this.findViewById(R.id.iv_home_tab_view_rcsc);
        tvZjzx = this.findViewById(R.id.tv_home_tab_view_zjzx);
        ivZjzx = this.findViewById(R.id.iv_home_tab_view_zjzx);

        rlNewsTitle = this.findViewById(R.id.rl_news_title);


        rlLayout1.setOnClickListener(this);
        rlLayout2.setOnClickListener(this);
        rlLayout3.setOnClickListener(this);
        rlLayoutDk.setOnClickListener(this);
        rlLayoutYzl.setOnClickListener(this);
        rlLayoutYxy.setOnClickListener(this);
        rlLayoutRcsc.setOnClickListener(this);
        rlLayoutYbb.setOnClickListener(this);
        rlLayoutYsc.setOnClickListener(this);
        rlLayoutZjzx.setOnClickListener(this);
        rlLayoutSbzl.setOnClickListener(this);


        // The flags are read only once, at construction, so later changes do not relabel the
        // tiles. Both true selects the alternate text, icon and web path and hides ivKuaiXun,
        // ivKuaiXun1 and the marquee; otherwise string resources are used and the path is
        // "/recruit?type=1".
        if (App.isCheckPackage && App.getCheckedStatus()) {
            tvRcsc.setText("抽奖");
            tvZjzx.setText("短视频");
            ivRcsc.setImageDrawable(getResources().getDrawable(R.mipmap.ic_home_choujiang));
            url = "/win/";
            ivKuaiXun.setVisibility(GONE);
            ivKuaiXun1.setVisibility(GONE);
            tv_marquee.setVisibility(GONE);
        } else {
            tvRcsc.setText(getResources().getString(R.string.txt_home_fragment_text_16));
            ivRcsc.setImageDrawable(getResources().getDrawable(R.mipmap.rcsc_sy));
            tvZjzx.setText(getResources().getString(R.string.txt_home_fragment_text_21));
            url = "/recruit?type=1";
            ivKuaiXun.setVisibility(VISIBLE);
            ivKuaiXun1.setVisibility(VISIBLE);
            tv_marquee.setVisibility(VISIBLE);
        }

    }

    public void initViewListener() {
        tv_marquee.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field Bundle is created lazily and reused across taps rather than rebuilt
                // each time.
                if (bundle == null) {
                    bundle = new Bundle();
                }
                // An empty or null consultId is stored as an explicit null, so the key is present
                // but holds no id, and a stale id from an earlier tap is replaced.
                if (TextUtils.isEmpty(consultId)) {
                    bundle.putString("bundle_value", null);
                } else {
                    bundle.putString("bundle_value", consultId);
                }
                startActivity(Action.getActionName(Action.OPEN_CONSULT_DETAILS_PAGE), bundle);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // This local shadows the bundle field; only the rl_home_tab_view_rcsc case reaches the
        // field, through this.bundle.
        Bundle bundle;
        switch (v.getId()) {
            // These three tiles and the iv_home_tab_view_more icon are registered for clicks, but
            // their cases do nothing.
            case R.id.rl_home_tab_view_layout1_1:
                break;
            case R.id.rl_home_tab_view_layout1_2:
                break;
            case R.id.rl_home_tab_view_layout1_3:
                break;
            case R.id.rl_home_tab_view_dk:   //猜一猜
                // When isToLoginActivity returns true the tap ends here with no launch. The dk,
                // rcsc, ysc and sbzl tiles and both banner clicks use the same gate.
                if (App.getUserManager().isToLoginActivity(activity)) {
                    return;
                }
                bundle = new Bundle();
                bundle.putString("bundle_value", "/guessGame");
                startActivity(Action.getActionName(Action.OPEN_COMMON_WEB_PAGE), bundle);
                break;
            case R.id.rl_home_tab_view_yzl:    //云资料

                startActivity(Action.getActionName(Action.OPEN_CLOUD_DATA_PAGE), null);
                break;
            case R.id.rl_home_tab_view_yxy: // 云学院
                startActivity(Action.getActionName(Action.OPEN_INSTITUTE_OF_CLOUD_MAIN_PAGE), null);
                break;
            case R.id.rl_home_tab_view_rcsc:   //人才市场
                if (App.getUserManager().isToLoginActivity(activity)) {
                    return;
                }
                if (this.bundle == null) {
                    this.bundle = new Bundle();
                }
                // url was fixed in initView, so this passes either "/win/" or "/recruit?type=1" to
                // the common web page.
                this.bundle.putString("bundle_value", url);
                startActivity(Action.getActionName(Action.OPEN_COMMON_WEB_PAGE), this.bundle);
                break;
            case R.id.rl_home_tab_view_ybb:         //云播报
                startActivity(Action.getActionName(Action.OPEN_CLOUD_TO_BROADCAST_PAGE), null);
                break;
            case R.id.rl_home_tab_view_ysc:        //云商场
                if (App.getUserManager().isToLoginActivity(activity)) {
                    return;
                }
                // Unlike the other tiles, this builds an explicit Intent to MyShowCaseActivity
                // with three extras instead of going through ActionHandler.
                activity.startActivity(new Intent(activity, MyShowCaseActivity.class)
                        .putExtra("bundle_value", Constant.SHORT_VIP_ID_1)
                        .putExtra("bundle_value2", getResources().getString(R.string.cloud_mall))
                        .putExtra("bundle_intValue", Constant.FROM_MALL_SOURCE));
                break;
            case R.id.rl_home_tab_view_zjzx:    //最近资讯
                // With both flags true, the tap calls selectShortVideo only when the host is a
                // HomeActivity; any other host ignores it.
                if (App.isCheckPackage && App.getCheckedStatus()) {
                    if (activity instanceof HomeActivity) {
                        ((HomeActivity) activity).selectShortVideo();
                    }
                } else {
                    startActivity(Action.getActionName(Action.OPEN_CONSULT_MAIN_PAGE), null);
                }
                break;
            case R.id.rl_home_tab_view_sbzl:        //设备租赁
                if (App.getUserManager().isToLoginActivity(activity)) {
                    return;
                }
                bundle = new Bundle();
                bundle.putString("bundle_value", "/lease/");
                startActivity(Action.getActionName(Action.OPEN_COMMON_WEB_PAGE), bundle);
                break;
            case R.id.iv_home_tab_view_more:    // 点击更多

                break;
        }
    }

    /**
     * Only the id is stored here; the Bundle is built at tap time, so calling this again before a
     * tap changes which id is sent.
     */
    public void setData(String title, String consultId) {
        tv_marquee.setText(title);
        this.consultId = consultId;
    }

    public void setbannerData(ArrayList<ZhuJinyunBannerEntity> zhuJinyunBannerEntity) {
        // Null or empty input returns before the banner is touched, leaving any earlier adapter
        // and listener in place.
        if (zhuJinyunBannerEntity == null || zhuJinyunBannerEntity.size() == 0) {
            return;
        }
        List<ZhuJinyunBannerEntity> shownBanners = new ArrayList<>();
        // With both flags true, only entries whose link equals CLOUD_INSTITUTE or CLOUD_DATA are
        // kept, in input order. For example, links [A, CLOUD_DATA, B] yield a one-item list. If
        // nothing matches, the adapter gets an empty list.
        if (App.isCheckPackage && App.getCheckedStatus()) {
            for (ZhuJinyunBannerEntity entity : zhuJinyunBannerEntity) {
                if (TextUtils.equals(entity.getLink(), Constant.CLOUD_INSTITUTE)) {
                    shownBanners.add(entity);
                } else if (TextUtils.equals(entity.getLink(), Constant.CLOUD_DATA)) {
                    shownBanners.add(entity);
                }
            }
        } else {
            shownBanners.addAll(zhuJinyunBannerEntity);
        }
        // The cast requires the host activity to implement LifecycleOwner so the banner can follow
        // its lifecycle.
        banner.setAdapter(new HomeBannerAdapter(shownBanners))
                .addBannerLifecycleObserver((LifecycleOwner) activity)//添加生命周期观察者
                .setIndicator(new CircleIndicator(activity));
        // The listener captures this call's shownBanners, so a click is resolved against the list
        // built in the same call.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                if (App.getUserManager().isToLoginActivity(activity)) {
                    return;
                }
                // The position indexes shownBanners, the filtered list the adapter was built from,
                // not the list passed in.
                String link = shownBanners.get(position).getLink();
                // Entries with a null or empty link are shown but do nothing when tapped.
                if (!TextUtils.isEmpty(link)) {
                    RoutUtils.rout(mContext, link);
                }
            }
        });
    }

    public void setBannerContentData(ArrayList<ZhuJinyunBannerEntity> dataBeans) {
        if (dataBeans == null || dataBeans.size() == 0) {
            return;
        }
        List<ZhuJinyunBannerEntity> shownBanners = new ArrayList<>();
        // This filter is narrower than the one in setbannerData: with both flags true only
        // CLOUD_INSTITUTE links survive, so a CLOUD_DATA entry appears in the top banner but not
        // in this one.
        if (App.isCheckPackage && App.getCheckedStatus()) {
            for (ZhuJinyunBannerEntity entity : dataBeans) {
                if (TextUtils.equals(entity.getLink(), Constant.CLOUD_INSTITUTE)) {
                    shownBanners.add(entity);
                }
            }
        } else {
            shownBanners.addAll(dataBeans);
        }
        bannerContent.setAdapter(new HomeBannerAdapter(shownBanners))
                .addBannerLifecycleObserver((LifecycleOwner) activity)//添加生命周期观察者
                .setIndicator(new RectangleIndicator(activity));
        // The radius applies to the RectangleIndicator set just above.
        bannerContent.setIndicatorRadius(4);
        bannerContent.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The link is read before the login check, unlike in setbannerData; it is still
                // used only after the check passes.
                String link = shownBanners.get(position).getLink();
                if (App.getUserManager().isToLoginActivity(activity)) {
                    return;
                }
                if (!TextUtils.isEmpty(link)) {
                    RoutUtils.rout(mContext, link);
                }
            }
        });
    }

    public void startActivity(String routeActionName, Bundle bundle) {
        // The host activity is the launch context here. bundle may be null, as several tiles pass
        // it.
        ActionHandler.startActivity(activity, routeActionName, bundle);
    }

    /**
     * 设置资讯标题布局显示隐藏
     */
    public void setNewsTitleVisibility(int visibility) {
        // Expects a View visibility constant such as VISIBLE, INVISIBLE or GONE.
        rlNewsTitle.setVisibility(visibility);
    }
}

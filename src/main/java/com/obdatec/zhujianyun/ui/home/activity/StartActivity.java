/*
 * Splash screen that chooses between a consent dialog, a three-page guide pager and the home page.
 * The choice rests on two stored values: the first-run flag read in initParams and the stored app
 * version, compared with the installed version code. If the two versions match, onCreate posts a
 * delayed message whose handler either builds the guide or goes home. If they differ, initView
 * shows the consent dialog, and its agree callback makes the same choice after storing the
 * version. Separately, initData sends an open-app request whose non-empty result becomes the user
 * token.
 */
package com.obdatec.zhujianyun.ui.home.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.actions.ActionHandler;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.manager.UpgradeManager;
import com.obdatec.zhujianyun.lib.mvp.presenter.StartPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IStartView;
import com.obdatec.zhujianyun.lib.utils.HandlerUtils;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.MobileInfoUtils;
import com.obdatec.zhujianyun.lib.utils.SharedPreferencesUtils;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;
import com.obdatec.zhujianyun.ui.home.view.YinSiDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页
 */

public class StartActivity extends MVPBaseActivity<StartPresenter> implements IStartView {

    /**
     * Shown only while the last guide page is selected; hidden on every other page.
     */
    private AppCompatTextView tvGoHome;
    private ViewPager viewPager;
    private View view;
    //是否第一次运行App,默认为true
    private boolean isFirstRunApp = true;
    private ImageView imageView2;
    /**
     * One ImageView per drawable id in dataList, at the same index; the pager adapter reads its
     * page count and pages from this list.
     */
    private List<ImageView> imageViewList;
    /**
     * Drawable ids of the guide pages, rebuilt on each initDataList call.
     */
    private List<Integer> dataList;
    private WelcomePagerAdapter adapter;
    /**
     * Used both as the `what` of the delayed navigation message and as the first argument of the
     * open-app request.
     */
    private final int handlerWhat = 0x00;

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Passes the status bar placeholder view, which initView looks up from the layout.
        setImmersionBar(view);
    }

    @Override
    public void initParams() {

        // Defaults to true when the key has never been written, so a fresh install counts as a
        // first run.
        isFirstRunApp = SharedPreferencesUtils.getBoolean(StartActivity.this, "shared_isFirstRunApp", true);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-root instance means other activities already sit below it in the task; a new
        // launcher MAIN intent then only closes this duplicate, so the running task is left as it
        // was.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            //已有任务栈时又从桌面启动,直接关闭
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && TextUtils.equals(getIntent().getAction(), Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        // Matching versions mean consent was already given (saveOldPerson stores the version on
        // agree), so navigation waits 1000 ms instead of waiting for the dialog.
        if (App.getOldVersion() == MobileInfoUtils.getVersionCode(this)) {
            handler.sendHandlerMessage(handlerWhat, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a pending navigation message so the handler cannot open the home page or guide
        // after the screen is destroyed.
        handler.removeHandlerMessage(handlerWhat);
        super.onDestroy();
    }

    @Override
    protected void initView() {

        // The opposite of the onCreate check: when no delayed message was posted, the dialog
        // drives what comes next.
        if (App.getOldVersion() != MobileInfoUtils.getVersionCode(this)) {
            initDialog();
        }

        viewPager = (ViewPager) findViewById(R.id.vp_welcome);
        tvGoHome = (AppCompatTextView) findViewById(R.id.tv_go_home);
        imageView2 = (ImageView) findViewById(R.id.imageView2);
        view = (View) findViewById(R.id.status_bar_view);

        UpgradeManager.getInstance().getUpdateState(this);

    }

    @Override
    protected void initData() {
        requestopenAppLog();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected StartPresenter providePresenter() {
        return new StartPresenter();
    }

    @Override
    public void openAppLog(String result) {

        // A null or empty result leaves any existing token unchanged.
        if (!TextUtils.isEmpty(result)) {
            App.setUserToken(result);
        }

    }

    @Override
    public void failure(Throwable e) {
    }

    @Override
    public Context context() {
        return this;
    }

    //initialization of request of open application
    private void requestopenAppLog() {
        // With no network or no presenter the request is skipped silently, and the token is not
        // refreshed on this launch.
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }

        if (presenter == null) {
            return;
        }

        presenter.openAppLog(handlerWhat, App.getDeviceToken());
    }

    HandlerUtils handler = new HandlerUtils() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case handlerWhat:
                    // Checks the version again when the message arrives, so nothing happens here
                    // unless consent has been stored.
                    if (App.getOldVersion() == MobileInfoUtils.getVersionCode(App.getInstance())) {
                        if (isFirstRunApp) {
                            //第一次运行APP
                            SharedPreferencesUtils.putBoolean(StartActivity.this, "shared_isFirstRunApp", false);
                            initDataList();
                        } else {
                            gotoHomePage();
                        }
                        // Removes any other queued copy of the same message so navigation runs
                        // once.
                        removeHandlerMessage(handlerWhat);
                    }
                    break;

                default:
                    break;
            }
        }
    };


    private void initDataList() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // Clearing first keeps repeated calls from adding the three pages twice.
        dataList.clear();
        dataList.add(R.drawable.yindao1);
        dataList.add(R.drawable.yindao2);
        dataList.add(R.drawable.yindao3);

        setImageView();
        setDataAdapter();
    }

    private void setImageView() {
        if (imageViewList == null) {
            imageViewList = new ArrayList<>();
        }
        imageViewList.clear();
        // For example, three ids give three FIT_XY image views that stretch to fill the page, each
        // loaded through Glide from its drawable id.
        for (int i = 0; i < dataList.size(); i++) {
            ImageView imageView = new ImageView(StartActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideImageUtils.getsInstance().loadImage(dataList.get(i).intValue(), imageView);
            imageViewList.add(imageView);
        }
    }

    private void setDataAdapter() {
        // The adapter is created once and reused; it always reflects the current imageViewList.
        if (adapter == null) {
            adapter = new WelcomePagerAdapter();
        }
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0, true);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // With three pages, only position 2 (count − 1) shows the go-home button.
                if (position == adapter.getCount() - 1) {
                    tvGoHome.setVisibility(View.VISIBLE);
                } else {
                    tvGoHome.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * 跳转到首页Homepage
     */
    public void gotoHomePage() {
        // Finishing the splash keeps the back key from returning to it from the home page.
        ActionHandler.startActivity(StartActivity.this, Action.getActionName(Action.OPEN_HOME_PAGE), null);
        finish();
    }

    private void initDialog() {
        YinSiDialog dialog = new YinSiDialog(this, R.style.DialogTheme);
        dialog.setYinSiOnClick(new YinSiDialog.YinSiOnClick() {
            @Override
            public void goDetail() {
                // Opens the disclaimer page while the dialog stays open for a later choice.
                startActivity(Action.getActionName(Action.OPEN_DISCLAIMER_PAGE), null);
            }

            @Override
            public void agree() {
                // Analytics start only after consent, and the version is then stored so the next
                // start skips this dialog.
                App.getUmengManager().init();
                saveOldPerson();
                if (isFirstRunApp) {
                    //第一次运行APP
                    SharedPreferencesUtils.putBoolean(StartActivity.this, "shared_isFirstRunApp", false);

                    // When isCheckPackage is set, the guide is skipped even on a first run.
                    if (App.isCheckPackage) {
                        gotoHomePage();
                    } else {
                        initDataList();
                    }
                } else {
                    gotoHomePage();
                }
                dialog.dismiss();
            }

            @Override
            public void refuse() {
                // Refusing closes the splash without storing a version, so the dialog returns on
                // the next start.
                finish();
            }

            @Override
            public void goUser() {
                startActivity(Action.getActionName(Action.OPEN_USER_AGREEMENT_PAGE), null);
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back on its first press (repeat count 0) closes the activity; returning false
                // leaves the key to the dialog's default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    finish();
                }
                return false;
            }
        });
        // With outside touches ignored, the user must agree, refuse or press back.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void saveOldPerson() {
        // Storing the installed version code makes the version check in onCreate and in the
        // handler match on later starts.
        App.setOldVersion(MobileInfoUtils.getVersionCode(StartActivity.this));
    }

    /**
     * Serves the prebuilt image views from imageViewList; it creates no views of its own.
     */
    class WelcomePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same ImageView objects are added and removed again as pages scroll; only a tap
            // on the last page opens the home page.
            container.addView(imageViewList.get(position));
            ImageView imageView = imageViewList.get(position);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == imageViewList.size() - 1) {
                        gotoHomePage();
                    }
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in imageViewList for reuse.
            container.removeView((View) object);

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}

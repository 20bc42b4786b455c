/*
 * Application subclass that starts the chat, analytics, crash-report, hot-fix, ad, web-view and
 * reader SDKs at process start and installs a process-wide crash handler. The static block
 * registers SmartRefreshLayout defaults when the class loads. attachBaseContext then installs
 * MultiDex and Tinker, and onCreate stores the instance, runs init() and only then replaces the
 * default uncaught-exception handler. init() calls the per-SDK initializers in a fixed order, and
 * isTest, copied from BuildConfig.DEBUG, switches debug logging and debug tools across all of
 * them. Static getters expose manager singletons, some cached lazily in static fields, plus the
 * WeChat API handle created during init.
 */
package com.obdatec.zhujianyun;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.didichuxing.doraemonkit.DoraemonKit;
import com.easemob.qiniu_sdk.PushStreamHelper;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.ToastAliPayStyle;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.ralvolin.reader.lib.ReaderConfig;
import com.ralvolin.reader.lib.ReaderLib;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTADManager;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.smtt.sdk.QbSdk;
import com.obdatec.zhujianyun.lib.App.BaseApplication;
import com.obdatec.zhujianyun.lib.config.Constant;
import com.obdatec.zhujianyun.lib.db.DBUtils;
import com.obdatec.zhujianyun.lib.manager.AliManager;
import com.obdatec.zhujianyun.lib.manager.AliVideoManager;
import com.obdatec.zhujianyun.lib.manager.AppManager;
import com.obdatec.zhujianyun.lib.manager.DownLoadApkManager;
import com.obdatec.zhujianyun.lib.manager.GlideCacheManager;
import com.obdatec.zhujianyun.lib.manager.UmengManager;
import com.obdatec.zhujianyun.lib.manager.UpgradeManager;
import com.obdatec.zhujianyun.lib.manager.UserManager;
import com.obdatec.zhujianyun.lib.manager.WebCorrelaTionManager;
import com.obdatec.zhujianyun.lib.manager.ZhuJianYunTimerManager;
import com.obdatec.zhujianyun.lib.manager.wxmanager.WeiXinManager;
import com.obdatec.zhujianyun.lib.utils.Lg;
import com.obdatec.zhujianyun.lib.utils.MobileInfoUtils;
import com.obdatec.zhujianyun.ui.home.activity.HomeActivity;

import java.util.Iterator;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.litepal.LitePal;

public class App extends BaseApplication implements Thread.UncaughtExceptionHandler {
    /**
     * Copied from BuildConfig.DEBUG, which is false in this release build, so Lg output,
     * DoraemonKit, Retrofit URL debugging and every debug switch below that reads isTest are off.
     */
    public static boolean isTest = BuildConfig.DEBUG;//正式包保持false,测试包true
    public static boolean isRelease = true;
    public static boolean isSpread;
    public static boolean isCheckPackage = true;
    /**
     * Set once by initWeiXinSDK() during onCreate; getWxApi() returns null if it is called before
     * that has run.
     */
    private static IWXAPI wxApi;
    /**
     * Assigned at the start of onCreate, so getInstance() returns this object from then on,
     * including while init() is running; before onCreate it is null.
     */
    private static Application instance;
    /**
     * These manager fields start as null and are filled lazily by the matching getters below; each
     * then holds whatever that manager's getInstance() returned on the first call.
     */
    private static UpgradeManager upgradeManager;
    private static UmengManager mUmengManager;
    private static GlideCacheManager mGlideCacheManager;
    private static WebCorrelaTionManager webCorrelaTionManager;
    private static AliVideoManager aliVideoManager;
    private static DownLoadApkManager mDownLoadApkManager;
    /**
     * Handler that was installed before this class took over; it is null if none existed, which
     * uncaughtException checks before delegating.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    static {
        // Runs when the class is loaded, before onCreate, so the default header and footer
        // factories are already registered before any SmartRefreshLayout is built anywhere in the
        // app.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //全局设置（优先级最低）
            layout.setPrimaryColorsId(R.color.white, android.R.color.black);//全局设置主题颜色
            return new ClassicsHeader(context);//指定为经典Header
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer，默认是 BallPulseFooter
            return new ClassicsFooter(context).setDrawableSize(20);
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can load
        // on devices without native multidex support; Tinker is installed after it, with the base
        // context already attached.
        MultiDex.install(base);
        Beta.installTinker();
    }

    public static Application getInstance() {
        return instance;
    }

    public static AppManager getAppManager() {
        return AppManager.getAppManager();
    }

    public static UserManager getUserManager() {
        return UserManager.getInstance();
    }

    public static WeiXinManager getWeiXinManager() {
        return WeiXinManager.getInstance();
    }

    public static AliManager getAliManager() {
        return AliManager.getInstance();
    }

    public static UmengManager getUmengManager() {
        // Lazy cache: the first call stores UmengManager.getInstance() in the static field, and
        // every later call returns that same stored reference without asking the manager again.
        if (mUmengManager == null) {
            mUmengManager = UmengManager.getInstance();
        }
        return mUmengManager;
    }

    public static GlideCacheManager getGlideCacheManager() {
        if (mGlideCacheManager == null) {
            mGlideCacheManager = GlideCacheManager.getInstance();
        }
        return mGlideCacheManager;
    }

    public static UpgradeManager getUpgradeManager() {
        if (upgradeManager == null) {
            upgradeManager = UpgradeManager.getInstance();
        }
        return upgradeManager;
    }

    public static DownLoadApkManager getDownLoadManager() {
        if (mDownLoadApkManager == null) {
            mDownLoadApkManager = DownLoadApkManager.getInstance();
        }
        return mDownLoadApkManager;
    }

    public static WebCorrelaTionManager getCorrelaTionManager() {
        if (webCorrelaTionManager == null) {
            webCorrelaTionManager = WebCorrelaTionManager.getInstance();
        }
        return webCorrelaTionManager;
    }

    public static AliVideoManager getAliVideoManager() {
        if (aliVideoManager == null) {
            aliVideoManager = AliVideoManager.getInstance();
        }
        return aliVideoManager;
    }

    public static ZhuJianYunTimerManager getZhuJianYunTimerManager() {
        return ZhuJianYunTimerManager.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Order matters: instance is set first, then every SDK is started, and only then is the
        // crash handler swapped, so a throw inside init() still reaches whatever handler was
        // installed before.
        instance = this;
        init();
        registerUncaughtExceptionHandler();
    }

    /**
     * 注册App全局异常处理器
     */
    private void registerUncaughtExceptionHandler() {
        // The previous handler is saved before being replaced, so uncaughtException can still hand
        // each crash on to the platform or an earlier registered handler.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    private void init() {
        //初始化Lg是否打印
        Lg.setDebug(isTest);
        // Debug-only tools; with the release value of isTest this whole block is skipped.
        if(isTest){
            DoraemonKit.install(this);
            RetrofitUrlManager.getInstance().setDebug(true);
        }
        //Toast
        ToastUtils.init(this);
        ToastUtils.initStyle(new ToastAliPayStyle(this));
        //retrofitUrl
        RetrofitUrlManager.getInstance().setGlobalDomain(Constant.getBaseUrl());
        //初始化Bugly
        initTencentBuglySDK();
        //SQL database
        LitePal.initialize(this);
        // Created right after LitePal.initialize, so the database layer is set up before the chat
        // and the remaining SDKs are started.
        DBUtils.getInstance();
        //init EaseMob SDK
        initChatSdk();
        initWeiXinSDK();
        initUmengSDK();
        initAliVideoSDK();
        initX5WebView();
        // 屏幕适配
        autoSizeCnfigUnits();
        //初始化阅读器
        initReader();

        PushStreamHelper.getInstance().init(this);
    }

    private static void initWeiXinSDK() {
        wxApi = getWeiXinManager().init();
    }
    public static IWXAPI getWxApi(){return wxApi;}
    public void initUmengSDK() {
        // When getOldVersion() differs from the installed version code, for example 14 against 15
        // after an upgrade, only preInit() runs; when the two match, preInit() is followed by
        // init().
        if (getOldVersion() != MobileInfoUtils.getVersionCode(this)) {
            getUmengManager().preInit();
        } else {
            getUmengManager().preInit();
            getUmengManager().init();
        }
    }

    public void initAliVideoSDK() {
        getAliVideoManager().init();
    }

    private void initX5WebView() {
        // Starts loading the X5 core without blocking onCreate; neither callback does any work
        // beyond logging whether the X5 core loaded.
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                //x5内核初始化完成回调接口，此接口回调并表示内核加载完成
                //由于x5内核默认使用后台线程加载，有可能存在内核还未加载完成的情况
                //所以不建议在此回调中执行需要 x5 内核参与的初始化操作
                //建议在 X5 webview 真正使用前使用 WebView#.canInitializeX5() 检测x5状态
            }

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Lg.d("onViewInitFinished is " + isX5Core);
            }
        });
    }

    private void initTencentBuglySDK() {
        // Hot-fix and upgrade switches are assigned on Beta before Bugly.init below, so they are
        // already set when Bugly starts; the listeners attached next have empty bodies, so upgrade
        // and patch events trigger no app-side action.
        Beta.enableHotfix = true;
        Beta.canAutoDownloadPatch = true;
        Beta.canNotifyUserRestart = true;
        Beta.canAutoPatch = true;
        Beta.upgradeStateListener = new UpgradeStateListener() {

            @Override
            public void onUpgrading(boolean isManual) {
            }

            @Override
            public void onUpgradeSuccess(boolean isManual) {
            }

            @Override
            public void onUpgradeNoVersion(boolean isManual) {

            }

            @Override
            public void onUpgradeFailed(boolean isManual) {

            }

            @Override
            public void onDownloadCompleted(boolean isManual) {

            }
        };
        Beta.betaPatchListener = new BetaPatchListener() {
            @Override
            public void onPatchReceived(String patchFile) {
            }

            @Override
            public void onDownloadReceived(long savedLength, long totalLength) {
            }

            @Override
            public void onDownloadSuccess(String msg) {
            }

            @Override
            public void onDownloadFailure(String msg) {
            }

            @Override
            public void onApplySuccess(String msg) {
            }

            @Override
            public void onApplyFailure(String msg) {
            }

            @Override
            public void onPatchRollback() {

            }
        };

        // Measures Bugly.init and setIsDevelopmentDevice together and logs the duration at error
        // level; a start of 1000 and an end of 1042 prints 42ms.
        long time = System.currentTimeMillis();
        Bugly.init(this, "YOUR_BUGLY_APP_ID", isTest);
        Bugly.setIsDevelopmentDevice(this, isTest);
        Log.e("init time--->", System.currentTimeMillis() - time + "ms");
    }

    /**
     * 获取屏幕适配的 UnitsManager
     */
    private void autoSizeCnfigUnits() {
        AutoSizeConfig.getInstance().getUnitsManager();
    }

    private void initReader(){
        // The TT ad SDK is started first and the GDT multi-process flag is set before
        // GDTADManager.initWith; the reader library then receives the same ad app IDs, the Umeng
        // channel name and the isTest debug switch.
        initAdTT();
        MultiProcessFlag.setMultiProcess(true);
        GDTADManager.getInstance().initWith(this, "YOUR_GDT_APP_ID");
        ReaderConfig config = new ReaderConfig.Builder(this)
                .setDebug(isTest)
                .setChannel(MobileInfoUtils.getUmengChannelName(this))
                .setAdGdtId("YOUR_GDT_APP_ID")
                .setAdTTId("YOUR_TT_APP_ID")
                .build();
        ReaderLib.get().init(config);
    }

    private void initAdTT(){

        TTAdSdk.init(context, new TTAdConfig.Builder().appId("YOUR_TT_APP_ID")
                .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName("住建云")
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(isTest)
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false)//是否支持多进程
                .build());
    }


    private void initChatSdk() {
        // 需要初始化sdk的进程
        int pid = android.os.Process.myPid();
        // getAppName returns this pid's process name or null. Example: a service process named
        // com.obdatec.zhujianyun:push does not equal the package name, so the method returns
        // before EMClient is initialized or the listener added.
        String processAppName = getAppName(context, pid);

        Log.d("", "process app name : " + processAppName);

        // 如果app启用了远程的service，此application:onCreate会被调用2次
        // 为了防止环信SDK被初始化2次，加此判断会保证SDK被初始化1次
        // 默认的app会在以包名为默认的process name下运行，如果查到的process name不是app的process name就立即返回

        if (processAppName == null || !processAppName.equalsIgnoreCase(context.getPackageName())) {


            // 则此application::onCreate 是被service 调用的，直接返回
            Log.e("TAG", "enter the service process!");
            return;
        }

        // 调用初始化方法初始化sdk
        EMClient.getInstance().init(context, initChatOptions());
        EMClient.getInstance().setDebugMode(isTest);
        // The listener is registered only in the main process; onConnected just logs, and
        // onDisconnected reacts to a single error code.
        EMClient.getInstance().addConnectionListener(new EMConnectionListener() {
            @Override
            public void onConnected() {
                Log.d("", "onConnected : ");
            }

            @Override
            public void onDisconnected(int errorCode) {
                // 206: 账号在其他设备登录
                if (errorCode == 206) {
                    // Only code 206 acts: HomeActivity is opened with conflict=true;
                    // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the
                    // Application context, not an Activity. Every other code is ignored.
                    Intent intent = new Intent(App.this.getApplicationContext(), HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("conflict", true);
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * 设置initChat属性
     */
    private EMOptions initChatOptions() {
        Log.d("TAG", "init HuanXin Options");

        // Only the three settings below are changed on a fresh EMOptions; every other option keeps
        // the library default.
        EMOptions options = new EMOptions();
        options.setAcceptInvitationAlways(false);
// 设置是否需要已读回执
        options.setRequireAck(true);
// 设置是否需要已送达回执，默认为false
        options.setRequireDeliveryAck(false);
        return options;
    }


    private String getAppName(Context context, int pID) {
        // Scans the running processes for pID and returns the name of the first match, but only if
        // getApplicationInfo accepts that name as a package; the label it looks up is discarded. A
        // name such as package:remote throws NameNotFoundException, which is logged, and the scan
        // ends with null.
        String processName = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Iterator i = am.getRunningAppProcesses().iterator();
        PackageManager pm = context.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    pm.getApplicationLabel(pm.
                            getApplicationInfo(info.processName, PackageManager.GET_META_DATA));
                    return info.processName;
                }
            } catch (Exception e) {
                Log.d("Process", "Error>> :" + e.toString());
            }
        }
        return processName;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Prints the trace, lets the saved handler run, then exits with status 1 and kills its own
        // pid, so the process ends even if that handler returns.
        e.printStackTrace();
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        }
        System.exit(1);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}

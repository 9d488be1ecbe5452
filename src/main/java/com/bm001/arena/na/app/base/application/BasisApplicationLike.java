/*
 * Bootstraps a hot-patchable application delegate: the loader calls onBaseContextAttached, which
 * publishes the singleton and installs MultiDex, then onCreate runs initApp. initApp first
 * installs a handler that keeps the app alive after uncaught exceptions, copies server URLs into
 * the base library and pre-initialises the message service. Only the main process then sets up
 * activity lifecycle tracking, caches, crash reporting, environment and RN configuration; a
 * process named with ":channel" gets only the cache and the message service in non-main mode.
 * Subclasses supply package name, theme colour and share credentials through initAppParams, which
 * stores them in static configuration.
 */
package com.bm001.arena.na.app.base.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.bm001.arena.ArenaBasisApplication;
import com.bm001.arena.android.config.BasisConfigConstant;
import com.bm001.arena.android.config.ConfigConstant;
import com.bm001.arena.basis.ArenaBaseActivity;
import com.bm001.arena.basis.ArenaBaseConstant;
import com.bm001.arena.basis.application.ApplicationActivityLifecycle;
import com.bm001.arena.basis.application.IAppStatusListener;
import com.bm001.arena.cache.CacheApplication;
import com.bm001.arena.debug.logcat.LogcatManager;
import com.bm001.arena.network.retrofit.RetrofitServiceManager;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;
import com.bm001.arena.service.layer.data.AppDataService;
import com.bm001.arena.service.layer.na.MessageService;
import com.bm001.arena.service.layer.rn.RNService;
import com.bm001.arena.service.layer.user.IUserInfoStandard;
import com.bm001.arena.service.layer.user.UserInfoService;
import com.bm001.arena.util.AppUtils;
import com.bm001.arena.util.CrashException;
import com.bm001.arena.util.UIUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.umeng.socialize.PlatformConfig;
import com.wanjian.cockroach.Cockroach;
import com.wanjian.cockroach.ExceptionHandler;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BasisApplicationLike extends DefaultApplicationLike implements IAppStatusListener {
    /**
     * Set only by initAppParams, so it stays null until a subclass calls that method; initApp
     * compares the current process name against it.
     */
    public static String REAL_PACKAGE_NAME;

    /**
     * Assigned in onBaseContextAttached, so getInstance returns null before the base context is
     * attached.
     */
    private static BasisApplicationLike instance;

    /**
     * Created only in the main process; register and unregister of status listeners silently do
     * nothing while it is null.
     */
    private ApplicationActivityLifecycle mApplicationActivityLifecycle;

    /**
     * Read from the "privacy_read_flag" preference in initBugly, defaulting to false when nothing
     * is stored.
     */
    private boolean mPrivacyReadFlag;

    public BasisApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    public static BasisApplicationLike getInstance() {
        return instance;
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // Set at attach time rather than in onCreate, so getInstance is already non-null
        // throughout onCreate.
        instance = this;
        // MultiDex must be installed at attach time, before onCreate loads classes that may live
        // in secondary dex files.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initApp();
    }

    /**
     * The theme colour is stored both as the raw string and through setMainThemeColorValue. Both
     * file-provider authorities derive from the host package, e.g. package "a.b" gives
     * "a.b.fileprovider".
     */
    protected void initAppParams(String realPackageName, String mainThemeColor, String weworkAppId, String wxAppId,String wxAppSecret) {
        REAL_PACKAGE_NAME = realPackageName;
        ConfigConstant.getInstance().mMainThemeColor = mainThemeColor;
        ConfigConstant.getInstance().setMainThemeColorValue(mainThemeColor);

        BasisConfigConstant.mWxAppId = wxAppId;
        BasisConfigConstant.mWxAppSecret = wxAppSecret;
        //初始化第三方分享配置信息
        PlatformConfig.setWeixin(wxAppId, wxAppSecret);
        PlatformConfig.setWXFileProvider(getApplication().getPackageName() +".fileprovider");
        //企业微信分享配置
        PlatformConfig.setWXWork(BasisConfigConstant.weworkShareWorkId, BasisConfigConstant.weworkShareAppSecret,
                BasisConfigConstant.weworkShareAppAgentId, BasisConfigConstant.weworkShareAppSchema);
        //企业微信分享文件提供者
        PlatformConfig.setWXWorkFileProvider(getApplication().getPackageName() +".fileprovider");

    }

    /**
     * The crash handler is installed first so failures in the later setup steps are caught;
     * preInit runs in every process before the process-specific branch.
     */
    private void initApp() {
        LogcatManager.getInstance();
        // 捕获异常信息
        initCrashConfig();
        initBasis();
        MessageService msgService = (MessageService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.MESSAGE);
        if (msgService != null) {
            msgService.preInit(getApplication());
        }
        // The main process gets full setup, after which messaging is configured with true for
        // main-process mode.
        if (AppUtils.isMainProgress(getApplication())) {
            initAppForMainProcess();
            if (msgService != null) {
                msgService.initConfig(getApplication(), true);
            }
        } else {
            String curProcessName = AppUtils.getCurrentProcessName(getApplication());
            if (curProcessName != null) {
                if (curProcessName.equals(REAL_PACKAGE_NAME)) {
                }
                // A ":channel" process initialises the cache before configuring messaging with
                // false; any other secondary process gets no further setup.
                if (curProcessName.contains(":channel")) {
                    MessageService msgServices = (MessageService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.MESSAGE);
                    if (msgServices != null) {
                        CacheApplication.getInstance().init(getApplication());
                        msgServices.initConfig(getApplication(), false);
                    }
                }
            }
        }
    }

    /**
     * Runs in every process, copying the URLs into ArenaBaseConstant before
     * ArenaBasisApplication.init is called.
     */
    private void initBasis() {
        ArenaBaseConstant.SERVER_URL = BasisConfigConstant.SERVER_URL;
        ArenaBaseConstant.SERVER_FW_URL = BasisConfigConstant.SERVER_FW_URL;
        ArenaBasisApplication.getInstance().init(getApplication());
    }

    


    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * The lifecycle tracker must be created before registerAppStatusListener(this), otherwise that
     * call is a no-op because the field is still null. The cache is initialised ahead of initBugly
     * and initEnv, which both read cached values.
     */
    private void initAppForMainProcess() {

        mApplicationActivityLifecycle = ApplicationActivityLifecycle.getInstance();
        registerActivityLifecycleCallbacks(mApplicationActivityLifecycle);

        initAppConfig();
        initBugly();
        initEnv();
        registerAppStatusListener(this);
        AppDataService service = (AppDataService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.APP_DATA);
        if (service != null) {
            service.initData();
        }
    }

    private void initBugly() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplication());
        // Adds login account, user id and company id to each crash report; with no user service or
        // no user info the returned map is empty.
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();//这里自定义要上报的各项数据
                UserInfoService service = (UserInfoService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.USER);
                if (service != null) {
                    IUserInfoStandard info = service.getUserInfo();
                    if (info != null) {
                        String loginAccout = info.getLoginAccout();
                        String userId = info.getUserId();
                        map.put("loginAccout", loginAccout);
                        map.put("userId", userId);
                        map.put("CompanyId", ConfigConstant.getInstance().mCompanyId);
                    }
                }
                return map; //这里定义的要上报的自定义数据
            }
        });
        // Until the privacy flag reads true, a device ID built by concatenating brand, model and
        // device name is set, e.g. "X" + "Y1" + "y1" gives "XY1y1", along with the model.
        mPrivacyReadFlag = CacheApplication.getInstance().readSpCache("privacy_read_flag", boolean.class, false);
        if (!mPrivacyReadFlag) {
            strategy.setDeviceID(Build.BRAND+Build.MODEL+Build.DEVICE);
            CrashReport.setDeviceModel(getApplication(), Build.MODEL);
        }

        // Initialised only after the strategy is fully configured; false turns debug mode off.
        // User data is attached after initialisation, with the shell type fixed to "release".
        CrashReport.initCrashReport(getApplication(), "af52f4bf47", false, strategy);
        CrashReport.putUserData(getApplication(), "CompanyId", ConfigConstant.getInstance().mCompanyId);
        CrashReport.putUserData(getApplication(), "appShellType", "release");
    }

    /**
     * A missing or empty "envid.txt" value keeps the default environment; otherwise the saved one
     * is switched to before RN configuration loads.
     */
    private void initEnv() {
        String envId = CacheApplication.getInstance().readFastKVCache("envid.txt", String.class, "");
        if (!TextUtils.isEmpty(envId)) {
            switchEnv(envId);
        }
        initAppSetting();
    }

    /**
     * Overridable hook; does nothing when no RN service is registered.
     */
    protected void initAppSetting() {
        RNService rnService = (RNService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.RN);
        if (rnService != null) {
            rnService.initRnConfig();
        }
    }

    /**
     * The same object is passed as both arguments to the tracker.
     */
    public void registerAppStatusListener(IAppStatusListener listener) {
        if (mApplicationActivityLifecycle != null) {
            mApplicationActivityLifecycle.registerAppStatusListener(listener, listener);
        }
    }

    public void unRegisterAppStatusListener(IAppStatusListener listener) {
        if (mApplicationActivityLifecycle != null) {
            mApplicationActivityLifecycle.unRegisterAppStatusListener(listener, listener);
        }
    }

    /**
     * The base URL is reset only after the config switch, so the two calls must stay in this
     * order.
     */
    protected void switchEnv(String id) {
        ConfigConstant.getInstance().switchEnv(id);
        RetrofitServiceManager.getInstance().resetBaseUrl();
    }

    private void initAppConfig() {
        CacheApplication.getInstance().init(getApplication());
    }

    @Override
    public void onFront(Activity activity) {

    }

    @Override
    public void onBack(Activity activity) {

    }

    private void initCrashConfig() {
        // Every uncaught exception is reported as a caught exception and remembered for the
        // safe-mode decision instead of ending the process.
        Cockroach.install(getApplication(), new ExceptionHandler() {
            private Throwable mLastThrowable;
            // Looked up lazily and retried on each report while still empty.
            private String mUserId;
            private String mCompanyId;

            @Override
            protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {
                postCatchedException(throwable);
                mLastThrowable = throwable;
            }

            private void postCatchedException(Throwable e) {
                if (TextUtils.isEmpty(mUserId)) {
                    UserInfoService service = (UserInfoService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.USER);
                    if (service != null) {
                        IUserInfoStandard info = service.getUserInfo();
                        if (info != null) {
                            mUserId = info.getUserId();
                        }
                    }
                }
                if (TextUtils.isEmpty(mCompanyId)) {
                    mCompanyId = ConfigConstant.getInstance().mCompanyId;
                }
                // E.g. company "c1", user "u9", message "boom" gives "c1---u9--boom"; a value
                // never found appears as "null".
                String exceptionMessage = mCompanyId + "---" + mUserId +"--"+e.getMessage();
                CrashReport.postCatchedException(new CrashException(exceptionMessage, e));
            }

            @Override
            protected void onBandageExceptionHappened(Throwable throwable) {
            }

            @Override
            protected void onEnterSafeMode() {
                Log.e("AndroidRuntime", "3--->onEnterSafeMode");
                Activity currentActivity = ArenaBaseActivity.getForegroundActivity();
                if (currentActivity != null) {
                    if (mLastThrowable != null && mLastThrowable.getMessage() != null
                            && mLastThrowable.getMessage().contains("did not call through to super.onCreate()")) {
                        UIUtils.doRestart(getApplication(), currentActivity);
                    }
                }
            }

            @Override
            protected void onMayBeBlackScreen(Throwable e) {
                postCatchedException(e);
            }
        });
    }
}

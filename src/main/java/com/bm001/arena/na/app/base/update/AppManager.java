package com.bm001.arena.na.app.base.update;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bm001.arena.ArenaBasisApplication;
import com.bm001.arena.android.config.net.SimpleResponseData;
import com.bm001.arena.basis.ArenaBaseActivity;
import com.bm001.arena.network.v1.BizNetworkHelp;
import com.bm001.arena.service.layer.app.AppManagerProxyService;
import com.bm001.arena.thread.ThreadManager;
import com.bm001.arena.util.AppUtils;
import com.bm001.arena.util.UIUtils;
import com.bm001.arena.widget.message.MessageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App update and quitting. The update check asks the server for the newest version and compares
 * its versionCode with the installed one; a newer version is offered as a download (installing is
 * the device's part). The instance keeps the list of open activities for quickApp, so it must be
 * created at start (BrandManageApplicationLike does).
 */
public class AppManager {
    private static AppManager mAppManager;

    private final List<Activity> mActivities = new ArrayList<>();
    /**
     * Set by checkAppUpdate(true) for the check the app proxy starts next.
     */
    private boolean mForceNextCheck;

    /**
     * Starts tracking the Application's activities.
     */
    private AppManager(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivities.remove(activity);
            }
        });
    }

    public static synchronized AppManager getInstance() {
        if (mAppManager == null) {
            mAppManager = new AppManager(ArenaBasisApplication.getInstance().getApplication());
        }
        return mAppManager;
    }

    /**
     * The check of the settings page, through the app's proxy.
     */
    public void checkAppUpdate() {
        checkAppUpdate(false);
    }

    /**
     * force (整包升级) offers the full package even when the installed version is not older.
     */
    public void checkAppUpdate(boolean force) {
        AppManagerProxyService proxy = ARouter.getInstance().navigation(AppManagerProxyService.class);
        if (proxy != null) {
            mForceNextCheck = force;
            proxy.checkNewVersion(ArenaBaseActivity.getForegroundActivity());
        }
    }

    /**
     * Runs hasNewVersion after offering a newer version, else noNewVersion. Both run on the main
     * thread; a failed request runs neither and shows why.
     */
    public void update(Activity activity, Runnable hasNewVersion, Runnable noNewVersion) {
        boolean force = mForceNextCheck;
        mForceNextCheck = false;
        checkVersion(activity, force, hasNewVersion, noNewVersion);
    }

    /**
     * The Ehome apps use the same version check.
     */
    public void updateEhome(Activity activity, Runnable hasNewVersion, Runnable noNewVersion) {
        checkVersion(activity, false, hasNewVersion, noNewVersion);
    }

    /**
     * Checks the RN bundles after the app itself was found current. Stand-in: the RN bundles are
     * not served, so there is never a bundle update and the app counts as current.
     */
    public void checkRNUpdateInfo(Activity activity) {
        UIUtils.showToastShort("当前版本已经是最新");
    }

    /**
     * The test package check of the developer tools; force offers the package whatever its version.
     */
    public void updateDebugAPK(Activity activity, boolean force) {
        checkVersion(activity, force, null, () -> UIUtils.showToastShort("当前版本已经是最新"));
    }

    /**
     * Finishes every activity the app has open.
     */
    public void quickApp() {
        UIUtils.runInMainThread(() -> {
            for (Activity activity : new ArrayList<>(mActivities)) {
                activity.finish();
            }
        });
    }

    private void checkVersion(Activity activity, boolean force, Runnable hasNewVersion, Runnable noNewVersion) {
        ThreadManager.getLongPool().execute(() -> {
            Map<String, Object> params = new HashMap<>(1);
            params.put("platform", "android");
            SimpleResponseData<JSONObject> res = BizNetworkHelp.getInstance().postHttp("/core/appversion/queryNewest", params, JSONObject.class, false);
            UIUtils.runInMainThread(() -> {
                if (res == null || !res.isSuccess() || res.data == null) {
                    MessageManager.closeProgressDialog();
                    UIUtils.showToastShort(res != null && !TextUtils.isEmpty(res.msg) ? res.msg : "检查更新失败，请重试");
                    return;
                }
                String downloadUrl = res.data.getString("downloadUrl");
                boolean newer = res.data.getIntValue("versionCode") > AppUtils.getVersionCode(UIUtils.getContext());
                if ((newer || force) && !TextUtils.isEmpty(downloadUrl)) {
                    String message = "V" + res.data.getString("versionName");
                    if (!TextUtils.isEmpty(res.data.getString("description"))) {
                        message += "\n" + res.data.getString("description");
                    }
                    MessageManager.showDialog(0, newer ? "发现新版本" : "整包升级", message, () -> {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        (activity != null ? activity : UIUtils.getContext()).startActivity(intent);
                    }, "立即下载", true, null, "以后再说");
                    if (hasNewVersion != null) {
                        hasNewVersion.run();
                    }
                } else if (noNewVersion != null) {
                    noNewVersion.run();
                }
            });
        });
    }
}

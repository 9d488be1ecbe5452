/*
 * Holds the signed-in user's session: the token, the user record, the company id and the push
 * device token, kept in fields and mirrored into the SP, FastKV and DB caches of CacheApplication.
 * App-specific work such as parsing the user JSON, querying user detail, notifying and per-app
 * logout is handed to a UserInfoServiceProxy that is found lazily through ARouter. At startup,
 * initUserInfo restores the user from the SP cache. At login, loginSuccess goes through
 * refreshUserInfo to config, which fills the user fields and sets the crash and analytics
 * identities. Logout clears the caches, runs the registered logout callbacks and restarts the app
 * at the login page.
 */
package com.bm001.arena.na.app.base.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bm001.arena.android.config.ConfigConstant;
import com.bm001.arena.android.config.RoutePathConfig;
import com.bm001.arena.basis.ArenaBaseActivity;
import com.bm001.arena.basis.ArenaBaseConstant;
import com.bm001.arena.cache.CacheApplication;
import com.bm001.arena.data.BusDataOperationHandler;
import com.bm001.arena.network.v1.BizNetworkHelp;
import com.bm001.arena.sdk.umeng.analytics.UMengManager;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;
import com.bm001.arena.service.layer.data.AppDataOperationTypeEnum;
import com.bm001.arena.service.layer.data.AppDataTypeEnum;
import com.bm001.arena.service.layer.data.ICustomAppDataOperationCallback;
import com.bm001.arena.service.layer.rn.RNActionTypeEnum;
import com.bm001.arena.service.layer.rn.RNService;
import com.bm001.arena.service.layer.user.IQueryUserDetailCallback;
import com.bm001.arena.service.layer.user.IUserInfoStandard;
import com.bm001.arena.service.layer.user.UserInfoService;
import com.bm001.arena.service.layer.user.UserInfoServiceProxy;
import com.bm001.arena.thread.ThreadManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Registered under this route so that other modules can look the service up through ARouter rather
 * than construct it.
 */
@Route(path = RoutePathConfig.BaseApp.user_info_service)
public class UserInfoServiceImpl implements UserInfoService {

    /**
     * Cached copy of the token. It is reloaded from the SP cache by getToken whenever it is empty.
     */
    private String mToken;
    private String mUserId;
    private String mUserName;
    /**
     * Starts empty, so the first getUmDeviceToken call falls back to the SP copy.
     */
    private String userUmDeviceToken = "";
    /**
     * Current user. It is set by config and checkUserInfoValid, and cleared only by clearUserInfo.
     */
    private IUserInfoStandard mUserInfo;
    private UserInfoServiceProxy mUserInfoServiceProxy;
    /**
     * Callbacks run in insertion order on every logout. registerLogoutCallback keeps out
     * duplicates by equals.
     */
    private List<Runnable> mLogoutCallbackList = new ArrayList<>(5);
    private boolean mDeveloperConfigCompanyId;

    @Override
    public UserInfoServiceProxy getUserInfoServiceProxy() {
        if (mUserInfoServiceProxy == null) {
            // Looked up only while the field is null, so a failed lookup is retried on the next
            // call. Every caller null-checks the result.
            mUserInfoServiceProxy = ARouter.getInstance().navigation(UserInfoServiceProxy.class);
        }
        return mUserInfoServiceProxy;
    }

    /**
     * Returns the in-memory user if there is one; otherwise it parses the cached USER_INFO JSON
     * through the proxy. The parsed result is not stored in mUserInfo, so each call repeats the
     * parse until config runs. It returns null when no JSON is cached or no proxy is found.
     */
    private IUserInfoStandard readUserInfo() {
        IUserInfoStandard userInfo = mUserInfo;
        if (userInfo == null) {
            String userInfoJson = CacheApplication.getInstance().readSpCache("USER_INFO", String.class, "");
            if (!TextUtils.isEmpty(userInfoJson)) {
                UserInfoServiceProxy userInfoServiceProxy = getUserInfoServiceProxy();
                if (userInfoServiceProxy != null) {
                    return userInfoServiceProxy.parseUserInfo(userInfoJson);
                }
            }
        }
        return userInfo;
    }

    @Override
    public void initUserInfo() {
        // Restores the user cached by an earlier refreshUserInfo, so the id, name and tracking
        // identities are back in place before any request runs.
        mUserInfo = readUserInfo();
        if (mUserInfo != null) {
            String userId = mUserInfo.getUserId();
            String loginAccout = mUserInfo.getLoginAccout();
            // The analytics profile uses the login account and falls back to the user id when the
            // account is empty.
            MobclickAgent.onProfileSignIn(!TextUtils.isEmpty(loginAccout) ? loginAccout : userId);

            config(mUserInfo);
        }
        // BizNetworkHelp is added to the logout callback list once, however often this runs.
        registerLogoutCallback(BizNetworkHelp.getInstance());

        UserInfoServiceProxy userInfoServiceProxy = getUserInfoServiceProxy();
        if (userInfoServiceProxy != null) {
            // Tells the proxy that user initialisation has finished, whether or not a user was
            // restored.
            userInfoServiceProxy.notification(1);
        }
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public IUserInfoStandard getUserInfo() {
        return readUserInfo();
    }

    @Override
    public void clearUserInfo() {
        // The mainShop entry is removed along with the user record, so a stale shop never outlives
        // its user.
        CacheApplication.getInstance().deleteSpCache("USER_INFO", false);
        CacheApplication.getInstance().deleteSpCache("mainShop", false);
        mUserInfo = null;
        mUserId = null;
        mUserName = null;

        UserInfoServiceProxy userInfoServiceProxy = getUserInfoServiceProxy();
        if (userInfoServiceProxy != null) {
            userInfoServiceProxy.clear();
        }
    }

    @Override
    public void loginSuccess(IUserInfoStandard userInfo) {
        if (userInfo != null) {
            String userId = userInfo.getUserId();
            String loginAccout = userInfo.getLoginAccout();
            MobclickAgent.onProfileSignIn(TextUtils.isEmpty(loginAccout) ? userId : loginAccout);
        }
        refreshUserInfo(userInfo);
        UserInfoServiceProxy userInfoServiceProxy = getUserInfoServiceProxy();
        if (userInfoServiceProxy != null) {
            // The stored push token is registered before the proxy's own loginSuccess, so the
            // server can link the device to the new session.
            userInfoServiceProxy.registerUMDeviceToken(getUmDeviceToken());
            userInfoServiceProxy.loginSuccess(userInfo);
        }

    }

    @Override
    public void refreshUserInfo(IUserInfoStandard userInfo) {
        config(userInfo);
        // config runs first, so the fields are set even if writing the JSON to the cache fails.
        CacheApplication.getInstance().refreshSpCache("USER_INFO", String.class, JSON.toJSONString(userInfo), true);
    }

    private void config(IUserInfoStandard userInfo) {
        mUserId = userInfo.getUserId();
        mUserName = userInfo.getUserName();
        mUserInfo = userInfo;

        String loginAccout = userInfo.getLoginAccout();
        if (!TextUtils.isEmpty(loginAccout)) {
            // The crash-report id is set only for a non-empty login account; otherwise the
            // previous id stays.
            CrashReport.setUserId(loginAccout);
        }
        UMengManager.getInstance().setUserId(mUserId);
        UMengManager.getInstance().setUserName(mUserName);
    }

    @Override
    public String getUserId() {
        // Never returns null. A cleared or missing id comes back as an empty string, and
        // getUserName below does the same.
        if (TextUtils.isEmpty(mUserId)) {
            return "";
        }
        return mUserId;
    }

    @Override
    public String getUserName() {
        if (TextUtils.isEmpty(mUserName)) {
            return "";
        }
        return mUserName;
    }

    @Override
    public void clearLoginUserCache() {
        // The empty token goes to memory, to the static network token and to the SP cache, so
        // requests stop carrying the old token at once.
        setToken("");
        clearUserInfo();

        RNService rnService = (RNService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.RN);
        if (rnService != null) {
            rnService.doAction(RNActionTypeEnum.CLEAR_CACHE);
        }

        // The DB removals run on a background pool, so this method returns before they finish.
        // rnCacheKeys holds a JSON array of DB keys; an empty or unparsable value leaves only the
        // fixed keys below to remove.
        ThreadManager.getShortPool().execute(() -> {
            String cacheKeys = CacheApplication.getInstance().readFastKVCache("rnCacheKeys", String.class, "");
            if (!TextUtils.isEmpty(cacheKeys)) {
                List<String> keysList = JSON.parseArray(cacheKeys, String.class);
                if (keysList != null) {
                    for (String key : keysList) {
                        CacheApplication.getInstance().removewDBCache(key);
                    }
                }
            }

            CacheApplication.getInstance().removewDBCache("addressData");
            CacheApplication.getInstance().removewDBCache("auntFormContract");
            CacheApplication.getInstance().removewDBCache("contry");
            CacheApplication.getInstance().removewDBCache("nation");
            CacheApplication.getInstance().removewDBCache("auntSearchHistory");
        });
    }

    @Override
    public void logout() {
        logout(true);
    }

    @Override
    public void logout(boolean isShowWelcome) {
        try {
            // The flag is raised before any cleanup, so it is set even when a later step throws.
            CacheApplication.getInstance().refreshFastKVCache("requestOpenLoginPage", boolean.class, true);

            UserInfoServiceProxy userInfoServiceProxy = getUserInfoServiceProxy();
            if (userInfoServiceProxy != null) {
                userInfoServiceProxy.logout();
            }
            clearLoginUserCache();
        } catch (Throwable ignore) {
            // 清理失败时仍继续执行登出流程
        } finally {
            // The finally block runs the callbacks, the navigation and the analytics sign-off even
            // when the proxy logout or the cache clearing fails; those failures are swallowed
            // above.
            for (Runnable runnable : mLogoutCallbackList) {
                runnable.run();
            }
            // The flag is passed on as the "logout" extra of the login page.
            gotoLoginPage(isShowWelcome);
            MobclickAgent.onProfileSignOff();
        }
    }

    @Override
    public void gotoLoginPage(boolean isLogout) {
        try {
            BusDataOperationHandler.getInstance().addDataModifgFlag("/brand/Login");
            CacheApplication.getInstance().refreshFastKVCache("requestOpenLoginPage", boolean.class, true);
            Activity activity = ArenaBaseActivity.getForegroundActivity();
            ARouter.getInstance().build("/brand/Login")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .withBoolean("logout", isLogout)
                    .navigation(activity);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void configRolePermission(String roleCode, boolean add) {
        // Adds roleCode to, or removes it from, the cached permission list, then writes the list
        // back. Example: cache [A, B] and roleCode B; with add false the copy is [A], and with add
        // true it becomes [A, B, B], which the set below reduces to A and B.
        List<String> cache = CacheApplication.getInstance().loadDBCache("RolePermission", String.class);
        List<String> cacheList;
        if (cache == null || cache.size() == 0) {
            if (cache == null) {
                cacheList = new ArrayList<>(1);
            } else {
                // An empty list from the cache is reused as it is; only a non-empty cache is
                // copied.
                cacheList = cache;
            }
            if (add) {
                cacheList.add(roleCode);
            }
        } else {
            cacheList = new ArrayList<>(cache.size() + 1);
            for (String code : cache) {
                if (code.equals(roleCode)) {
                    if (add) {
                        cacheList.add(code);
                    }
                } else {
                    cacheList.add(code);
                }
            }
            if (add) {
                cacheList.add(roleCode);
            }
        }

        // Removes duplicates, but HashSet order is not insertion order, so the stored order may
        // differ from the cache.
        HashSet<String> set = new HashSet<>();
        set.addAll(cacheList);
        cacheList.clear();
        cacheList.addAll(set);

        CacheApplication.getInstance().refreshDBCache("RolePermission", cacheList);
    }

    @Override
    public void setToken(String token) {
        mToken = token;
        // The static network token is updated as well, so request code that reads
        // BizNetworkHelp.TOKEN sees the change without calling getToken.
        BizNetworkHelp.TOKEN = token;
        CacheApplication.getInstance().refreshSpCache(ArenaBaseConstant.TOKEN, String.class, token, false);
    }

    @Override
    public <T> T getUserInfoValue(String key) {
        // Only companyId is answered here, from getCompanyId. Every other key goes to the proxy
        // and yields null when there is none. The result is an unchecked cast to the caller's
        // type.
        switch (key) {
            case "companyId":
                return (T) getCompanyId();
            default:
                UserInfoServiceProxy userInfoServiceProxy = getUserInfoServiceProxy();
                return userInfoServiceProxy != null ? userInfoServiceProxy.getUserInfoValue(key) : null;
        }
    }

    @Override
    public void queryUserDetail(IQueryUserDetailCallback callback) {
        UserInfoServiceProxy userInfoServiceProxy = getUserInfoServiceProxy();
        if (userInfoServiceProxy != null) {
            userInfoServiceProxy.queryUserDetail(callback);
        }
    }

    @Override
    public String getToken() {
        if (TextUtils.isEmpty(mToken)) {
            // An empty token triggers a reread of the SP cache; after setToken("") that reread
            // also finds the stored empty string.
            mToken = CacheApplication.getInstance().readSpCache(ArenaBaseConstant.TOKEN, String.class, "");
        }
        return mToken;
    }

    @Override
    public <T> T getData(AppDataTypeEnum dataType) {
        String value = null;
        // Only TOKEN and COMPANY_ID are handled; any other type returns null.
        switch (dataType) {
            case TOKEN:
                value = getToken();
                break;
            case COMPANY_ID:
                value = getCompanyId();
                break;
        }
        return (T) value;
    }

    @Override
    public boolean operationData(AppDataOperationTypeEnum operationType, Map<String, Object> data, ICustomAppDataOperationCallback callback) {
        switch (operationType) {
            // Returns true for this operation even when deviceToken is missing or empty; in that
            // case nothing is stored or registered. Every other operation returns false.
            case REGISTER_UM_DEVICE_TOKEN:
                String deviceToken = (String) data.get("deviceToken");
                if (!TextUtils.isEmpty(deviceToken)) {
                    setUmDeviceToken(deviceToken);
                    UserInfoServiceProxy userInfoServiceProxy = getUserInfoServiceProxy();
                    if (userInfoServiceProxy != null) {
                        userInfoServiceProxy.registerUMDeviceToken(deviceToken);
                    }
                }
                return true;
        }
        return false;
    }

    @Override
    public void checkUserInfoValid(Runnable callback) {
        // Tries the cache first, and only asks the server when the cache has no user.
        if (mUserInfo == null) {
            initUserInfo();
        }

        if (mUserInfo == null) {
            // The callback runs only when the server query also returns no user. A user that is
            // found is stored and cached instead, and the callback is never called.
            queryUserDetail(userInfo -> {
                if (userInfo != null) {
                    mUserInfo = userInfo;
                    refreshUserInfo(userInfo);
                } else {
                    if (callback != null) {
                        callback.run();
                    }
                }
            });
        }
    }

    @Override
    public void registerLogoutCallback(Runnable runnable) {
        if (!mLogoutCallbackList.contains(runnable)) {
            mLogoutCallbackList.add(runnable);
        }
    }

    private void setUmDeviceToken(String token) {
        userUmDeviceToken = token;
        // The token is kept in memory and in SP, so it is still there for the next login after a
        // restart.
        CacheApplication.getInstance().refreshSpCache("USER_UM_DEVICE_TOKEN", String.class, userUmDeviceToken, true);
    }

    private String getUmDeviceToken() {
        if (TextUtils.isEmpty(userUmDeviceToken)) {
            userUmDeviceToken = CacheApplication.getInstance().readSpCache("USER_UM_DEVICE_TOKEN", String.class, "");
        }
        return userUmDeviceToken;
    }

    @Override
    public String getCompanyId() {
        // Resolves the company id in order: the in-memory ConfigConstant value, then FastKV, then
        // SP. A value found in SP is copied into FastKV, and whatever is found is kept in memory.
        // If all three are empty, the memory value is returned as it stands.
        if (TextUtils.isEmpty(ConfigConstant.getInstance().mCompanyId)) {
            String cache = CacheApplication.getInstance().readFastKVCache("debugCompanyId", String.class, "");
            if (TextUtils.isEmpty(cache)) {
                //fastKV中没有时从SP中读取值，然后再保存到fastKV中
                cache = CacheApplication.getInstance().readSpCache("debugCompanyId", String.class, "");
                if (!TextUtils.isEmpty(cache)) {
                    CacheApplication.getInstance().refreshFastKVCache("debugCompanyId", String.class, cache);
                }
            }
            if (!TextUtils.isEmpty(cache)) {
                ConfigConstant.getInstance().mCompanyId = cache;
            }
        }
        return ConfigConstant.getInstance().mCompanyId;
    }

    @Override
    public void refreshCompanyId(String companyId) {
        // Writes memory, SP and FastKV together, so the lookup in getCompanyId finds the same
        // value whichever store it reaches first.
        ConfigConstant.getInstance().mCompanyId = companyId;
        //这里使用preference实现缓存
        CacheApplication.getInstance().refreshSpCache("debugCompanyId", String.class, companyId, false);

        //这里也将值同步到fastKV中
        CacheApplication.getInstance().refreshFastKVCache("debugCompanyId", String.class, companyId);
    }
}

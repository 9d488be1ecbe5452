/*
 * Keeps a cached list of login accounts under the "LoginAccount" key so the app can switch between
 * them. init drops invalid entries and registers the current user, loginNewAccount adds a user at
 * most once per id, and refreshLoginAccountInfo, removeAccount and clear edit or drop that list.
 * Cache work runs on the short thread pool, and the editing methods load the list, change it and
 * write the whole list back. switchLoginAccount moves the active session to a cached account, and
 * mCurrentSwitchUserId blocks a second switch until the first one ends.
 */
package com.bm001.arena.na.app.base.page.common.manage;

import android.text.TextUtils;

import com.bm001.arena.cache.CacheApplication;
import com.bm001.arena.na.app.base.bean.user.JZJUserInfo;
import com.bm001.arena.na.app.base.page.common.bean.CacheLoginAccount;
import com.bm001.arena.na.app.base.page.common.bean.message.SwitchLoginAccountEventMessage;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;
import com.bm001.arena.service.layer.rn.RNActionTypeEnum;
import com.bm001.arena.service.layer.rn.RNService;
import com.bm001.arena.service.layer.user.IQueryUserDetailCallback;
import com.bm001.arena.service.layer.user.IUserInfoStandard;
import com.bm001.arena.service.layer.user.UserInfoService;
import com.bm001.arena.thread.ThreadManager;
import com.bm001.arena.util.UIUtils;
import com.bm001.arena.widget.message.MessageManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 多登录账号管理类
 */

public class MuiltLoginAccountManager {

    private static final MuiltLoginAccountManager mMuiltLoginAccountManager = new MuiltLoginAccountManager();
    /**
     * Non-empty only while a switch is pending. It acts as the lock that makes switchLoginAccount
     * ignore overlapping calls.
     */
    private String mCurrentSwitchUserId;

    private MuiltLoginAccountManager() {

    }

    public static MuiltLoginAccountManager getInstance() {
        return mMuiltLoginAccountManager;
    }

    public void init() {
        ThreadManager.getShortPool().execute(() -> {
            // Defaults to false, so a fresh install always registers the current user below.
            Boolean existLoginAccount = CacheApplication.getInstance().readFastKVCache("exist_login_account", boolean.class, false);
            List<CacheLoginAccount> accounts = CacheApplication.getInstance().loadDBCache("LoginAccount", CacheLoginAccount.class);
            // An entry is kept only if it has an id, a userInfo and a userInfo id. For example,
            // with 3 cached entries where one lacks userInfo, 2 are kept and the cache is
            // rewritten with those 2.
            if (accounts != null && !accounts.isEmpty()) {//剔除无效的缓存账号
                List<CacheLoginAccount> normalAccounts = new ArrayList<>(accounts.size());
                for (CacheLoginAccount account : accounts) {
                    if (!TextUtils.isEmpty(account.id) && account.userInfo != null && !TextUtils.isEmpty(account.userInfo.id)) {
                        normalAccounts.add(account);
                    }
                }
                // When every entry is invalid, the cache is overwritten with an empty list. That
                // empty list then makes the check below register the current user.
                if (normalAccounts.isEmpty()) {
                    accounts.clear();
                    CacheApplication.getInstance().refreshDBCache("LoginAccount", accounts);
                } else if (normalAccounts.size() != accounts.size()) {
                    accounts.clear();
                    accounts.addAll(normalAccounts);
                    CacheApplication.getInstance().refreshDBCache("LoginAccount", accounts);
                }
            }
            // The current user is registered when nothing is cached or when the account flag was
            // never set.
            if (accounts == null || accounts.isEmpty() || !existLoginAccount) {
                UserInfoService service = (UserInfoService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.USER);
                if (service != null) {
                    IUserInfoStandard userInfoStandard = service.getUserInfo();
                    String token = service.getToken();
                    // A user id is needed for the cache record, so when neither the user info nor
                    // the service has one, the details are fetched first.
                    if (TextUtils.isEmpty(userInfoStandard.getUserId()) && TextUtils.isEmpty(service.getUserId())) {
                        service.queryUserDetail(new IQueryUserDetailCallback() {
                            @Override
                            public void callback(IUserInfoStandard userInfoStandard) {
                                // This cast assumes the user service returns JZJUserInfo. The id
                                // and phone come from the interface getters.
                                JZJUserInfo userInfo = (JZJUserInfo) userInfoStandard;
                                userInfo.id = userInfoStandard.getUserId();
                                userInfo.phone = userInfoStandard.getPhone();
                                userInfo.headImgUrl = userInfo.headImgUrl;
                                userInfo.shopName = userInfo.shopName;
                                // The token is the one read before the query started, not one
                                // returned by it.
                                loginNewAccount(userInfoStandard, token);
                            }
                        });
                    } else {
                        loginNewAccount(userInfoStandard, token);
                    }
                }
            }
        });
    }

    /**
     * One-shot switch: when set, the next loginNewAccount call notifies listeners and then clears
     * it.
     */
    public boolean mLoginNewAccount;

    /**
     * A user with no id is not recorded. The userInfo and shopName fields are filled only for
     * JZJUserInfo, so other implementations are stored with the id and token alone.
     */
    public void loginNewAccount(IUserInfoStandard userInfoStandard, String token) {
        String userId = userInfoStandard.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        CacheLoginAccount cacheLoginUserInfo = new CacheLoginAccount();
        cacheLoginUserInfo.id = userId;
        if (userInfoStandard instanceof JZJUserInfo) {
            cacheLoginUserInfo.userInfo = (JZJUserInfo) userInfoStandard;
            cacheLoginUserInfo.shopName = cacheLoginUserInfo.userInfo.shopName;
        }
        cacheLoginUserInfo.token = token;
        ThreadManager.getShortPool().execute(() -> {
            boolean existed = false;
            List<CacheLoginAccount> loginUserInfoList = CacheApplication.getInstance().loadDBCache("LoginAccount", CacheLoginAccount.class);
            if (loginUserInfoList != null) {
                for (CacheLoginAccount account : loginUserInfoList) {
                    // Matching is by account id. An existing entry is left as is, so its stored
                    // token is not replaced.
                    if (!TextUtils.isEmpty(account.id) && account.id.equals(userId)) {
                        existed = true;
                        break;
                    }
                }
                if (existed) {
                    return;
                }
                loginUserInfoList.add(cacheLoginUserInfo);
            } else {
                loginUserInfoList = new ArrayList<>(1);
                loginUserInfoList.add(cacheLoginUserInfo);
            }
            // The flag is set only when an entry is actually added, which is what lets a later
            // init skip re-registration.
            CacheApplication.getInstance().refreshFastKVCache("exist_login_account", boolean.class, true);
            CacheApplication.getInstance().refreshDBCache("LoginAccount", loginUserInfoList);
        });
        // The notification runs on the calling thread right away, without waiting for the
        // background save above to finish.
        if (mLoginNewAccount) {//通知登录账号更新
            EventBus.getDefault().post(new SwitchLoginAccountEventMessage());
            //登录新的账号后，通知RN更新用户信息
            RNService rnService = (RNService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.RN);
            if (rnService != null) {
                rnService.doAction(RNActionTypeEnum.REFRESH_USER_INFO);
            }
            mLoginNewAccount = false;
        }
    }

    /**
     * The user id is read on the calling thread before the background task starts. If no cached
     * entry matches it, outConfig is never called and nothing is written.
     */
    public void refreshLoginAccountInfo(ILoginAccountOutConfig outConfig) {
        UserInfoService userInfoService = (UserInfoService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.USER);
        if (userInfoService == null || outConfig == null) {
            return;
        }
        String userId = userInfoService.getUserId();
        ThreadManager.getShortPool().execute(() -> {
            List<CacheLoginAccount> loginUserInfoList = CacheApplication.getInstance().loadDBCache("LoginAccount", CacheLoginAccount.class);
            if (loginUserInfoList == null || loginUserInfoList.size() == 0) {
                return;
            }
            CacheLoginAccount config = null;
            for (CacheLoginAccount account : loginUserInfoList) {
                if (!TextUtils.isEmpty(account.id) && account.id.equals(userId)) {
                    config = account;
                    break;
                }
            }
            if (config != null) {
                outConfig.outConfig(config);
                // The whole list is saved because outConfig changed the matching entry in place.
                CacheApplication.getInstance().refreshDBCache("LoginAccount", loginUserInfoList);
            }
        });
    }

    /**
     * 删除登录账号缓存
     */
    public void removeLoginAccount(Runnable finish) {
        UserInfoService service = (UserInfoService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.USER);
        if (service == null) {
            return;
        }
        // Removes the entry of whoever is logged in at the moment of the call.
        removeAccount(service.getUserId(), finish);
    }

    /**
     * 删除指定账号
     */
    public void removeAccount(String userId, Runnable finish) {
        // The id is wrapped in a single-item list so both overloads share the batch logic. A null
        // id matches nothing, because entries with empty ids are skipped.
        List<String> ids = new ArrayList<>(1);
        ids.add(userId);
        removeAccount(ids, finish);
    }

    /**
     * 批量删除账号
     */
    public void removeAccount(List<String> ids, Runnable finish) {
        ThreadManager.getShortPool().execute(() -> {
            List<CacheLoginAccount> loginUserInfoList = CacheApplication.getInstance().loadDBCache("LoginAccount", CacheLoginAccount.class);
            if (loginUserInfoList == null || loginUserInfoList.size() == 0) {
                return;
            }
            List<CacheLoginAccount> deleteAccounts = new ArrayList<>(2);
            for (CacheLoginAccount account : loginUserInfoList) {
                // The break keeps one account from being collected twice when the id list has
                // duplicates.
                for (String id : ids) {
                    if (!TextUtils.isEmpty(account.id) && account.id.equals(id)) {
                        deleteAccounts.add(account);
                        break;
                    }
                }
            }
            // finish runs only if at least one entry was removed. An empty cache or no match means
            // the callback never fires.
            if (deleteAccounts.size() != 0) {
                for (CacheLoginAccount deleteAccount : deleteAccounts) {
                    loginUserInfoList.remove(deleteAccount);
                }
                CacheApplication.getInstance().refreshDBCache("LoginAccount", loginUserInfoList);
                UIUtils.runInMainThread(() -> {
                    if (finish != null) {
                        finish.run();
                    }
                });
            }
        });
    }

    public void switchLoginAccount(CacheLoginAccount account, Runnable success) {
        // A switch already in progress makes this call return without running success.
        if (!TextUtils.isEmpty(mCurrentSwitchUserId)) {
            return;
        }
        UserInfoService userInfoService = (UserInfoService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.USER);
        if (userInfoService == null) {
            return;
        }
        MessageManager.showProgressDialog("登录中...");
        // The lock is taken only after the service lookup succeeds, so a missing service leaves no
        // stale lock.
        mCurrentSwitchUserId = account.id;
        String token = account.token;
        // The old session is cleared now, and the new one is applied one second later on the
        // delayed callback.
        userInfoService.clearLoginUserCache();
        UIUtils.postDelayed(() -> {
            try {
                userInfoService.setToken(token);
                // The account must carry a non-null userInfo, which the pruning in init ensures
                // for cached entries.
                userInfoService.refreshCompanyId(account.userInfo.companyId);
                userInfoService.loginSuccess(account.userInfo);
                userInfoService.refreshUserInfo(account.userInfo);
                //登录账号更新后，通知RN更新用户信息
                RNService rnService = (RNService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.RN);
                if (rnService != null) {
                    rnService.doAction(RNActionTypeEnum.REFRESH_USER_INFO);
                }
                MessageManager.closeProgressDialog();
                if (success != null) {
                    success.run();
                }
            } finally {
                // The lock is released even if one of the steps above throws, so a failed switch
                // does not block later ones.
                mCurrentSwitchUserId = null;
            }
        }, 1000);
    }

    /**
     * Reads on the calling thread. A null result is possible, as the null checks elsewhere in this
     * class allow.
     */
    public List<CacheLoginAccount> loadAllAccountInfo() {
        return CacheApplication.getInstance().loadDBCache("LoginAccount", CacheLoginAccount.class);
    }

    /**
     * The switch lock is reset at once, while the cache deletion runs in the background.
     */
    public void clear() {
        mCurrentSwitchUserId = null;
        ThreadManager.getShortPool().execute(() -> {
            CacheApplication.getInstance().deleteDBCache("LoginAccount");
        });
    }

    public void setLoginNewAccount(boolean newAccount) {
        mLoginNewAccount = newAccount;
    }
}

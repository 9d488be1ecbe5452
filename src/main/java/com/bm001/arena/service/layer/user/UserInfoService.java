/*
 * The contract for the logged-in user that other modules reach through ARouter as
 * ServiceTypeEnum.USER. It covers user info, token, company id, login, logout and role settings.
 * It also exposes the app-specific UserInfoServiceProxy through getUserInfoServiceProxy.
 */
package com.bm001.arena.service.layer.user;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.bm001.arena.service.layer.data.AppDataOperationTypeEnum;
import com.bm001.arena.service.layer.data.AppDataTypeEnum;
import com.bm001.arena.service.layer.data.ICustomAppDataOperationCallback;

import java.util.Map;

/**
 * The logged-in user: info, token, company id, login and logout.
 */
public interface UserInfoService extends IProvider {
    UserInfoServiceProxy getUserInfoServiceProxy();

    void initUserInfo();

    IUserInfoStandard getUserInfo();

    void clearUserInfo();

    void loginSuccess(IUserInfoStandard userInfo);

    void refreshUserInfo(IUserInfoStandard userInfo);

    String getUserId();

    String getUserName();

    void clearLoginUserCache();

    void logout();

    void logout(boolean isShowWelcome);

    void gotoLoginPage(boolean isLogout);

    void configRolePermission(String roleCode, boolean add);

    void setToken(String token);

    <T> T getUserInfoValue(String key);

    /**
     * The server's answer comes through the callback as an IUserInfoStandard rather than as a
     * return value.
     */
    void queryUserDetail(IQueryUserDetailCallback callback);

    String getToken();

    <T> T getData(AppDataTypeEnum dataType);

    /**
     * Same shape as AppDataServiceProxy.operationData: an operation type, a data map and a
     * callback, returning a boolean.
     */
    boolean operationData(AppDataOperationTypeEnum operationType, Map<String, Object> data, ICustomAppDataOperationCallback callback);

    void checkUserInfoValid(Runnable callback);

    void registerLogoutCallback(Runnable runnable);

    /**
     * getCompanyId and refreshCompanyId read and replace the value that getData returns for
     * COMPANY_ID.
     */
    String getCompanyId();

    void refreshCompanyId(String companyId);
}

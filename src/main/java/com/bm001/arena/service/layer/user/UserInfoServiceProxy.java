package com.bm001.arena.service.layer.user;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The app-specific half of the user service: parsing, remote queries, push token registration.
 */
public interface UserInfoServiceProxy extends IProvider {
    IUserInfoStandard parseUserInfo(String json);

    void notification(int type);

    void clear();

    void registerUMDeviceToken(String token);

    void loginSuccess(IUserInfoStandard userInfo);

    void logout();

    <T> T getUserInfoValue(String key);

    void queryUserDetail(IQueryUserDetailCallback callback);
}

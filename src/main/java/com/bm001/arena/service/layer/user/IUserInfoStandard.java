package com.bm001.arena.service.layer.user;

/**
 * The user fields the framework reads from an app's user bean.
 */
public interface IUserInfoStandard {
    String getUserId();

    String getUserName();

    String getLoginAccout();

    String getPhone();

    String getUserAvatar();
}

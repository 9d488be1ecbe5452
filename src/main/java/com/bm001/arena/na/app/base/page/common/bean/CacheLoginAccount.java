/*
 * Serializable cached login entry for a shop account: the shop id and name, user info, a token,
 * and flags for the current login user and the edit state.
 */
package com.bm001.arena.na.app.base.page.common.bean;

import com.bm001.arena.na.app.base.bean.user.JZJUserInfo;

import java.io.Serializable;

public class CacheLoginAccount implements Serializable {
    /**
     * 店铺id
     */
    public String id;

    public String shopName;

    public JZJUserInfo userInfo;

    /**
     * User类型的devAccessToken
     */
    public String token;

    /**
     * 是否是当前登录用户
     */
    public boolean isCurrentLoginUser;

    /**
     * 是否是编辑状态
     */
    public boolean editFlag;
}

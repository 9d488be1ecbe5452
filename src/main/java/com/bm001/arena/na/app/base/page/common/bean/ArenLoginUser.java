/*
 * Serializable login session bean that holds the auth token, user profile, expiry state, beginner
 * flag, IM account and WeChat identifiers, exposed through plain getters and setters.
 */
package com.bm001.arena.na.app.base.page.common.bean;

import com.bm001.arena.na.app.base.bean.user.IMLoginUser;
import com.bm001.arena.na.app.base.bean.user.JZJUserInfo;

import java.io.Serializable;

/**
 * 登录用户信息
 */
public class ArenLoginUser implements Serializable {

    private String token;   //登录标识
    private JZJUserInfo user;    //用户信息

    private int actType;    //用户过期时间，如果是-1则表示没过期，其他则表示距离过期时间
    /**
     * Boxed Integer, so an absent value stays null rather than defaulting to 0.
     */
    private Integer isGuide;// 0：不是新手，1：新手
    private IMLoginUser yxUser; // 云信user信息

    private String openid;
    /**
     * The WeChat identifiers keep their underscore names, and so do their accessors.
     */
    private String access_token;
    /**
     * Public with no accessor, unlike the other fields.
     */
    public String userId;


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public JZJUserInfo getUser() {
        return user;
    }

    public void setUser(JZJUserInfo user) {
        this.user = user;
    }

    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public Integer getIsGuide() {
        return isGuide;
    }

    public void setIsGuide(Integer isGuide) {
        this.isGuide = isGuide;
    }

    public IMLoginUser getYxUser() {
        return yxUser;
    }

    public void setYxUser(IMLoginUser yxUser) {
        this.yxUser = yxUser;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}

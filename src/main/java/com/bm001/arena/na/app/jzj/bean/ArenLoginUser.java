/*
 * Serializable holder for what a login returns: the session token, the user profile, the IM
 * account, the account type, the guide flag and the mini-program openid. It has no logic. Every
 * field except userId is reached through a plain getter and setter that stores and returns the
 * value unchanged, with no checks.
 */
package com.bm001.arena.na.app.jzj.bean;

import com.bm001.arena.na.app.base.bean.user.IMLoginUser;
import com.bm001.arena.na.app.base.bean.user.JZJUserInfo;

import java.io.Serializable;

/**
 * 登陆后的阿拉丁用户信息
 */
public class ArenLoginUser implements Serializable {

    private String token;
    private JZJUserInfo user;
    private IMLoginUser yxUser;

    /**
     * Public and without accessors, so callers read and write it directly.
     */
    public String userId;
    private int actType; //0=阿拉丁，1=签约， 2=阿拉丁员工
    /**
     * Boxed, so null (never set) stays distinct from 0; unboxing a null here throws
     * NullPointerException.
     */
    private Integer isGuide;   //是否展示App操作指引  1=展示； 0=不展示
    private String openid;   //小程序授权openid，不是微信解绑接口的openid
    private String access_token;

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

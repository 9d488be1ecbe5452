/*
 * Holds a logged-in user's profile as public, mutable fields and exposes part of it through
 * IUserInfoStandard. Because it is Serializable, the whole object can be written out and read
 * back.
 */
package com.bm001.arena.na.app.base.bean.user;

import com.bm001.arena.service.layer.user.IUserInfoStandard;

import java.io.Serializable;

public class JZJUserInfo implements IUserInfoStandard , Serializable {

    public int pid;
    /**
     * auntCallName starts with a preset label, so it is non-null unless something overwrites it.
     */
    public String auntCallName = "家政员";
    public String powerGroupName;

    public String buildCode;
    public String version;
    public String channel;

    /**
     * 用户ID
     */
    public String id;
    /**
     * 用户名称
     */
    public String name;
    /**
     * 外部用户名称
     */
    public String externalName;
    public String photo;
    public String loginName;
    public String phone;
    public String companyId;
    public String token;
    public String imAccid;
    public String imToken;
    public String shopId;
    public String shopName;
    public String headImgUrl;

    @Override
    public String getUserId() {
        return id;
    }

    @Override
    public String getUserName() {
        return name;
    }

    @Override
    public String getLoginAccout() {
        return loginName;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getUserAvatar() {
        // The interface reports headImgUrl as the avatar, not photo. No method here reads the
        // photo field.
        return headImgUrl;
    }

}

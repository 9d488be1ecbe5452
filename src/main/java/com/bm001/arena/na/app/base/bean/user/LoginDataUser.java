package com.bm001.arena.na.app.base.bean.user;

/**
 * The user of a login answer.
 */
public class LoginDataUser {
    public String id;
    public String name;
    public String phone;
    public String shopId;
    public String headImgUrl;
    public String companyId;
}

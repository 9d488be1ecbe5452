package com.bm001.arena.na.app.base.bean.user;

/**
 * The data of a login answer. loginResult "0" or empty means logged in; 1 asks to register, 2 to
 * call the service phone, other codes only carry loginResultMsg.
 */
public class LoginData {
    public String loginResult;
    public String loginResultMsg;
    public String token;
    public LoginDataUser user;
    public IMLoginUser yxUser;
}

package com.bm001.arena.na.app.base.bean;

import java.io.Serializable;

/**
 * The WeChat user of https://api.weixin.qq.com/sns/userinfo.
 */
public class WxUserBean implements Serializable {
    public String nickname;
}

package com.bm001.arena.na.app.base.bean.user;

import java.io.Serializable;

/**
 * The IM account that comes with a login.
 */
public class IMLoginUser implements Serializable {
    public String token;
    public String accid;
}

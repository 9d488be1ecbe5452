package com.bm001.arena.na.app.base.developer;

import java.io.Serializable;

/**
 * A debug login account, kept in the DB cache under ChooseAccountPopup.CACHE_KEY.
 */
public class DebugAccountData implements Serializable {
    public String account;
    public String password;

    public DebugAccountData() {
    }

    public DebugAccountData(String account, String password) {
        this.account = account;
        this.password = password;
    }
}

package com.bm001.arena.na.app.base.developer;

/**
 * Told which debug account the user picked.
 */
public interface IChooseAccountCallback {
    void chooseAccount(DebugAccountData accountData);
}

/*
 * Callback that is handed the cached login account of the current user, so the caller can change
 * its fields before the whole list is saved again.
 */
package com.bm001.arena.na.app.base.page.common.manage;

import com.bm001.arena.na.app.base.page.common.bean.CacheLoginAccount;

/**
 * 登录号信息外部配置
 */

public interface ILoginAccountOutConfig {

    void outConfig(CacheLoginAccount config);
}

/*
 * Network response whose data payload is an ArenLoginUser. It adds nothing to
 * ArenaNetwordResponseData.
 */
package com.bm001.arena.na.app.base.page.common.bean;

import com.bm001.arena.android.config.net.ArenaNetwordResponseData;

public class LoginUserResponse extends ArenaNetwordResponseData<ArenLoginUser>{
}

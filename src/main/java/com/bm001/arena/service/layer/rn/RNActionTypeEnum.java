/*
 * Actions for RNService.doAction. In RNServiceImpl, REFRESH_USER_INFO and PURE_RN_RUNTIME fall to
 * the default branch and do nothing.
 */
package com.bm001.arena.service.layer.rn;

public enum RNActionTypeEnum {
    CLEAR_CACHE,
    UPDATE_BUNDLE_AND_TTF,
    REFRESH_USER_INFO,
    PURE_RN_RUNTIME
}

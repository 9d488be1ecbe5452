/*
 * Event wrapper that holds one LoginUserResponse, set when the event is built.
 */
package com.bm001.arena.na.app.base.page.common.bean;

public class WxLoginEvent {
    public LoginUserResponse userResponse;

    public WxLoginEvent(LoginUserResponse userResponse) {
        this.userResponse = userResponse;
    }
}

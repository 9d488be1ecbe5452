package com.bm001.arena.na.app.base.page.common.bean.message;

/**
 * 切换登录账号EventBus对象
 */

public class SwitchLoginAccountEventMessage {
}

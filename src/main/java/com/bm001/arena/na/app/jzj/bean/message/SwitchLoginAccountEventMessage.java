package com.bm001.arena.na.app.jzj.bean.message;

/**
 * 切换登录账号，退出登录事件
 */
public class SwitchLoginAccountEventMessage {
}

/*
 * Event payload naming a deleted login account by its id, which is held in a public field that the
 * poster fills in.
 */
package com.bm001.arena.na.app.base.page.common.bean.message;

/**
 * 删除账号EventBus对象
 */

public class DeleteLoginAccountEventMessage {
    public String id;
}

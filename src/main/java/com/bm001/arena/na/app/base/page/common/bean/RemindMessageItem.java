/*
 * Reminder message with a long id and its text.
 */
package com.bm001.arena.na.app.base.page.common.bean;

public class RemindMessageItem {

    public String content;
    public long id;
}

/*
 * Unread message counts by kind: current day, notices, site messages and task reminders.
 */
package com.bm001.arena.na.app.base.page.common.bean;

public class MessageUnRead {

    public int currentDayNum;

    public int noticeNum;

    public int siteMessageNum;

    public int taskRemindNum;
}

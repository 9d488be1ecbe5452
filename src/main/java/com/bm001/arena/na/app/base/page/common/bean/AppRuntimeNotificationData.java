package com.bm001.arena.na.app.base.page.common.bean;

import android.graphics.Bitmap;

/**
 * 描述：Arena消息通知提示数据
 */
public class AppRuntimeNotificationData {

    /**招合单位的图标*/
    public Bitmap logoBitmap;
    /**今日新增线索数量*/
    public String todayClueCount;
    /**关注客户数量*/
    public String followCustomerCount;
    /**最近七天签约内容*/
    public String sevenDayContractContent;
    /**任务提醒量*/
    public String taskRemindCount;
    /**即将到期合同量*/
    public String expireContractCount;
}

/*
 * System service contact: id, name, head image, job number, phone, two WeChat fields and work
 * time, all held as strings.
 */
package com.bm001.arena.na.app.base.page.common.bean;

public class SystemService {

    public String id;

    public String name;

    public String headImg;

    public String jobNumber;

    public String phone;

    public String wechat;

    public String wechatAcct;

    public String workTime;
}

/*
 * Customer service contact: numeric id, name, phone, two WeChat fields and an im string.
 */
package com.bm001.arena.na.app.base.page.common.bean;

public class CustomerService {
    public int id;
    public String name;
    public String phone;
    public String wechat;
    public String im;
    public String wechatAcct;
}

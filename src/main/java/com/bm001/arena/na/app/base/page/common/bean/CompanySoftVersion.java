/*
 * Software version offer with ids, name, boxed price, description link, icon and image, sale type,
 * and expiry as a time string and a day-count string.
 */
package com.bm001.arena.na.app.base.page.common.bean;

public class CompanySoftVersion {
    public String id;
    public String name;
    public String productId;
    public Integer price;
    public String descUrl; // 描述链接
    public String icon;    // 描述图标
    public String descImg; // 描述图片

    public String saleType;

    public String expireTime;
    public String expireDayNum;
}

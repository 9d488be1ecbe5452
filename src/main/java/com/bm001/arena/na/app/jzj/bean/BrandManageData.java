/*
 * Public-field data holder for one brand record, with no methods or validation.
 */
package com.bm001.arena.na.app.jzj.bean;

public class BrandManageData {
    public String id;
    public String name;
    public String logo;
    public String introduction;
    public String slogan;
    public String shopId;
    public String companyId;
    /**
     * The validity period is kept as text, so nothing here parses or compares the dates.
     */
    public String effectDate; //有效开始时间，文本形式
    public String expireDate; //有效结束时间，文本形式
    public String province; //省
    public String provinceId; //省
    public String city;       //市
    public String cityId;       //市
    /**
     * Declared as Number, so it may hold any numeric subtype or null.
     */
    public Number state;
}

/*
 * One partner statistic, with its value kept as text.
 */
package com.bm001.arena.na.app.jzj.bean;

public class PartnerStatInfoItem {
    public String name;
    public String value;
}

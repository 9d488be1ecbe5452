package com.bm001.arena.na.app.base.page.common.bean;

/**
 * A title and description pair, set together through the constructor.
 */
public class AuntCreditInfoData {

    public String title;
    public String desc;

    public AuntCreditInfoData(String t, String d) {
        title = t;
        desc = d;
    }
}

/*
 * Serializable title and description pair, filled by its one constructor; both fields stay public
 * and writable.
 */
package com.bm001.arena.na.app.base.page.common.bean;

import java.io.Serializable;

public class AuntCreditInfoData implements Serializable {

    public String title;
    public String desc;

    public AuntCreditInfoData(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }
}

/*
 * Serializable item that pairs an assurance type, a name, a yes/no flag and an int theme colour
 * with an optional list of credit info and a last-item flag.
 */
package com.bm001.arena.na.app.base.page.common.bean;

import java.io.Serializable;
import java.util.List;

public class AuntSecurityAssuranceData implements Serializable {
    public int type;
    public String name;
    public boolean security;
    public int themeColor;
    public List<AuntCreditInfoData> auntCreditInfoDataList;
    public boolean lastIndex;

    /**
     * Leaves auntCreditInfoDataList null and lastIndex false, so callers set them after
     * construction when they need them.
     */
    public AuntSecurityAssuranceData(int type, String name, boolean security, int themeColor) {
        this.type = type;
        this.name = name;
        this.security = security;
        this.themeColor = themeColor;
    }
}

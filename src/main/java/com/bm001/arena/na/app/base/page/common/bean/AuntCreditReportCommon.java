/*
 * Links a credit report item id to its check result object.
 */
package com.bm001.arena.na.app.base.page.common.bean;

public class AuntCreditReportCommon {

    public AuntCreditReportCommonItem commonBo;
    public int itemId;
}

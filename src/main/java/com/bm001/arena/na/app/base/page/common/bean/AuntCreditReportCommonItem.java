/*
 * Carries the check result flag of a single credit report item.
 */
package com.bm001.arena.na.app.base.page.common.bean;

public class AuntCreditReportCommonItem {

    /**
     * 查询结果：0无异常 1异常
     */
    public int checkResult;
}

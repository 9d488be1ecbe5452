/*
 * Wraps the list of credit report entries, each an AuntCreditReportCommon.
 */
package com.bm001.arena.na.app.base.page.common.bean;

import java.util.List;

public class AuntCreditReport {

    public List<AuntCreditReportCommon> apiBillPoList;
}

package com.bm001.arena.na.app.base.page.common.bean;

/**
 * Holds only the certificate date, kept as a string.
 */
public class AuntInfoHealthCert {
    public String healthCertDate;// 健康证办理日期（YYYYMMDD）
}

/*
 * Serializable holder for a single health certificate date string.
 */
package com.bm001.arena.na.app.base.page.common.bean;

import java.io.Serializable;

public class AuntInfoHealthCert implements Serializable {
    public String healthCertDate;// 健康证办理日期（YYYYMMDD）
}

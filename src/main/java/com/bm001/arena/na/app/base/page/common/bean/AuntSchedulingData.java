/*
 * Carries one scheduling period as start and end time strings.
 */
package com.bm001.arena.na.app.base.page.common.bean;

public class AuntSchedulingData {
    /**
     * 开始时间
     */
    public String startTime;
    /**
     * 结束时间
     */
    public String endTime;
}

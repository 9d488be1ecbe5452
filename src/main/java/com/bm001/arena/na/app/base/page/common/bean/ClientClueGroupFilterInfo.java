/*
 * Holds one int count per clue filter bucket: total, follow and assignment counts, counts for the
 * current and previous week and month, and counts by service state. Each count is 0 until it is
 * set.
 */
package com.bm001.arena.na.app.base.page.common.bean;

public class ClientClueGroupFilterInfo {
    public int totalNum;
    public int unFollowNum;
    public int followNum;
    public int assignNum;
    public int todayContractNum;
    public int currentWeekNum;
    public int preWeekNum;
    public int currentMonthNum;
    public int preMonthNum;

    public int nServiceNum;
    public int willServiceNum;
    public int inServiceNum;
    public int expireServiceNum;
    public int unregisteredServiceNum;
    public int endServiceNum;
}

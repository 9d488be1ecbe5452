/*
 * Workspace counts for orders, clues, aunts, calls, students, browses, feedback, profit and course
 * orders. Each is 0 until set.
 */
package com.bm001.arena.na.app.base.page.common.bean;

public class WorkspaceStatisticsInfo {

    public int orderCount;

    public int clueCount;

    public int auntCount;

    public int callPhoneCount;

    public int studentCount;

    public int browseCount;

    public int feedbackCount;

    public int profitCount;

    public int courseOrderCount;
}

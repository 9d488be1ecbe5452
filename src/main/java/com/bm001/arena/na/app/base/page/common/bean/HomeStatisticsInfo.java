/*
 * Home page counts for orders, clues, aunts and browses.
 */
package com.bm001.arena.na.app.base.page.common.bean;

public class HomeStatisticsInfo {

    public int orderCount;

    public int clueCount;

    public int auntCount;
    public int browseCount;

}

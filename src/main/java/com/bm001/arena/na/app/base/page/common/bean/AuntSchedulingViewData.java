/*
 * Plain holder for one month's scheduling view: month number, a percent value, a list of day
 * numbers and a date.
 */
package com.bm001.arena.na.app.base.page.common.bean;

import java.util.Date;
import java.util.List;

public class AuntSchedulingViewData {
    public int month;
    public float percent;
    public List<Integer> days;
    public Date date;
}

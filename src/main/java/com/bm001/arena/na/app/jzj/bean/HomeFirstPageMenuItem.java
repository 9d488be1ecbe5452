/*
 * First-level home menu entry that can carry its own second-level routes and a display mode.
 */
package com.bm001.arena.na.app.jzj.bean;

import java.util.List;

//一级标题
public class HomeFirstPageMenuItem {
    public String title;
    public String routePath;
    public String titleAlign;//center left
    public String picTitle;
    public List<HomeFirstPageMenuRoute> routeList;//二级职能
    public int displayMode; // 1: 图标标题  ,3: 群二维码
    public String subRightTitle;
    /**
     * Defaults to true, so the background shows unless the data sets it to false.
     */
    public boolean needBg = true;//处理图标标题栏是否显示背景色
}

/*
 * One home page menu group, holding both items and routes along with display flags read by the
 * page.
 */
package com.bm001.arena.na.app.jzj.bean;

import java.util.List;

public class HomeFirstPageMenuGroup {
    public String title;
    public List<HomeFirstPageMenuItem> itemList;
    public List<HomeFirstPageMenuRoute> routeList;
    public boolean isFirst;
    public int displayMode;
    public boolean isBgTop;
    public boolean isBgBottom;
    public String picTitle;
}

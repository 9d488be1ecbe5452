/*
 * Root of the home page menu data: one banner plus an ordered list of menu groups.
 */
package com.bm001.arena.na.app.jzj.bean;

import java.util.List;

public class HomeFirstPageData {
    public String banner;
    public List<HomeFirstPageMenuGroup> itemList;
}

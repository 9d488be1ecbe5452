/*
 * Menu route node used at the second level and below.
 */
package com.bm001.arena.na.app.jzj.bean;

import java.util.List;

//二级及其以上排列模式
public class HomeFirstPageMenuRoute {
    public int displayMode;
    public String title;
    public String routePath;
    public String routePic;
    public  String bgImg;
    public String bgPic;
    public String message;    // 2：埋点数据，其他类型 ：导航子标题
    public int type;     //0：阿拉丁，1：H5,3：文字,2：固定的
    public boolean isRow;
    /**
     * Holds the same type, so routes can nest to any depth the data supplies.
     */
    public List<HomeFirstPageMenuRoute> routeList;//三级职能
}

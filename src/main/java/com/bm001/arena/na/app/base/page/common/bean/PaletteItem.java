/*
 * Deprecated palette entry: numeric id, icon and icon colour, name, a uri string, and the js file
 * name stored in initialRoute.
 */
package com.bm001.arena.na.app.base.page.common.bean;

@Deprecated
public class PaletteItem {
    /**
     * id
     */
    public int id;


    /**
     * 图标
     */
    public String icon;


    /**
     * 图标颜色
     */
    public String iconColor;


    /**
     * 名称
     */
    public String name;


    /**
     * url
     */
    public String uri;

    /**
     * js文件名
     */
    public String initialRoute;
}

package com.bm001.arena.na.app.base.bean.home;

import java.io.Serializable;

/**
 * The payload of a menu node. icon is an icon-font code ("0xe92c") or an image URL; color is a hex
 * colour string; path is a route such as "rn://X".
 */
public class HomeAppItem implements Serializable {
    public String name;
    public String color;
    public String icon;
    public String iconImage;
    public String path;
    /**
     * Server flag: listed on the workspace page. Items that come without it are listed.
     */
    public boolean homeShow = true;

    public boolean showHome() {
        return homeShow;
    }
}

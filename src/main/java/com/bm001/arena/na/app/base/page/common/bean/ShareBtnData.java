/*
 * Share button model: an int icon value, a name, an int type code, description text, a new-text
 * flag and an int colour for the description.
 */
package com.bm001.arena.na.app.base.page.common.bean;

public class ShareBtnData {
    public String name;
    public int icon;
    public int type;
    public String desc;
    public boolean newFlag; //是否为新文本
    public int descColor; // 描述文本的颜色

    /**
     * Leaves descColor at 0. Use the six-argument constructor to set a colour.
     */
    public ShareBtnData(int icon, String name, int type, String desc, boolean newFlag) {
        this.icon = icon;
        this.name = name;
        this.type = type;
        this.desc = desc;
        this.newFlag = newFlag;
    }

    public ShareBtnData(int icon, String name, int type, String desc, boolean newFlag, int descColor) {
        this.icon = icon;
        this.name = name;
        this.type = type;
        this.desc = desc;
        this.newFlag = newFlag;
        this.descColor = descColor;
    }
}

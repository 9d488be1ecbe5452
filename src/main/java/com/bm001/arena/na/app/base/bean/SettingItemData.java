/*
 * Holds one settings-list row: left and right labels, right text colour, a top-margin flag, an RN
 * route with parameters, a click Runnable and whether the page refreshes.
 */
package com.bm001.arena.na.app.base.bean;

import java.util.HashMap;

public class SettingItemData {
    public boolean needMarginTop;
    public String leftText;
    public String rightText;
    public String rnRouter;
    public HashMap<String, Object> param;
    public Runnable click;
    public int rightTextColor;
    public boolean refreshPage;
    public SettingItemData() {
    }

    public SettingItemData(boolean needMarginTop, String leftText, String rightText, String rnRouter) {
        this.needMarginTop = needMarginTop;
        this.leftText = leftText;
        this.rightText = rightText;
        this.rnRouter = rnRouter;
    }

    /**
     * refreshPage stays false with the other constructors; param, click and rightTextColor are set
     * only by assigning the public fields.
     */
    public SettingItemData(boolean needMarginTop, String leftText, String rightText, String rnRouter, boolean refreshPage) {
        this.needMarginTop = needMarginTop;
        this.leftText = leftText;
        this.rightText = rightText;
        this.rnRouter = rnRouter;
        this.refreshPage = refreshPage;
    }
}

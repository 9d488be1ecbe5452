package com.bm001.arena.support.choose.share;

/**
 * A share option: its name, its icon URL and the content it shares.
 */
public class ShareBtnData {
    public String name;
    public String icon;
    public ShareContentData shareContentData;
}

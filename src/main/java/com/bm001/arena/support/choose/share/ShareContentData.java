package com.bm001.arena.support.choose.share;

/**
 * What a share option shares: a web link with title, text and image on a platform.
 */
public class ShareContentData {
    public String platform;
    public int shareType;
    public String title;
    public String content;
    public String image;
    public String url;
}

package com.bm001.arena.na.app.base.bean;

/**
 * One key/value extra for a page opened by PageSwtichControl. Only String values are passed on.
 */
public class PageParam {
    public String key;
    public Object value;
}

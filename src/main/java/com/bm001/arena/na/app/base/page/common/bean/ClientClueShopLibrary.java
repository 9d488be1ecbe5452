/*
 * Shop follow-up line on a clue: a colour string and its text.
 */
package com.bm001.arena.na.app.base.page.common.bean;

public class ClientClueShopLibrary {
    public String color;
    public String content;
}

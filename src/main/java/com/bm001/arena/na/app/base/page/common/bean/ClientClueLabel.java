/*
 * Clue label with its id and text content.
 */
package com.bm001.arena.na.app.base.page.common.bean;

public class ClientClueLabel {

    public String content;
    public String id;
}

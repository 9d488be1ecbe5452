/*
 * Product reference on a clue: id and display name.
 */
package com.bm001.arena.na.app.base.page.common.bean;

public class ClientClueInfoProduct {
    public String id;
    public String name;
}

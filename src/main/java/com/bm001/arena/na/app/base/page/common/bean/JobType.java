/*
 * Job type with its id, its name and the item id it belongs to.
 */
package com.bm001.arena.na.app.base.page.common.bean;

public class JobType {
    public String id;
    public String name;
    public String itemId;
}

/*
 * Minimal object that carries only a string id.
 */
package com.bm001.arena.na.app.base.page.common.bean;

public class DataObject {
    public String id;
}

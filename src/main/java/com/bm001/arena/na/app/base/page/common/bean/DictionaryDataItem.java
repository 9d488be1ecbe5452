package com.bm001.arena.na.app.base.page.common.bean;

/**
 *  属性值
 */
public class DictionaryDataItem {

    /**
     * 键
     */
    public String key;


    /**
     * 名字
     */
    public String value;

}

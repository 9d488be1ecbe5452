package com.bm001.arena.na.app.base.page.common.bean;

/**
 * 企业名片
 */
public class CompositeInfo{


    /**
     * 内容
     */
    public String content;


    /**
     * 自定义标签 1:企业名片自定义标签
     */
    public String customFlag;


    /**
     * id
     */
    public String id;


}

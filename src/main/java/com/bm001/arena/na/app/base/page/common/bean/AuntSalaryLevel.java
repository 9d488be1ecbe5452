package com.bm001.arena.na.app.base.page.common.bean;

/**
 * 薪资等级信息
 */
public class AuntSalaryLevel {
    /**
     * 	薪资等级id
     */
    public String id;


    /**
     * 	薪资等级名称
     */
    public String name;


    /**
     * 薪资
     */
    public String salary;

}

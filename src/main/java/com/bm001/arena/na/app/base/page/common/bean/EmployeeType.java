/*
 * Employee type as an id and name pair.
 */
package com.bm001.arena.na.app.base.page.common.bean;

public class EmployeeType {
    /**
     * 员工类型id
     */
    public String id;


    /**
     * 员工类型
     */
    public String name;

}

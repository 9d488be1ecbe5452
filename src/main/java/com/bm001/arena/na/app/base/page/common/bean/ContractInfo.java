/*
 * Contract summary holding the aunt's name and the customer's name.
 */
package com.bm001.arena.na.app.base.page.common.bean;

public class ContractInfo {
    /**
     * 月嫂名称
     */
    public String auntName;

    /**
     * 客户名称
     */
    public String customerName;
}

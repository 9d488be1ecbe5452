/*
 * Company display data: logo URL, name and slogan.
 */
package com.bm001.arena.na.app.base.page.common.bean;

public class CompanyInfo {
    public String logoUrl;

    public String name;

    public String slogan;

}

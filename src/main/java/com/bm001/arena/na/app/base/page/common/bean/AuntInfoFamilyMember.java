/*
 * Serializable family member record with contact fields; deleteFlag is a plain boolean, so it
 * defaults to false when unset.
 */
package com.bm001.arena.na.app.base.page.common.bean;

import java.io.Serializable;

public class AuntInfoFamilyMember implements Serializable {

    public String name;
    public String relation;
    public String age;
    public String job;
    public String company;
    public String phone;
    public boolean deleteFlag;
    public AuntInfoFamilyMember(){

    }
}

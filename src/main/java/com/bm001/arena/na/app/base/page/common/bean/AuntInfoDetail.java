/*
 * Serializable bean of personal details such as origin, body measurements, education and emergency
 * contact.
 */
package com.bm001.arena.na.app.base.page.common.bean;

import java.io.Serializable;

public class AuntInfoDetail implements Serializable {
    public String religion; // 宗教
    public String nativePlace;
    public String height;
    public String weight;
    public String bloodType;
    public String education;
    public String married;
    public String emergencyPhone;
    public String visa;

    /**
     * Native place, education and marital status start as empty strings, so they are non-null
     * until overwritten; the other fields start null.
     */
    public AuntInfoDetail() {
        nativePlace = "";
        education = "";
        married = "";
    }
}

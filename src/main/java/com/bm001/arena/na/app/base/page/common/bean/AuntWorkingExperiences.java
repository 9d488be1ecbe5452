/*
 * Serializable work-experience entry: start and end times, service name and description, plus its
 * list index and size and delete and update flags.
 */
package com.bm001.arena.na.app.base.page.common.bean;

import java.io.Serializable;

public class AuntWorkingExperiences implements Serializable {
    public int dataListIndex;
    public int  dataListSize;
    public boolean deleteFlag;
    public String endTime;
    /**
     * Starts as an empty string rather than null.
     */
    public String experienceDiscription = "";
    public Integer isNowFlag;
    public String serviceName;
    public String startTime;
    public boolean updateFlag;
}

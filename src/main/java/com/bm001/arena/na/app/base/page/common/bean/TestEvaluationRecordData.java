/*
 * Serializable test evaluation record that links an aunt to a test paper, with result, score, show
 * flag, sort id and add time. The boxed Integer fields stay null when they are not set.
 */
package com.bm001.arena.na.app.base.page.common.bean;

import java.io.Serializable;

public class TestEvaluationRecordData implements Serializable {

    public String auntId;
    public String color;
    public String  id;
    public String  logo;
    public String  name;
    public String  paperId;
    public String  paperName;
    public String  phone;
    public String  result;
    public Integer showFlag;
    public Integer score;
    public String  addTime;
    public Integer  sortId;
}

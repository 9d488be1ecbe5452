/*
 * Serializable evaluation summary whose count and average score are kept as strings, not numbers.
 */
package com.bm001.arena.na.app.base.page.common.bean;

import java.io.Serializable;

public class AuntEvalSummary implements Serializable {

    /**
     * 老板端=顾客 评价数
     */
    public String evalNum;
    /**
     * 老板端=顾客 评价平均分
     */
    public String evalAvgScore;
}

/*
 * Serializable skills bean in which salary range and type, working years and level are strings,
 * while cuisines, general skills, languages and certificates are string lists; the constructor
 * sets nothing.
 */
package com.bm001.arena.na.app.base.page.common.bean;

import java.io.Serializable;
import java.util.List;

public class AuntInfoSkills implements Serializable {
    public String workingLife; // 工作从业年限
    /**
     * The salary bounds are strings, so any numeric comparison needs parsing first.
     */
    public String maxExpectSalary; // 最高期望工资
    public String minExpectSalary; // 最低期望工资
    public String expectSalaryType; // 期望工资工资类型
    public String enterProfessionTime;
    public List<String> cuisine; // 菜系
    public List<String> composite; // 综合
    public List<String> language;
    public List<String> auntCert;
    public String salaryLevel;
    /**
     * 阿姨等级
     */
    public String salaryLevelValue;
    /**
     * 阿姨等级是否显示
     */
    public String salaryLevelShowFlag;

    /**
     * 坐月子天数
     */
    public String sittingMonthNum;

    /**
     * 薪资是否隐藏，如果为0、null 则查看，1则隐藏
     */
    public String expectSalaryShowFlag;


    public AuntInfoSkills() {
    }

}

/*
 * Serializable identity bean covering ID card and passport fields, with dates, age and image URLs
 * all kept as strings.
 */
package com.bm001.arena.na.app.base.page.common.bean;

import java.io.Serializable;

//身份证/护照信息
public class AuntInfoIdentity implements Serializable {

    public String birthday;
    public String sex;
    public String chineseZodiac;
    /**
     * Boxed, so an absent flag stays null rather than 0.
     */
    public Integer constellationShowFlag;
    public String nativePlace;
    public String name;
    public String passportType;
    public String passportNo;
    /**
     * 签发日期
     */
    public String passportSignBeginDate;
    /**
     * 到期日期
     */
    public String passportExpireDate;
    /**
     * 签发地点
     */
    public String passportSignAddress;
    /**
     * 签发机构
     */
    public String passportSignUnit;
    public String idcard;
    public String age;
    public String imgUrl; //头像照
    public String passportImgUrl;//护照照片
    /**
     * Starts as an empty string, so readers get a non-null value unless it is overwritten with
     * null.
     */
    public String constellation = "";

    public String nation; // 民族
    public String birthPlace; // 出生地
    public String nativePlaceProvince;
    public String nativePlaceCity;
    public String nativePlaceDistrict;


    public AuntInfoIdentity() {

    }
}

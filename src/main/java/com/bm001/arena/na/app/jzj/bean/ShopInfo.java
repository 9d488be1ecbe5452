/*
 * Public-field data holder for a shop's details: identity, address, region ids, coordinates,
 * contact, scores and states.
 */
package com.bm001.arena.na.app.jzj.bean;

import java.util.List;

/**
 * 门店信息
 */
public class ShopInfo {

    public String shopCode;                  // 门店编码
    public String shopName;                  // 门店名称
    public String address;
    public String admin;             // 用户名
    public String shopCloseHour;
    public String shopOpenHour;
    public String introduction;
    public String addTime;


    public String province;
    /**
     * Region ids are primitive ints, so a missing id reads as 0, not null.
     */
    public int provinceId;
    public String city;
    public int cityId;
    public String district;
    public int districtId;
    public String houseNumber;

    /**
     * Coordinates default to 0.0 when absent, which is indistinguishable from a real zero.
     */
    public double longitude;
    public double latitude;

    public String logoUrl;

    public String tel;
    public int evalAvgScore;
    public int evalNum;
    public int jfeState;
    public int improveState;
    public int industry;

    public int authState;
    public int score;
    public int levelId;
    public String companyCode;

    public int creditFlag;
    /**
     * Business days are kept as Integer codes.
     */
    public List<Integer> bizDayList;
}

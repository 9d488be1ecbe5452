package com.bm001.arena.na.app.base.page.common.bean;

import java.util.List;

/**
 * Numeric fields are primitives, so values never set read as 0; for latitude and longitude, 0 is a
 * real coordinate rather than a missing one.
 */
public  class ShopInfo{

    /**
     * 地址
     */
    public String address;

    /**
     * 店铺管理员
     */
    public String admin;

    /**
     * 是否认证：0否 1是
     */
    public int authState;


    /**
     *业务日
     */
    public List<Integer> bizDayList;


    /**
     * 城市
     */
    public String city;

    /**
     * 城市Id
     */
    public int cityId;


    /**
     * 机构编号 绑定推荐码确定与BM专员的绑定关系
     */
    public String companyCode;
    /**
     * 严选物料店铺 0否 1是
     */
    public int creditFlag;
    /**
     * 地区
     */
    public String district;

    /**
     *地区Id
     */
    public int districtId;


    /**
     * 评价平均分
     */
    public int evalAvgScore;


    /**
     * 评价数量
     */
    public int evalNum;


    /**
     * 门牌号
     */
    public String houseNumber;


    /**
     *完善度状态 0： 1一更完善 2二次完善
     */
    public int improveState;


    /**
     * industry reads as 0 when it is never set; this class gives no meaning for its values.
     */
    public int industry;

    /**
     *  简介
     */
    public String introduction;

    /**
     * 服务确认书内容填写状态，0未填写，1已填写
     */
    public int jfeState;


    /**
     * 纬度
     */
    public double latitude;

    /**
     *经度
     */
    public double longitude;

    /**
     * 管理员等级
     */
    public int levelId;

    /**
     * 店铺logo
     */
    public String logoUrl;
    /**
     * 省份
     */
    public String province;

    /**
     * 省Id
     */
    public int provinceId;

    /**
     * 分数
     */
    public int score;

    /**
     * 店铺结束营业时间
     */
    public String shopCloseHour;

    /**
     * 店铺编号
     */
    public String shopCode;

    /**
     * 店铺名称
     */
    public String shopName;

    /**
     * 店铺开始营业时间
     */
    public String shopOpenHour;

    /**
     * 电话
     */
    public String tel;

    /**
     * 添加时间(创建时间)
     */

    public String addTime;
}

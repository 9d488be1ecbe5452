package com.bm001.arena.na.app.base.page.common.bean;

public class OrderInfo {
    public String title;
    public String id;
    public String buyerUserName; //客户姓名
    public String buyerUserPhone;//客户电话
    public int payState; // 0待支付，1支付中，2支付失败，3已支付
    public int combineState; // 组合状态 1=进行中,2=等待中,3=跟进中,4=待支付,5=支付失败,6=申请退款,7=退款中,8=待确权,9=已确权,10=待完结,11=维权中,12=已完结,13=已取消
    public long addTime;
    /**
     * An int, not a boolean like ClientClueInfo.newFlag; 1 means new, 0 old.
     */
    public int newFlag; // 是否是新卡片 1新 0旧
}

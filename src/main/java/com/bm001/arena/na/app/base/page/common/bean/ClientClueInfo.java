/*
 * Carries one customer clue for a pull-refresh list: customer name and phone, address parts,
 * required service and products, labels, shop follow-up entries, the latest follow-up, an optional
 * contract card and a numeric state. It meets IPullRefreshDataItem only through getDataKey, which
 * returns the clue id. All fields are public and set directly, and most are strings.
 */
package com.bm001.arena.na.app.base.page.common.bean;

import com.bm001.arena.basis.pullrefresh.IPullRefreshDataItem;

import java.util.List;

public class ClientClueInfo implements IPullRefreshDataItem {

    /**
     * 地址
     */
    public String address;

    /**
     * 市
     */
    public String city;

    /**
     * 线索编号
     */
    public String clueNo;


    /**
     * 小区名称
     */
    public String communityName;

    // 卡片 3=无合同 0=无有效合同 1=已有有效合同 2=已有无效合同
    public String contractLabel;

    // 合同详情卡片
    public ClientClueContractInfo contractVo;

    /**
     * 创建时间
     */
    public String createTime;

    /**
     * 推荐BM专员的编号
     */
    public String customerBmUserId;

    /**
     * 推荐码
     */
    public String customerCode;

    /**
     * 客户姓名
     */
    public String customerName;


    /**
     * 客户手机
     */
    public String customerPhone;

    public String dealCode;

    /**
     * 接单店铺
     */
    public String dealName;

    public String dealUserId;


    /**
     * 区
     */
    public String district;

    /**
     * 线索ID
     */
    public String id;


    /**
     * 项目ID
     */
    public String itemId;


    /**
     * 标签
     */
    public List<String> labList;


    /**
     * 产品名称
     */
    public List<ClientClueInfoProduct> productList;

    /**
     * 省
     */
    public String province;

    /**
     * 招聘信息
     */
    public String recruitTime;


    /**
     * 备注
     */
    public String remark;

    /**
     * 客户需求
     */
    public String requireInfo;

    /**
     * 店铺编号
     */
    public String shopCode;


    /**
     * 店铺跟进记录
     */
    public List<ClientClueShopLibrary> shopLibraryList;

    /**
     * 门牌号
     */
    public String houseNumber;


    /**
     * 来源（平台）
     */
    public String source;


    /**
     * The listed codes run from 1 to 7. The int default 0 is not one of them, so an unset state
     * matches no listed stage.
     */
    public int state; // 线索状态 1=待联系,2=跟进中,3=待面试,4=面试初审失败,5=面试二审失败,6=签约,7=取消下户服务',

    //标签（日夜单、单双胞胎、京东）
    public String platform;

    /**
     * Defaults to false, so the card is not marked new unless this is set.
     */
    public boolean newFlag = false; //新卡片

    /**
     * 期望上班时间
     */
    public String workTime;

    //最新一条跟进记录
    public ClientClueLastFollow lastFollow;


    /**
     * Uses the clue id as the item's data key, so a null id gives a null key and two clues with
     * the same id give equal keys.
     */
    @Override
    public String getDataKey() {
        return id;
    }
}

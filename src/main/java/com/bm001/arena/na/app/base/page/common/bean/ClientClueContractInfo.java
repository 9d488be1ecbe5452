package com.bm001.arena.na.app.base.page.common.bean;

/**
 * 线索合同详情卡片
 */
public class ClientClueContractInfo {

    // 生效时间
    public long effectTime;

    // 失效时间
    public long expireTime;

    // 产品名称
    public String productName;
}

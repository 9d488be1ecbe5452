package com.bm001.arena.na.app.base.page.common.bean;

/**
 * 工作台合同消息
 */
public class WorkspaceContractMessageInfo {

    /**
     * 待处理异常合同数量
     */
    public int abnormalNum;

    /**
     * 即将到期合同数量
     */
    public int beExpireNum;

    /**
     * 即将服务合同数量
     */
    public int beServiceNum;
}

/*
 * Named group of partner statistics, each a name/value pair.
 */
package com.bm001.arena.na.app.jzj.bean;

import java.util.List;

/**
 * 我的伙伴-各统计指标
 */
public class PartnerStatInfo {
    public String name;
    public List<PartnerStatInfoItem> statInfoVOS;

}

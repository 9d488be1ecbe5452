package com.bm001.arena.na.app.base.page.common.bean;

import java.io.Serializable;

/**
 * Unset int fields read as 0. For commentType that means a positive review and for commenterType a
 * user, but 0 lies outside the 1-5 score range.
 */
public class AuntEvaluateData implements Serializable {

    public String id;
    //业务编号，同一张单可能有多次评价，不能直接使用bizType来区分
    public String bizNo;
    //评价单据类型：1、商品2、订单3、养育师4、阿姨
    public int bizType;
    //评论类型：0好评 1中评 2差评
    public int commentType;
    //评分：1-5的等级
    public int score;
    //内容说明：图片+文字，手动填写的内容+图片构成
    public String imgUrls;
    //详情内容
    public String content;
    //头像
    public String headPhoto;
    //评价用户号
    public String commenterId;
    //评价用户名称
    public String commenterName;
    //评价人类型：0用户、1老板、2运营、3员工、4阿姨
    public int commenterType;
    //商品维度评分：1-5的等级 人品口碑评分
    public int moralStandingScore;
    //商品维度评分：1-5的等级 工作态度评分
    public int workAttitudeScore;
    //商品维度评分：1-5的等级 育儿技能评分
    public int skillScore;
    //商品维度评分：1-5的等级 负责程度评分
    public int responsibilityScore;
    //商品维度评分：1-5的等级 月婴护理评分
    public int maternalCareScore;
    //商品维度评分：1-5的等级 宝宝护理评分
    public int babyCareScore;
    //商品维度评分：1-5的等级 日常管理评分
    public int dailyScore;
    //客户经理评分：1-5的等级
    public int consultantScore;
    //是否显示:  0不显示   ；1显示
    public int displayFlag;
    //添加评价的日期
    public String addTime;

    public String invitationId;
    public String auntId;

    public String warning;
}

/*
 * Deprecated data for the me page: customer service contact, shop level, logo, name, code and
 * phone, palette groups, and int status codes for school info, shop authentication and user role.
 * The status fields are plain ints, so an unset schoolState or shopAuthState reads as 0, the same
 * as the first state listed for each.
 */
package com.bm001.arena.na.app.base.page.common.bean;

import java.util.List;

@Deprecated
public class MePageInfo {
    /**
     * 客服信息
     */
    public CustomerService customerService;


    /**
     * 店铺等级
     */
    public int levelId;


    /**
     * 店铺头像
     */
    public String logoUrl;


    /**
     * 调色盘
     */
    public List<PaletteGroup> paletteGroupList;


    /**
     * 手机
     */
    public String phone;


    /**
     * 学堂信息状态，0未审核，1审核中，2审核失败，3已通过
     */
    public int schoolState;


    /**
     * 店铺认证信息状态，0待审核，1审核失败，2审核通过
     */
    public int shopAuthState;


    /**
     * 机构编号
     */
    public String shopCode;


    /**
     * 店铺名称
     */
    public String shopName;


    /**
     * 角色身份，1-商户超级管理员，2-超级管理员产生的员工，3-副账号员工（主账号创建副账号）
     */
    public int userRole;


}

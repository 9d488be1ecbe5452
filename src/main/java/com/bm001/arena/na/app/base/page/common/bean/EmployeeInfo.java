/*
 * Employee record: ids for the employee, the adding user and shop, and the current shop and
 * company; int admin and manager flags; name, nickname, phone, sex, idcard and birthday;
 * permission group id and name; state and when it changed; head image; who added the record and
 * when; and province, city and district.
 */
package com.bm001.arena.na.app.base.page.common.bean;

public class EmployeeInfo {
    public String id;
    public String addUserId;
    public String addShopId;
    public String shopId;
    public String companyId;
    public int adminFlag;
    public int managerFlag;
    public String name;
    public String nickname;
    public String phone;
    public int powerGroupId;
    public String powerGroupName;
    public int sex;
    public String idcard;
    public String birthday;
    public int state; // 状态：0待审核，1正常，2禁用（离职）
    public String stateChangeTime;
    public String headImgUrl;
    public String addUserName;
    public String addTime;
    public String province;
    public String city;
    public String district;
}

/*
 * Describes a business alliance membership and moves it to and from a parameter map. configParam
 * writes the businessLeagueId and flag keys into the map, and extract turns the flag back into a
 * bare instance or null. The three replaceUrl overloads put "/league-business" in front of a path
 * when the flag is 1 in a JSONObject or Map, or when an instance is non-null. The map keys written
 * here are the ones the other methods read, so they must stay in step.
 */
package com.bm001.arena.na.app.base.page.common.bean;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.Map;

/**
 * 商学会认证商户信息信息
 */
public class BusinessAllianceInfo implements Serializable {

    /**
     * Codes for approveState: 0 pending, 1 passed, 2 failed, and 3 for not applied.
     */
    public final static int APPLY_SUCCESS = 1;
    public final static int APPLY_WAIT = 0;
    public final static int APPLY_ERROR = 2;
    public final static int NOT_APPLY = 3;
    /**
     * 商学会id
     */
    public String id;


    /**
     * 认证状态，0审核中，1已通过，2认证失败
     */
    public Integer approveState;


    /**
     * 商学会类别
     */
    public String groupType;


    /**
     * 商学会logo
     */
    public String logo;


    /**
     * 商学会名称
     */
    public String name;


    /**
     * 认证失败原因，或者说明
     */
    public String reasone;


    /**
     * 是否输出url商学会参数
     * @param map
     */
    public static void configParam(Map map, BusinessAllianceInfo businessAllianceInfo){
        // A non-null instance writes its id and sets both flags to 1. Null sets both flags to 0
        // and leaves businessLeagueId untouched.
        if (businessAllianceInfo != null) {
            map.put("businessLeagueId", businessAllianceInfo.id);
            map.put("hasBelongBusinessLeague", 1);
            map.put("businessLeagueHttpUrl", 1);
        }else {
            map.put("hasBelongBusinessLeague", 0);
            map.put("businessLeagueHttpUrl", 0);
        }
    }

    public static BusinessAllianceInfo extract(Map map) {
        int businessLeagueHttpUrl = 0;
        if (map.containsKey("businessLeagueHttpUrl")) {
            // The cast expects an Integer under this key. Another boxed type throws
            // ClassCastException, and a null value throws NullPointerException when unboxed.
            businessLeagueHttpUrl = (Integer) map.get("businessLeagueHttpUrl");
        }
        if (businessLeagueHttpUrl == 1) {
            // Returns an empty instance with every field null. Only whether it is non-null matters
            // to replaceUrl(BusinessAllianceInfo, String).
            return new BusinessAllianceInfo();
        }
        return null;
    }


    /**
     * url处理（填写？前的链接地址）
     * @param jsonObject 原始参数，应该包含configParam输入的参数
     * @param element
     */
    public static String replaceUrl(JSONObject jsonObject, String element){
        // getInteger gives null when the key is absent, and the null check then returns the path
        // without a prefix.
        Integer businessLeagueHttpUrl =  jsonObject.getInteger("businessLeagueHttpUrl");
        if (businessLeagueHttpUrl != null && businessLeagueHttpUrl == 1) {
            // Example: element "/home" becomes "/league-business/home". The element is appended as
            // it is, so a path without a leading slash is joined straight onto the prefix.
            return "/league-business" + element;
        }
        return element;
    }
    /**
     * url处理, 根据拓展参数决定是否添加商学会前缀
     * @param map 拓展参数
     * @param element 链接地址
     */
    public static String replaceUrl(Map map,String element){
        int businessLeagueHttpUrl = 0;
        if (map.containsKey("businessLeagueHttpUrl")) {
            businessLeagueHttpUrl = (Integer) map.get("businessLeagueHttpUrl");
        }
        if (businessLeagueHttpUrl == 1) {
            return "/league-business" + element;
        }else {
            return element;
        }
    }
    public static String replaceUrl(BusinessAllianceInfo value, String element){
        // Only whether value is null decides the result; none of its fields are read.
        if (value != null) {
            return "/league-business" + element;
        }else {
            return element;
        }
    }
}

/*
 * Serializable pair of a public description and an internal remark, both left null by the
 * constructor.
 */
package com.bm001.arena.na.app.base.page.common.bean;

import java.io.Serializable;

public class AuntInfoDescription implements Serializable {
    public String description; // 阿姨描述
    public String innerRemark; // 招合单位内部备注（隐藏）

    public AuntInfoDescription(){

    }
}

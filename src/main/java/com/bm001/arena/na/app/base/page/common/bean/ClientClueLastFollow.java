/*
 * Latest follow-up entry: add time and next follow time as longs, the author's name, text, and
 * picture URLs.
 */
package com.bm001.arena.na.app.base.page.common.bean;

import java.util.List;

public class ClientClueLastFollow {
    public long addTime;

    public String addUserName;

    public String content;

    public long nextFollowTime;

    public List<String> picUrlList;
}

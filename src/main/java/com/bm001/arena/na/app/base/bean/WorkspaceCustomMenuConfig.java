package com.bm001.arena.na.app.base.bean;

import com.bm001.arena.na.app.base.bean.home.HomeAppItem;

import java.util.List;

/**
 * Extra workspace menu items, appended to the group named groupName. An empty appConfigName applies
 * to every app, otherwise only to the app of that name.
 */
public class WorkspaceCustomMenuConfig {
    public String appConfigName;
    public String groupName;
    public List<HomeAppItem> menuItems;
}

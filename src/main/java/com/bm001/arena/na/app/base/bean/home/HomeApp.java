package com.bm001.arena.na.app.base.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * One node of the app menu tree: top-level nodes (工作台, 我的) hold groups, groups hold apps.
 */
public class HomeApp implements Serializable {
    public HomeAppItem tree;
    /**
     * Null for a leaf.
     */
    public List<HomeApp> children;
}

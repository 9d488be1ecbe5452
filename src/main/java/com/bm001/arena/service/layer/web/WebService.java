package com.bm001.arena.service.layer.web;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

/**
 * Opens web pages and runs their title-bar actions.
 */
public interface WebService extends IProvider {
    boolean requestOpenPage(String url, String name, Map<String, Object> param, Activity activity);

    boolean pageAction(String actionType);
}

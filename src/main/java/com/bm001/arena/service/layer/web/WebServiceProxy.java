/*
 * An ARouter provider contract with a configuration setup, page opening from a URL, name,
 * parameters and activity, and named actions.
 */
package com.bm001.arena.service.layer.web;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

/**
 * The app-specific half of the web service.
 */
public interface WebServiceProxy extends IProvider {
    void initConfig();

    boolean requestOpenPage(String url, String name, Map<String, Object> param, Activity activity);

    boolean pageAction(String actionType);
}

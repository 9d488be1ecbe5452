/*
 * Shows a web page whose title and URL come from two intent extras, such as those the splash
 * page's agreement links set.
 */
package com.bm001.arena.na.app.base.page;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bm001.arena.android.config.RoutePathConfig;
import com.bm001.arena.h5.WebViewActivity;

/**
 * The common web page, opened with a title and a URL.
 */
@Route(path = RoutePathConfig.BaseApp.common_webview)
public class NormalWebViewActivity extends WebViewActivity {

    @Override
    protected String getPageTitle() {
        // Null when the extra is missing.
        return getIntent().getStringExtra(RoutePathConfig.BaseApp.common_webview_key_title);
    }

    @Override
    protected String getPageUrl() {
        return getIntent().getStringExtra(RoutePathConfig.BaseApp.common_webview_key_url);
    }
}

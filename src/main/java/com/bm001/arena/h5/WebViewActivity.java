/*
 * Shows one routed web page whose title, URL and optional right menu button all come from the
 * launching intent's extras. onCreate sets the layout and title bar, then enables JavaScript on
 * the WebView. It also gives the WebView a plain WebViewClient, so followed links stay in the
 * view, and then loads getPageUrl(). When the intent carries a MenuBtnItem, the right button shows
 * its icon, and a click passes its actionType to the web service from the service layer.
 * Subclasses may override getPageTitle and getPageUrl.
 */
package com.bm001.arena.h5;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bm001.arena.android.config.RoutePathConfig;
import com.bm001.arena.basis.ArenaBaseActivity;
import com.bm001.arena.basis.R;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;
import com.bm001.arena.service.layer.web.MenuBtnItem;
import com.bm001.arena.service.layer.web.WebService;
import com.bm001.arena.widget.IconFontTextView;

/**
 * The web page: a title bar (with the optional right menu button) and a WebView loading the URL.
 */
@Route(path = RoutePathConfig.H5.webview)
public class WebViewActivity extends ArenaBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The findViewById calls below need this layout set first.
        setContentView(R.layout.activity_web_view);
        configTitleAndBackBtn(getPageTitle());
        WebView webView = findViewById(R.id.wv_content);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getPageUrl());

        MenuBtnItem rightMenuBtn = (MenuBtnItem) getIntent().getSerializableExtra(RoutePathConfig.H5.webview_key_right_menu);
        if (rightMenuBtn != null) {
            IconFontTextView tvRightBtn = findViewById(R.id.tv_page_right_btn);
            tvRightBtn.setTextImg2(rightMenuBtn.iconCode);
            tvRightBtn.setVisibility(View.VISIBLE);
            // The web service is looked up at each click, not when the button is set up.
            tvRightBtn.setOnClickListener(v -> ((WebService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.WEB))
                    .pageAction(rightMenuBtn.actionType));
        }
    }

    protected String getPageTitle() {
        return getIntent().getStringExtra(RoutePathConfig.H5.webview_key_intent_name);
    }

    /**
     * The remote URL, or the file URL when the page is not remote.
     */
    protected String getPageUrl() {
        // A missing remote flag reads as false, so the file URL is used; a missing URL extra gives
        // null.
        return getIntent().getBooleanExtra(RoutePathConfig.H5.webview_key_is_remote_url, false)
                ? getIntent().getStringExtra(RoutePathConfig.H5.webview_key_intent_url)
                : getIntent().getStringExtra(RoutePathConfig.H5.webview_key_load_file_url);
    }
}

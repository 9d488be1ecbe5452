package com.bm001.arena.rn.service;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bm001.arena.android.config.RoutePathConfig;
import com.bm001.arena.basis.ArenaBaseActivity;
import com.bm001.arena.rn.R;
import com.bm001.arena.rn.RnApplication;

/**
 * Stand-in for the React Native container: React Native and its JS bundles can't run here, so this
 * page only shows the loading image, the title and the route it was asked to open.
 */
@Route(path = RoutePathConfig.RN.rn_run_container)
public class RNFacadeActivity extends ArenaBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rn);
        ((ImageView) findViewById(R.id.iv_rn_loading)).setImageResource(RnApplication.mRNLoadingResId);
        ((TextView) findViewById(R.id.tv_loading_title)).setText(getIntent().getStringExtra(RoutePathConfig.RN.rn_run_container_param_name));
        ((TextView) findViewById(R.id.tv_loading_hint)).setText(getIntent().getStringExtra(RoutePathConfig.RN.rn_run_container_param_key));
    }
}

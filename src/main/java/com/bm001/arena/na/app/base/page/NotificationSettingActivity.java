/*
 * A page with no view of its own. It sends the user to the system notification settings of this
 * app, then closes at once.
 */
package com.bm001.arena.na.app.base.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bm001.arena.android.config.RoutePathConfig;

/**
 * Opens the system notification settings of this app and closes.
 */
@Route(path = RoutePathConfig.BaseApp.notification_setting)
public class NotificationSettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EXTRA_APP_PACKAGE names this package, so the settings open on this app's own
        // notification page.
        startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName()));
        // Closing right away means Back from the settings skips this empty page.
        finish();
    }
}

/*
 * Application entry point that hands lifecycle work to the Tinker loader, naming the delegate and
 * loader classes by string with all patch types enabled, and pins the font scale to 1 so text size
 * ignores the system font setting.
 */
package com.bm001.arena.na.app.base.application;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class EHomeApplication extends TinkerApplication {
    public EHomeApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.bm001.brand.BrandManageApplicationLike", "com.tencent.tinker.loader.TinkerLoader", false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // getResources resets the scale, e.g. a system scale of 1.3 becomes 1 on the resources
        // configuration before the superclass sees the change.
        if (newConfig.fontScale != 1)//非默认值
        {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null && res.getConfiguration().fontScale != 1) { // 非默认值
            Configuration newConfig = res.getConfiguration();
            newConfig.fontScale = 1; // 设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
}

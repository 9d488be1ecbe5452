package com.bm001.arena.debug;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bm001.arena.android.config.RoutePathConfig;
import com.bm001.arena.basis.BuildConfig;
import com.bm001.arena.util.UIUtils;

/**
 * Developer-build entry to the debug tools.
 */
public class DebugConsolePopup {

    /**
     * In developer builds, puts a small floating button on the activity that opens the debug
     * environment page. Release builds get nothing.
     */
    public static void createQuickBtn(Activity activity) {
        if (!BuildConfig.DEVELOPER_APK) {
            return;
        }
        TextView quickBtn = new TextView(activity);
        int padding = UIUtils.getDip10();
        quickBtn.setPadding(padding, padding / 2, padding, padding / 2);
        quickBtn.setText("调试");
        quickBtn.setTextColor(Color.WHITE);
        quickBtn.setBackgroundColor(0x99000000);
        quickBtn.setOnClickListener(v -> ARouter.getInstance().build(RoutePathConfig.BaseApp.debug_env_switch).navigation(activity));
        // Added to the decor view, so that the page's setContentView does not remove it.
        ((FrameLayout) activity.getWindow().getDecorView()).addView(quickBtn,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }
}

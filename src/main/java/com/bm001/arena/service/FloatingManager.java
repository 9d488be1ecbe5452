/*
 * Builds a FloatView from an image file and attaches it to the activity's decor view, then
 * detaches it on dismiss. The view last shown stays in mFloatView, and getFloatView exposes it so
 * callers can attach a tap listener.
 */
package com.bm001.arena.service;

import android.app.Activity;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bm001.arena.service.floatview.FloatView;

import java.io.File;

/**
 * Shows a screenshot as a small floating thumbnail over the activity's decor view.
 */
public class FloatingManager {
    private FloatView mFloatView;

    public void showFloatWindow(Activity activity, String path) {
        mFloatView = new FloatView(activity);
        mFloatView.setImageURI(Uri.fromFile(new File(path)));
        // The size is given in dp and converted to pixels: at density 3.0 the thumbnail is 180 by
        // 300 px, pinned to the end edge and centred vertically.
        float density = activity.getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (60 * density), (int) (100 * density),
                Gravity.END | Gravity.CENTER_VERTICAL);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(mFloatView, params);
    }

    public FloatView getFloatView() {
        return mFloatView;
    }

    public void dismissFloatWindow() {
        if (mFloatView != null) {
            ((ViewGroup) mFloatView.getParent()).removeView(mFloatView);
            // Cleared so that a second dismiss does nothing.
            mFloatView = null;
        }
    }
}

/*
 * Routes main-thread work through one Handler on the main Looper. Toasts, keyboard hiding and
 * restarts go through runInMainThread, which runs inline on the main thread and posts from any
 * other thread. Resources and services come from the application context held by
 * ArenaBasisApplication.
 */
package com.bm001.arena.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bm001.arena.ArenaBasisApplication;

/**
 * UI helpers; every method may be called from any thread.
 */
public class UIUtils {

    /**
     * Created at class load; binding to the main Looper lets this happen on any thread.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return ArenaBasisApplication.getInstance().getApplication();
    }

    /**
     * Runs at once on the main thread, else posts to the main Looper.
     */
    public static void runInMainThread(Runnable runnable) {
        // Inline execution means the work is done before this returns on the main thread. From any
        // other thread it runs on a later pass of the main Looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sMainHandler.post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        // Always posts, even from the main thread; the delay is in milliseconds.
        sMainHandler.postDelayed(runnable, delayMillis);
    }

    public static void showToastShort(String message) {
        runInMainThread(() -> Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show());
    }

    public static void showToastBySystem(String message) {
        showToastShort(message);
    }

    public static int getColor(int colorResId) {
        return ContextCompat.getColor(getContext(), colorResId);
    }

    /**
     * 10dp in pixels.
     */
    public static int getDip10() {
        // Adding 0.5 rounds to the nearest pixel: at density 2.625 the product is 26.25, plus 0.5
        // gives 26.75, cast to 26.
        return (int) (getContext().getResources().getDisplayMetrics().density * 10 + 0.5f);
    }

    public static int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static void hideIME(View view) {
        runInMainThread(() -> {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        });
    }

    /**
     * Starts the app again from its launch intent in a new task and ends the activity.
     */
    public static void doRestart(Context context, Activity activity) {
        runInMainThread(() -> {
            // This needs a launcher activity in the package, since getLaunchIntentForPackage
            // returns null without one.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // CLEAR_TASK together with NEW_TASK ends the activities of the existing task, so the
            // launch activity starts a fresh one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            activity.finish();
        });
    }
}

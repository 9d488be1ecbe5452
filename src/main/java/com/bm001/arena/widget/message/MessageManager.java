package com.bm001.arena.widget.message;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bm001.arena.basis.ArenaBaseActivity;
import com.bm001.arena.util.UIUtils;

/**
 * Progress and message dialogs on the foreground activity. Callable from any thread: the work is
 * done on the main thread. Nothing shows while there is no foreground activity.
 */
public class MessageManager {
    private static AlertDialog sProgressDialog;

    public static void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    public static void showProgressDialog(String message) {
        showProgressDialog(message, false);
    }

    /**
     * Shows a progress dialog with the message, replacing the one already shown.
     */
    public static void showProgressDialog(String message, boolean cancelable) {
        UIUtils.runInMainThread(() -> {
            dismissProgressDialog();
            Activity activity = ArenaBaseActivity.getForegroundActivity();
            if (activity == null) {
                return;
            }
            int padding = UIUtils.getDip10() * 2;
            LinearLayout content = new LinearLayout(activity);
            content.setGravity(Gravity.CENTER_VERTICAL);
            content.setPadding(padding, padding, padding, padding);
            content.addView(new ProgressBar(activity));
            TextView tvMessage = new TextView(activity);
            tvMessage.setPadding(padding, 0, 0, 0);
            tvMessage.setText(message);
            content.addView(tvMessage);
            sProgressDialog = new AlertDialog.Builder(activity)
                    .setView(content)
                    .setCancelable(cancelable)
                    .create();
            sProgressDialog.setCanceledOnTouchOutside(false);
            sProgressDialog.show();
        });
    }

    public static void closeProgressDialog() {
        UIUtils.runInMainThread(MessageManager::dismissProgressDialog);
    }

    private static void dismissProgressDialog() {
        if (sProgressDialog != null) {
            sProgressDialog.dismiss();
            sProgressDialog = null;
        }
    }

    /**
     * A message with a single "确定" button.
     */
    public static void showDialogMessage(String message) {
        showDialog(0, "提示", message, null);
    }

    /**
     * A dialog with a single "确定" button that runs onConfirm.
     */
    public static void showDialog(int type, String title, String message, MyRunnable onConfirm) {
        showDialog(type, title, message, onConfirm, "确定", false, null, null);
    }

    /**
     * A dialog closed only by its buttons.
     *
     * @param type       dialog style; every caller uses 0, the plain alert, the only style there is
     * @param onConfirm  run by the confirm button; may be null
     * @param showCancel whether the cancel button shows
     * @param onCancel   run by the cancel button; may be null
     */
    public static void showDialog(int type, String title, String message, MyRunnable onConfirm, String confirmText,
                                  boolean showCancel, MyRunnable onCancel, String cancelText) {
        UIUtils.runInMainThread(() -> {
            Activity activity = ArenaBaseActivity.getForegroundActivity();
            if (activity == null) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(confirmText, (dialog, which) -> {
                        if (onConfirm != null) {
                            onConfirm.run();
                        }
                    });
            if (showCancel) {
                builder.setNegativeButton(cancelText, (dialog, which) -> {
                    if (onCancel != null) {
                        onCancel.run();
                    }
                });
            }
            builder.show();
        });
    }
}

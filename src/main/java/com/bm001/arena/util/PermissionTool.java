/*
 * Checks each permission and runs granted at once when none is missing; otherwise it shows a
 * non-cancelable explanation dialog on the main thread. Confirming adds a headless
 * PermissionFragment that carries both callbacks and requests only the missing permissions. The
 * fragment's result handler removes it and runs one callback, while cancelling runs denied
 * directly.
 */
package com.bm001.arena.util;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests with an explanation first.
 */
public class PermissionTool {

    private static final String FRAGMENT_TAG = "PermissionTool";
    /**
     * The fragment ignores any result whose request code differs from this one.
     */
    private static final int REQUEST_CODE = 1001;

    /**
     * Runs granted at once when every permission is held; otherwise explains (title, message),
     * requests the missing ones and runs granted or denied on the UI thread.
     */
    public static void checkPermission(FragmentActivity activity, String title, String message, Runnable granted, Runnable denied, String... permissions) {
        List<String> missing = new ArrayList<>(permissions.length);
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // In this case granted runs on the caller's thread, which need not be the UI thread.
            granted.run();
            return;
        }
        UIUtils.runInMainThread(() -> new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> {
                    PermissionFragment fragment = new PermissionFragment();
                    fragment.mGranted = granted;
                    fragment.mDenied = denied;
                    // commitNow attaches the fragment synchronously, so requestPermissions can be
                    // called on it on the next line.
                    activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
                    fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
                })
                .setNegativeButton("取消", (dialog, which) -> denied.run())
                .show());
    }

    /**
     * Headless fragment that receives the request's result and removes itself.
     */
    public static class PermissionFragment extends Fragment {
        private Runnable mGranted;
        private Runnable mDenied;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // Results whose count differs from the permissions count count as denied. For results
            // [GRANTED, DENIED] the loop leaves allGranted false.
            boolean allGranted = grantResults.length == permissions.length;
            for (int result : grantResults) {
                allGranted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // The fragment removes itself before any callback runs. commitAllowingStateLoss avoids
            // an exception if the activity state is already saved.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // Exactly one of the callbacks is chosen, and it is skipped if null.
            if (allGranted && mGranted != null) {
                mGranted.run();
            } else if (!allGranted && mDenied != null) {
                mDenied.run();
            }
        }
    }
}

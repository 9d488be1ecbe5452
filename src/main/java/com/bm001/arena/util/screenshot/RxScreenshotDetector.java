/*
 * Turns MediaStore change notifications into an Observable of file paths. Each subscription
 * registers its own ContentObserver on external images, and disposing the subscription unregisters
 * it. On each change the newest image by date added is read. Its path is emitted when it contains
 * "screenshot" in any case and differs from the last emitted path.
 */
package com.bm001.arena.util.screenshot;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import io.reactivex.Observable;

/**
 * Watches MediaStore images and emits the path of each new screenshot.
 */
public class RxScreenshotDetector {

    public static Observable<String> start(Activity activity) {
        ContentResolver resolver = activity.getContentResolver();
        return Observable.create(emitter -> {
            // Change callbacks arrive on the main thread, so onNext and errors are delivered
            // there.
            ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
                private String mLastPath;

                @Override
                public void onChange(boolean selfChange, Uri uri) {
                    String path;
                    try {
                        path = queryNewestImage(resolver);
                    } catch (RuntimeException e) {
                        // e.g. no permission to read the images
                        emitter.tryOnError(e);
                        return;
                    }
                    // Comparing with mLastPath drops repeats when several changes report the same
                    // newest image.
                    if (path != null && path.toLowerCase().contains("screenshot") && !path.equals(mLastPath)) {
                        mLastPath = path;
                        emitter.onNext(path);
                    }
                }
            };
            // Passing true also reports changes to individual image URIs below the collection URI.
            resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
            emitter.setCancellable(() -> resolver.unregisterContentObserver(observer));
        });
    }

    private static String queryNewestImage(ContentResolver resolver) {
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // Column 0 is DATA, the file path; a null cursor or no rows gives null.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}

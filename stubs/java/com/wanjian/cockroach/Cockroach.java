/*
 * Stand-in for Cockroach 2.0 (com.wanjian.cockroach.Cockroach). The real library is not served by
 * any repository reachable here (it was only on JitPack); this keeps only the member the app calls.
 */
package com.wanjian.cockroach;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/**
 * Reports crashes to an {@link ExceptionHandler} and keeps the main thread alive after one.
 */
public final class Cockroach {
    private static ExceptionHandler sExceptionHandler;
    private static boolean sSafeMode;

    private Cockroach() {
    }

    /**
     * Installs the handler. A later call (a new Application in the same process, as in tests)
     * only replaces the handler.
     *
     * @param application not needed here: activity starts are recognised from the stack trace
     */
    public static synchronized void install(Application application, ExceptionHandler exceptionHandler) {
        boolean installed = sExceptionHandler != null;
        sExceptionHandler = exceptionHandler;
        if (installed) {
            return;
        }
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            sExceptionHandler.onUncaughtExceptionHappened(thread, throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
        // Under Robolectric the tests themselves run on the main looper's thread: a loop that
        // never returns and catches every throwable would hang them and swallow their failures.
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            new Handler(Looper.getMainLooper()).post(Cockroach::safeModeLoop);
        }
    }

    /**
     * Runs the main looper inside a catch, so that a crash on the main thread does not end the
     * process. The first crash counts as uncaught and enters safe mode; later ones are bandaged.
     */
    private static void safeModeLoop() {
        while (true) {
            try {
                Looper.loop();
            } catch (Throwable throwable) {
                if (!sSafeMode) {
                    sSafeMode = true;
                    sExceptionHandler.onUncaughtExceptionHappened(Thread.currentThread(), throwable);
                    sExceptionHandler.onEnterSafeMode();
                } else if (isActivityStart(throwable)) {
                    sExceptionHandler.onMayBeBlackScreen(throwable);
                } else {
                    sExceptionHandler.onBandageExceptionHappened(throwable);
                }
            }
        }
    }

    private static boolean isActivityStart(Throwable throwable) {
        for (StackTraceElement element : throwable.getStackTrace()) {
            if ("android.app.ActivityThread".equals(element.getClassName())
                    && element.getMethodName().matches("handleLaunchActivity|performLaunchActivity|handleStartActivity|handleResumeActivity|performResumeActivity")) {
                return true;
            }
        }
        return false;
    }
}

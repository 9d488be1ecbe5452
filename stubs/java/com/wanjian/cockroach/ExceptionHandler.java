/*
 * Stand-in for Cockroach 2.0's ExceptionHandler (com.wanjian.cockroach). The real library is not
 * served by any repository reachable here (it was only on JitPack); this keeps only the members
 * the app uses.
 */
package com.wanjian.cockroach;

public abstract class ExceptionHandler {

    /**
     * An exception reached the default uncaught-exception handler, or was the first one caught
     * on the main thread.
     */
    protected abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    /**
     * The main thread caught an exception and goes on running.
     */
    protected abstract void onBandageExceptionHappened(Throwable throwable);

    /**
     * The main thread crashed for the first time and now keeps running in safe mode.
     */
    protected abstract void onEnterSafeMode();

    /**
     * The main thread caught an exception while an activity was starting, which may leave a
     * black screen.
     */
    protected abstract void onMayBeBlackScreen(Throwable e);
}

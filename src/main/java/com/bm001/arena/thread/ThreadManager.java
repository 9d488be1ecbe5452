package com.bm001.arena.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Background executors: the short pool runs cache and database work one task at a time, in order;
 * the long pool runs blocking network and file I/O.
 */
public class ThreadManager {

    private static final ExecutorService sShortPool = Executors.newSingleThreadExecutor(factory("arena-short-"));
    private static final ExecutorService sLongPool = Executors.newFixedThreadPool(5, factory("arena-long-"));

    private static ThreadFactory factory(String prefix) {
        AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, prefix + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }

    public static ExecutorService getShortPool() {
        return sShortPool;
    }

    public static ExecutorService getLongPool() {
        return sLongPool;
    }
}

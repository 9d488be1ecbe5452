package com.bm001.arena;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Framework bootstrap: keeps the Application for the framework and starts the router that the
 * service layer and every page navigation go through.
 */
public class ArenaBasisApplication {
    private static final ArenaBasisApplication sInstance = new ArenaBasisApplication();
    private Application mApplication;

    private ArenaBasisApplication() {
    }

    public static ArenaBasisApplication getInstance() {
        return sInstance;
    }

    /**
     * Runs in every process, before any service is queried.
     */
    public void init(Application app) {
        mApplication = app;
        ARouter.init(app);
    }

    public Application getApplication() {
        return mApplication;
    }
}

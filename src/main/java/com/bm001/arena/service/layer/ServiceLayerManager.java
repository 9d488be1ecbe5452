package com.bm001.arena.service.layer;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Finds the framework's services through ARouter.
 */
public class ServiceLayerManager {
    private static final ServiceLayerManager sInstance = new ServiceLayerManager();

    public static ServiceLayerManager getInstance() {
        return sInstance;
    }

    /**
     * The service registered at the type's path, or null when nothing is registered there.
     */
    public Object queryService(ServiceTypeEnum type) {
        return ARouter.getInstance().build(type.path).navigation();
    }
}

package com.bm001.arena.service.layer.monitor;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The app's life: quitting it.
 */
public interface AppLifeMonitorService extends IProvider {
    void quickApp();
}

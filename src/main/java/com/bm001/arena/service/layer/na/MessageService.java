package com.bm001.arena.service.layer.na;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The message/push module: preInit runs in every process, initConfig in the main and ":channel" ones.
 */
public interface MessageService extends IProvider {
    void preInit(Application application);

    void initConfig(Application application, boolean isMainProcess);
}

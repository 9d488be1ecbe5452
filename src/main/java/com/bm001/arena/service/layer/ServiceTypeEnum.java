package com.bm001.arena.service.layer;

import com.bm001.arena.android.config.RoutePathConfig;

/**
 * The framework's services, each with the ARouter path its implementation is registered at.
 */
public enum ServiceTypeEnum {
    USER(RoutePathConfig.BaseApp.user_info_service),
    APP_DATA(RoutePathConfig.BaseApp.app_data_service),
    RN(RoutePathConfig.RN.rn_service),
    WEB(RoutePathConfig.H5.web_service),
    NATIVE_ACTION(RoutePathConfig.BaseApp.native_action_service),
    APP_LIFE_MONITOR(RoutePathConfig.BaseApp.app_life_monitor_service),
    MESSAGE(RoutePathConfig.Message.message_service);

    public final String path;

    ServiceTypeEnum(String path) {
        this.path = path;
    }
}

/*
 * Holds one eagerly built instance that, once init is called, hooks its clear method onto the user
 * service's logout callback, so clear runs on each logout.
 */
package com.bm001.arena.na.app.jzj.manage;

import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;
import com.bm001.arena.service.layer.user.UserInfoService;

/**
 * @Description: APP相关配置管理
 **/
public class APPConfigManage {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final APPConfigManage mAPPConfigManage = new APPConfigManage();

    private APPConfigManage() {
    }

    public static APPConfigManage getInstance() {
        return mAPPConfigManage;
    }

    /**
     * Registers nothing when the user service is not available.
     */
    public void init() {

        UserInfoService userInfoService = (UserInfoService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.USER);
        if (userInfoService != null) {
            userInfoService.registerLogoutCallback(new Runnable() {
                @Override
                public void run() {
                    clear();
                }
            });
        }
    }

    public void clear() {

    }

    public void refresh() {
    }
}

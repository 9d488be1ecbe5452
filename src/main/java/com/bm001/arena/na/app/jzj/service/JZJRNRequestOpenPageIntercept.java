/*
 * Intercepts page-open requests from RN and decides, by path, whether native code handles them.
 * Test schemes go to the developer manager, settings and feedback paths open native routes through
 * ARouter, and the help-center path opens a web page through the WEB service. Returning true means
 * the request was consumed. Returning false leaves it to the caller.
 */
package com.bm001.arena.na.app.jzj.service;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bm001.arena.na.app.jzj.developer.DeveloperManager;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;
import com.bm001.arena.service.layer.rn.IRNRequestOpenPageIntercept;
import com.bm001.arena.service.layer.web.WebService;

import java.util.Map;

public class JZJRNRequestOpenPageIntercept implements IRNRequestOpenPageIntercept {

    @Override
    public boolean requestOpenPage(String pagePath, String pageName, Map<String, Object> params, String callBackKey) {
        // pagePath must not be null, or startsWith throws.
        if (pagePath.startsWith("test_na://") || pagePath.startsWith("test_h5://")) {
            DeveloperManager.getInstance().handlerTestAction(pagePath, pageName);
            return true;
        } else if (pagePath.startsWith("rn://SystemSetting") || pagePath.startsWith("test_h5://")) {
            ARouter.getInstance().build("/jzj/SettingMore").navigation();
            return true;
        } else if (pagePath.startsWith("rn://Feedback") || pagePath.startsWith("test_h5://")) {
            ARouter.getInstance().build("/jzj/Feedback").navigation();
            return true;
        } else if ("rn://helpCenter".equals(pagePath)) {
            WebService webService = (WebService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.WEB);
            if (webService != null) {
                webService.requestOpenPage("helpCenter", "帮助中心", null, null);
            }
            return true;
        }
        return false;
    }
}

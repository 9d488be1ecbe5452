package com.bm001.arena.service.layer.rn;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;
import com.bm001.arena.service.layer.data.ICustomAppDataOperationCallback;

import java.util.Map;

/**
 * Opens RN pages (intercepts first, else the RN container) and runs RN actions.
 */
public interface RNService extends IProvider {

    /**
     * Opens a page path such as "rn://Name?a=1" through the RN service, if one is registered.
     */
    static void open(String pagePath, String pageName) {
        RNService rnService = (RNService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.RN);
        if (rnService != null) {
            rnService.requestOpenPage(pagePath, pageName);
        }
    }

    void addRNRequestOpenPageIntercept(IRNRequestOpenPageIntercept intercept);

    /**
     * A bare route name is taken as "rn://" + name.
     */
    void requestOpenPage(String routeName, String title);

    void doAction(RNActionTypeEnum actionType);

    void doAction(RNActionTypeEnum actionType, Activity activity, Map<String, Object> param, ICustomAppDataOperationCallback callback);

    void initRnConfig();

    Object getData(RNDataTypeEnum dataType);
}

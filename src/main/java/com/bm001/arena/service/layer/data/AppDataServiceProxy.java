/*
 * The app-supplied counterpart of AppDataService, with the same initData and getPageClass. It adds
 * operationData, which takes an operation type, a parameter map and a callback and returns a
 * boolean.
 */
package com.bm001.arena.service.layer.data;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

/**
 * The app-specific half of the app data service.
 */
public interface AppDataServiceProxy extends IProvider {
    void initData();

    Class getPageClass(PageClassTypeEnum pageClassType);

    boolean operationData(AppDataOperationTypeEnum operationType, Map<String, Object> param, ICustomAppDataOperationCallback callback);
}

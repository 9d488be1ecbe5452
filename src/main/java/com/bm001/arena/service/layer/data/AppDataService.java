package com.bm001.arena.service.layer.data;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * App data: start-up data and the page classes of the app.
 */
public interface AppDataService extends IProvider {
    void initData();

    Class getPageClass(PageClassTypeEnum pageClassType);
}

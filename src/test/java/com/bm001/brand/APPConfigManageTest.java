/*
 * Checks that APPConfigManage.init adds exactly one entry to the user service's private logout
 * callback list. The list is read by reflection from the instance the service layer returns.
 */
package com.bm001.brand;

import static org.junit.Assert.assertEquals;

import com.bm001.arena.na.app.base.service.UserInfoServiceImpl;
import com.bm001.arena.na.app.jzj.manage.APPConfigManage;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

public class APPConfigManageTest extends AppTest {

    @Test
    public void initRegistersALogoutCallbackWithTheUserService() throws Exception {
        Object service = ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.USER);
        Field field = UserInfoServiceImpl.class.getDeclaredField("mLogoutCallbackList");
        field.setAccessible(true);
        // Reading the size before init makes the test count only the change init makes, whatever
        // earlier setup registered.
        List<?> callbacks = (List<?>) field.get(service);
        int before = callbacks.size();
        APPConfigManage.getInstance().init();
        assertEquals(before + 1, callbacks.size());
    }
}

/*
 * Covers the three ways out of the splash page. Agreeing to the privacy dialog with no saved login
 * leads to the login page, and each service type then resolves to the app's own implementation. A
 * prior login leads straight to the main page. Refusing closes the splash page and starts nothing.
 */
package com.bm001.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.bm001.arena.na.app.base.service.AppDataServiceImpl;
import com.bm001.arena.na.app.base.service.UserInfoServiceImpl;
import com.bm001.arena.na.app.base.service.WebServiceImpl;
import com.bm001.arena.na.app.jzj.page.LoginActivity;
import com.bm001.arena.na.app.jzj.page.MainActivity;
import com.bm001.arena.na.app.jzj.page.SplashActivity;

import com.bm001.arena.rn.service.RNServiceImpl;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void agreeWithoutTokenOpensLogin() {
        SplashActivity splash = startApp();
        // The privacy dialog is up on a first start, before any page is switched.
        assertTrue(latestDialog().isShowing());
        agreePrivacy();
        LoginActivity login = open(LoginActivity.class);
        System.out.println("screen: " + screen(login));
        assertTrue(splash.isFinishing());
        ServiceLayerManager services = ServiceLayerManager.getInstance();
        // Checked after agreeing, so by the time login opens, each of the four types must answer
        // with its app implementation.
        assertTrue(services.queryService(ServiceTypeEnum.USER) instanceof UserInfoServiceImpl);
        assertTrue(services.queryService(ServiceTypeEnum.APP_DATA) instanceof AppDataServiceImpl);
        assertTrue(services.queryService(ServiceTypeEnum.RN) instanceof RNServiceImpl);
        assertTrue(services.queryService(ServiceTypeEnum.WEB) instanceof WebServiceImpl);
    }

    @Test
    public void tokenOpensMainPage() {
        // Logs in once and closes the main page so that the next start finds the saved login.
        loginAs("13800000001").finish();
        SplashActivity splash = startApp();
        MainActivity main = open(MainActivity.class);
        System.out.println("screen: " + screen(main));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refuseClosesPage() {
        SplashActivity splash = startApp();
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        // Closing after a refusal is awaited rather than asserted at once.
        waitUntil("page closed", splash::isFinishing);
        assertEquals(null, nextStarted());
    }
}

package com.bm001.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.bm001.arena.na.app.jzj.page.LoginActivity;
import com.bm001.arena.na.app.jzj.page.MainActivity;
import com.bm001.arena.na.app.jzj.page.SplashActivity;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void agreeWithoutTokenOpensLogin() {
        SplashActivity splash = startApp();
        assertTrue(latestDialog().isShowing());
        agreePrivacy();
        LoginActivity login = open(LoginActivity.class);
        System.out.println("screen: " + screen(login));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tokenOpensMainPage() {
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
        waitUntil("page closed", splash::isFinishing);
        assertEquals(null, nextStarted());
    }
}

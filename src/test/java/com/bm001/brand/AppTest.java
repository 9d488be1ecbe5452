package com.bm001.brand;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bm001.arena.na.app.base.common.R;
import com.bm001.arena.na.app.jzj.page.LoginActivity;
import com.bm001.arena.na.app.jzj.page.MainActivity;
import com.bm001.arena.na.app.jzj.page.SettingMoreAcitivity;
import com.bm001.arena.na.app.jzj.page.SplashActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bm001.arena.android.config.BasisConfigConstant;
import com.bm001.arena.android.config.ConfigConstant;
import com.bm001.arena.basis.ArenaBaseActivity;
import com.bm001.arena.na.app.base.update.AppManager;
import com.bm001.arena.network.v1.BizNetworkHelp;
import com.bm001.arena.rn.service.RNFacadeActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Runs the app as a user would: Robolectric builds EHomeApplication from the manifest, the pages
 * are opened from the intents the app starts, against the stand-in server (StubServer).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * A device starts each app process afresh, while Robolectric keeps static state from one test
     * to the next: what a new process would not have is dropped here.
     */
    @After
    public void endProcess() throws Exception {
        setStatic(ARouter.class, "hasInit", false);
        setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        setStatic(ArenaBaseActivity.class, "mForegroundActivity", null);
        BasisConfigConstant.setForegroundActivity(null);
        BizNetworkHelp.TOKEN = null;
        setStatic(AppManager.class, "mAppManager", null);
        ConfigConstant.getInstance().mCompanyId = "";
    }

    protected static void setStatic(Class<?> clazz, String name, Object value) throws Exception {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs what the main thread has queued, moving its clock on with real time, until the
     * condition holds (background work such as requests to the stand-in server goes on meanwhile).
     */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Waits for the next started activity of that class and returns the intent that started it. */
    protected static Intent nextStartedOf(Class<? extends Activity> clazz) {
        Intent[] found = new Intent[1];
        waitUntil("start of " + clazz.getSimpleName(), () -> {
            Intent intent;
            while ((intent = nextStarted()) != null) {
                if (intent.getComponent() != null && clazz.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Waits for the next started activity of that class and opens it. */
    protected static <T extends Activity> T open(Class<T> clazz) {
        ActivityController<T> controller = Robolectric.buildActivity(clazz, nextStartedOf(clazz)).setup();
        idle();
        return controller.get();
    }

    protected static SplashActivity startApp() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Starts the app, agrees to the privacy terms and returns the login page it opens. */
    protected static LoginActivity openLogin() {
        startApp();
        agreePrivacy();
        return open(LoginActivity.class);
    }

    /** Types the phone and password, ticks the agreement if asked, and taps 登录. */
    protected static void login(LoginActivity login, String phone, String password, boolean agree) {
        ((EditText) login.findViewById(R.id.login_phone_et)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        if (agree) {
            login.findViewById(R.id.ll_agree_btn).performClick();
        }
        login.findViewById(R.id.login_bind_btn).performClick();
        idle();
    }

    /** Logs in on the login page as a user would and returns the main page it opens. */
    protected static MainActivity loginAs(String phone) {
        login(openLogin(), phone, "secret", true);
        return open(MainActivity.class);
    }

    /** Logs in and opens 我的 → 系统设置. */
    protected static SettingMoreAcitivity openSettings(String phone) {
        Activity main = loginAs(phone);
        tapText(main, "我的");
        tapText(main, "系统设置");
        return open(SettingMoreAcitivity.class);
    }

    /** Taps the main page's tab with that title. */
    protected static void tapTab(MainActivity main, String title) {
        tapText(main.findViewById(com.bm001.arena.na.app.jzj.R.id.tl_nav), title);
    }

    /** What the RN container the app opened shows: its title and route. */
    protected static String rnPage() {
        RNFacadeActivity rn = open(RNFacadeActivity.class);
        rn.finish();
        return screen(rn);
    }

    /** The lines the stand-in server (StubServer) has logged in this run. */
    protected static List<String> serverLog() {
        try {
            return Files.readAllLines(Paths.get("target/stub-server.log"), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** What the latest dialog shows while it is showing, or "". */
    protected static String dialogText() {
        Dialog dialog = latestDialog();
        return dialog == null || !dialog.isShowing() ? "" : screen(dialog.getWindow().getDecorView());
    }

    protected static void clickDialogButton(int which) {
        Dialog dialog = latestDialog();
        ((AlertDialog) dialog).getButton(which).performClick();
        idle();
    }

    protected static void agreePrivacy() {
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    /** The visible texts of a view tree, in order: what the screen shows. */
    protected static String screen(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    protected static String screen(Activity activity) {
        return activity.getClass().getSimpleName() + " " + screen(activity.getWindow().getDecorView());
    }

    /** The first visible TextView of a view tree that shows exactly that text, or null. */
    protected static TextView findText(View root, String text) {
        return (TextView) find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The first visible view, depth first, that is what is asked for, or null. */
    protected static View find(View root, Predicate<View> what) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (what.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the view tree shows exactly that text and taps it as a finger would: its nearest clickable ancestor. */
    protected static void tapText(View root, String text) {
        View[] found = new View[1];
        waitUntil(text, () -> (found[0] = findText(root, text)) != null);
        View view = found[0];
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    protected static void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }
}

/*
 * Drives the more-settings page as a logged-in user. It covers the rows, the version label and the
 * download QR image, the push-settings and restart rows, and account cancellation. It also covers
 * both outcomes of the update check. Before the page opens, one test sets the package's
 * versionCode to 99, which turns the check into the download offer. glideModel reads back, by
 * reflection, what Glide was asked to load.
 */
package com.bm001.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.bm001.arena.na.app.base.common.R;
import com.bm001.arena.na.app.base.page.NotificationSettingActivity;
import com.bm001.arena.na.app.jzj.page.LoginActivity;
import com.bm001.arena.na.app.jzj.page.SettingMoreAcitivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class SettingsTest extends AppTest {

    @Test
    public void listsItsFourRowsVersionAndDownloadQrCode() {
        SettingMoreAcitivity settings = openSettings("13800000001");
        // The rows are read in order from the container, so adding or reordering a row changes
        // this exact string.
        assertEquals("[推送消息设置][隐私政策][重启APP][注销账号]", screen(settings.findViewById(R.id.ll_container)));
        assertEquals("V1.0.0", ((TextView) settings.findViewById(R.id.tv_app_version)).getText().toString());
        View qrCode = settings.findViewById(R.id.iv_download_qrcode);
        // The image loads asynchronously, so the test polls the model recorded on the view instead
        // of checking it once.
        waitUntil("QR image load", () -> "https://assets.example/appimage/brand/download_qrcode.png".equals(glideModel(qrCode)));
    }

    @Test
    public void pushSettingsAndRestartRows() {
        SettingMoreAcitivity settings = openSettings("13800000001");
        tapText(settings, "推送消息设置");
        open(NotificationSettingActivity.class);
        // Opening the notification page itself starts the system app-notification settings,
        // carrying this package's name.
        Intent system = nextStarted();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        assertEquals(app().getPackageName(), system.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        tapText(settings, "重启APP");
        assertTrue(dialogText().contains("更新微应用成功，请重新打开APP！"));
        // Confirming the restart dialog finishes the settings page.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void cancelAccountLogsOutAndTheAccountCanNoLongerLogIn() {
        // This account ends up cancelled and can no longer log in, so it is kept apart from the
        // account the other tests use.
        SettingMoreAcitivity settings = openSettings("13800000003");
        tapText(settings, "注销账号");
        // The negative button leaves the account alone and starts nothing.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(null, nextStarted());

        tapText(settings, "注销账号");
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Logging in again with the cancelled account must be answered with the cancelled-account
        // message.
        login(open(LoginActivity.class), "13800000003", "secret", true);
        waitUntil("cancelled answer", () -> dialogText().contains("该账号已注销"));
    }

    /** The installed version is the newest: the check says so; the forced check still offers the package. */
    @Test
    public void updateCheckOfCurrentVersion() {
        SettingMoreAcitivity settings = openSettings("13800000001");
        settings.findViewById(R.id.ll_update_btn).performClick();
        waitUntil("current version toast", () -> "当前版本已经是最新".equals(ShadowToast.getTextOfLatestToast()));

        // A long click runs the forced check; its update item lists the full package even though
        // the installed version is current.
        settings.findViewById(R.id.ll_update_btn).performLongClick();
        idle();
        latestDialog().findViewById(R.id.psi_update_app).performClick();
        waitUntil("full package offer", () -> dialogText().contains("[整包升级][V1.0.0"));
    }

    @Test
    public void newerVersionOffersTheDownload() {
        // Set in Robolectric's package info before the page opens, so the check reads 99.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionCode = 99;
        SettingMoreAcitivity settings = openSettings("13800000001");
        settings.findViewById(R.id.ll_update_btn).performClick();
        waitUntil("new version dialog", () -> dialogText().contains("发现新版本"));
        assertTrue(dialogText().contains("V1.0.0"));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Confirming hands the APK address to a VIEW intent.
        assertEquals("https://download.vendor.example/brand/brand_main-release.apk", intent.getDataString());
    }

    /** What Glide was asked to load into the view. */
    private static Object glideModel(View view) {
        // Glide keeps its request under this tag on the target view; null means no load has
        // started, and waitUntil keeps polling.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        if (request == null) {
            return null;
        }
        try {
            // The request's model field is not public, so it is read by reflection; any reflection
            // failure fails the test as an AssertionError.
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return model.get(request);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

package com.bm001.arena.na.app.base.page.common.utils;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The phone maker's ROM and its version, for feedback reports. Nothing here throws: an unknown
 * brand gives "Android" and the Android release, an unreadable property gives "".
 */
public class CustomOSUtils {

    public static String getCustomOS(String brand) {
        String[] rom = rom(brand);
        return rom == null ? "Android" : rom[0];
    }

    public static String getCustomOSVersion(String brand) {
        String[] rom = rom(brand);
        return rom == null ? Build.VERSION.RELEASE : property(rom[1]);
    }

    /**
     * The ROM name and the system property holding its version, or null for other brands.
     */
    private static String[] rom(String brand) {
        String b = brand == null ? "" : brand.toLowerCase(Locale.ROOT);
        if (b.contains("huawei") || b.contains("honor")) {
            return TextUtils.isEmpty(property("hw_sc.build.platform.version"))
                    ? new String[]{"EMUI", "ro.build.version.emui"}
                    : new String[]{"HarmonyOS", "hw_sc.build.platform.version"};
        } else if (b.contains("xiaomi") || b.contains("redmi")) {
            return new String[]{"MIUI", "ro.miui.ui.version.name"};
        } else if (b.contains("oppo") || b.contains("realme") || b.contains("oneplus")) {
            return new String[]{"ColorOS", "ro.build.version.opporom"};
        } else if (b.contains("vivo") || b.contains("iqoo")) {
            return new String[]{"Funtouch", "ro.vivo.os.version"};
        } else if (b.contains("samsung")) {
            return new String[]{"OneUI", "ro.build.version.oneui"};
        } else if (b.contains("meizu")) {
            return new String[]{"Flyme", "ro.build.display.id"};
        }
        return null;
    }

    private static String property(String key) {
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Throwable t) {
            return "";
        }
    }
}

/*
 * Names the device ROM from Build.BRAND and Build.MANUFACTURER by matching a fixed list, caching
 * the result in a static field for later calls.
 */
package com.weldeza.exercise.utils;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Identifies the phone maker's system (ROM) from the build's brand and manufacturer.
 */
public class RomUtils {

    /**
     * Order matters: the first entry equal to either the brand or the manufacturer wins, so when
     * they match different entries the earlier one is chosen.
     */
    private static final String[] ROM_NAMES = {
            "huawei", "honor", "xiaomi", "redmi", "oppo", "realme", "vivo", "oneplus", "meizu",
            "samsung", "lenovo", "zte", "nubia", "smartisan", "coolpad", "sony", "google",
            "motorola", "lg", "htc", "asus"
    };

    private static RomInfo sRomInfo;

    /**
     * The ROM of this device: a known maker name in lower case when the brand or manufacturer
     * matches one, otherwise the manufacturer in lower case ("unknown" when it is empty).
     */
    public static RomInfo getRomInfo() {
        // The lookup runs once; later calls return the same RomInfo.
        if (sRomInfo == null) {
            String brand = lower(Build.BRAND);
            String manufacturer = lower(Build.MANUFACTURER);
            String name = null;
            for (String rom : ROM_NAMES) {
                if (rom.equals(brand) || rom.equals(manufacturer)) {
                    name = rom;
                    break;
                }
            }
            if (name == null) {
                name = TextUtils.isEmpty(manufacturer) ? "unknown" : manufacturer;
            }
            sRomInfo = new RomInfo(name);
        }
        return sRomInfo;
    }

    private static String lower(String s) {
        // Locale.ROOT keeps lowercasing independent of the device language; null becomes "" so the
        // equals checks never see null.
        return s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
    }

    public static class RomInfo {
        private final String name;

        RomInfo(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}

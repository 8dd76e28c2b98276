/*
 * Supplies device details: an id from ANDROID_ID or a stored UUID, and the model name.
 */
package com.weldeza.exercise.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Device facts sent at login.
 */
public class SystemUtil {

    private static final String SP_NAME = "system_util";
    private static final String KEY_ONLY_ONE_ID = "only_one_id";
    /**
     * ANDROID_ID shared by many devices of one old Android release; not usable as an id.
     */
    private static final String BAD_ANDROID_ID = "9774d56d682e549c";

    /**
     * A stable id for this device: Settings.Secure.ANDROID_ID, or, when that is missing, a random
     * UUID created once and kept in the app's preferences (so it changes when app data is cleared).
     */
    public static String getOnlyOneId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Empty values and the known shared value both fall through to the stored UUID.
        if (!TextUtils.isEmpty(androidId) && !BAD_ANDROID_ID.equals(androidId)) {
            return androidId;
        }
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Preferences are read only when ANDROID_ID is unusable, so a device with a good
        // ANDROID_ID never writes them.
        String id = sp.getString(KEY_ONLY_ONE_ID, null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            // apply writes to disk in the background; the id is returned at once either way.
            sp.edit().putString(KEY_ONLY_ONE_ID, id).apply();
        }
        return id;
    }

    /**
     * The phone model, e.g. "Pixel 4".
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }
}

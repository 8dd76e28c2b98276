/*
 * Stores small app settings and one device identifier in three SharedPreferences files: SP_NAME
 * holds the cached device id, KEY_CONFIG_LOGIN holds values such as user id, flow, location,
 * operator, brand and counters, and KEY_BMI holds sex, age, height and weight. Each setter writes
 * a single key with apply(), and each getter reads it back with a fixed default when the key is
 * absent. getDeviceId is the only path that reaches beyond preferences: on a cache miss it tries
 * getSubscriberId, then createUUID, which reads or creates a one-line file under the public
 * Downloads folder, and it caches whatever it gets.
 */
package com.weldeza.exercise.constant;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.weldeza.exercise.base.MyApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.UUID;

/**
 * All members are static, so callers pass a Context on each call, except getDialog, which uses
 * MyApplication.getInstance() instead.
 */
public class SharedPreferenceHelper {

    /**
     * Preferences file name used only by getDeviceId, kept apart from the KEY_CONFIG_LOGIN file.
     */
    private static final String SP_NAME = "device_info";
    /**
     * Subfolder under Downloads that createUUID uses on both API branches, so either branch places
     * the file in Downloads/system_config.
     */
    private static final String TEMP_DIR = "system_config";

    /**
     * On API 29+ this name is matched against the MediaStore TITLE column alone, so any Downloads
     * entry with this title is read, whatever its folder.
     */
    private static final String TEMP_FILE_NAME = "system_file";
    private static final String SP_KEY_DEVICE_ID = "device_id";

    /**
     * MIME type given to the MediaStore entry inserted on API 29+.
     */
    private static final String TEMP_FILE_NAME_MIME_TYPE = "application/octet-stream";

    /**
     * Used as a preferences file name, not as a key, by the login-group getters and setters below.
     */
    private static final String KEY_CONFIG_LOGIN = "walk_exercise";

    /**
     * Answers from the SP_NAME cache when it holds a non-empty value, so later calls skip the
     * fallbacks. Example: on an API 29+ device the first call gets null from getSubscriberId, then
     * createUUID returns the saved file's line or a new 32-digit hex string, which is cached and
     * returned unchanged by every later call.
     */
    public static String getDeviceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String deviceId = sp.getString(SP_KEY_DEVICE_ID, null);
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        deviceId = getSubscriberId(context);

        // isEmpty covers both the null from getSubscriberId and an empty string.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = createUUID(context);
        }
        // Once stored, this value is never recomputed here, because the early return above fires
        // on every later call.
        sp.edit().putString(SP_KEY_DEVICE_ID, deviceId).apply();
        return deviceId;
    }

    /**
     * Writes to the same file that getDialog reads; both use KEY_CONFIG_LOGIN, so the different
     * context sources resolve to one app-wide file.
     */
    public static void saveDialog(Context context,int id){
        SharedPreferences.Editor editor = context.getSharedPreferences(KEY_CONFIG_LOGIN, Context.MODE_PRIVATE).edit();
        editor.putInt("dialog", id);
        editor.apply();
    }

    /**
     * Returns 0 when no dialog id was ever saved.
     */
    public static int getDialog() {
        SharedPreferences pref = MyApplication.getInstance().getSharedPreferences(KEY_CONFIG_LOGIN, Context.MODE_PRIVATE);
        return pref.getInt("dialog", 0);
    }

    private static final String USER_ID = "t_id";

    public static void saveUserID(Context context, String userId) {
        SharedPreferences.Editor sp = context.getSharedPreferences(KEY_CONFIG_LOGIN, Context.MODE_PRIVATE).edit();
        sp.putString(USER_ID, userId);
        sp.apply();
    }

    /**
     * Defaults to the string "0" rather than null, so a missing id looks the same to callers as a
     * saved id of "0".
     */
    public static String getUerID(Context context) {
        SharedPreferences sp = context.getSharedPreferences(KEY_CONFIG_LOGIN, Context.MODE_PRIVATE);
        return sp.getString(USER_ID, "0");
    }

    private static final String FLOW = "flow";

    public static void saveFlow(Context context, int flow) {
        SharedPreferences.Editor sp = context.getSharedPreferences(KEY_CONFIG_LOGIN, Context.MODE_PRIVATE).edit();
        sp.putInt(FLOW, flow);
        sp.apply();
    }

    /**
     * Defaults to 0 when nothing has been saved.
     */
    public static int getFlow(Context context) {
        SharedPreferences sp = context.getSharedPreferences(KEY_CONFIG_LOGIN, Context.MODE_PRIVATE);
        return sp.getInt(FLOW, 0);
    }

    //定位省份
    private static final String PROVINCE = "province";

    public static void savePROVINCE(Context context, String province) {
        SharedPreferences.Editor sp = context.getSharedPreferences(KEY_CONFIG_LOGIN, Context.MODE_PRIVATE).edit();
        sp.putString(PROVINCE, province);
        sp.apply();
    }

    /**
     * Defaults to an empty string, as do getCITY, getOperator and getBrand.
     */
    public static String getPROVINCE(Context context) {
        SharedPreferences sp = context.getSharedPreferences(KEY_CONFIG_LOGIN, Context.MODE_PRIVATE);
        return sp.getString(PROVINCE, "");
    }

    //定位城市
    private static final String CITY = "city";

    public static void saveCITY(Context context, String city) {
        SharedPreferences.Editor sp = context.getSharedPreferences(KEY_CONFIG_LOGIN, Context.MODE_PRIVATE).edit();
        sp.putString(CITY, city);
        sp.apply();
    }

    public static String getCITY(Context context) {
        SharedPreferences sp = context.getSharedPreferences(KEY_CONFIG_LOGIN, Context.MODE_PRIVATE);
        return sp.getString(CITY, "");
    }

    //运营商
    private static final String OPERATOR = "operator";

    public static void saveOperator(Context context, String operator) {
        SharedPreferences.Editor sp = context.getSharedPreferences(KEY_CONFIG_LOGIN, Context.MODE_PRIVATE).edit();
        sp.putString(OPERATOR, operator);
        sp.apply();
    }

    public static String getOperator(Context context) {
        SharedPreferences sp = context.getSharedPreferences(KEY_CONFIG_LOGIN, Context.MODE_PRIVATE);
        return sp.getString(OPERATOR, "");
    }

    //品牌
    private static final String BRAND = "brand";

    public static void saveBrand(Context context, String brand) {
        SharedPreferences.Editor sp = context.getSharedPreferences(KEY_CONFIG_LOGIN, Context.MODE_PRIVATE).edit();
        sp.putString(BRAND, brand);
        sp.apply();
    }

    public static String getBrand(Context context) {
        SharedPreferences sp = context.getSharedPreferences(KEY_CONFIG_LOGIN, Context.MODE_PRIVATE);
        return sp.getString(BRAND, "");
    }

    private static final String ACCOUNT_DAY = "account_day";

    public static void saveAccountDay(Context context, int day) {
        SharedPreferences.Editor sp = context.getSharedPreferences(KEY_CONFIG_LOGIN, Context.MODE_PRIVATE).edit();
        sp.putInt(ACCOUNT_DAY, day);
        sp.apply();
    }

    /**
     * Unlike the other integer getters, the default here is 1, not 0.
     */
    public static int getAccountDay(Context context) {
        SharedPreferences sp = context.getSharedPreferences(KEY_CONFIG_LOGIN, Context.MODE_PRIVATE);
        return sp.getInt(ACCOUNT_DAY, 1);
    }

    private static final String GROSS_NUMBER = "gross_number";

    public static void saveGROSS_NUMBER(Context context, int grossNumber) {
        SharedPreferences.Editor sp = context.getSharedPreferences(KEY_CONFIG_LOGIN, Context.MODE_PRIVATE).edit();
        sp.putInt(GROSS_NUMBER, grossNumber);
        sp.apply();
    }

    /**
     * Defaults to 0 when nothing has been saved.
     */
    public static int getGROSS_NUMBER(Context context) {
        SharedPreferences sp = context.getSharedPreferences(KEY_CONFIG_LOGIN, Context.MODE_PRIVATE);
        return sp.getInt(GROSS_NUMBER, 0);
    }

    // 从下载目录读取已保存的 UUID，不存在则生成并写入
    private static String createUUID(Context context) {
        // Dashes are stripped, so 36 characters become 32 hex digits. This fresh value is returned
        // when no saved file is found or it is empty, even if writing the new file fails.
        String uuid = UUID.randomUUID().toString().replace("-", "");

        // From API 29 (Q) the public Downloads folder is reached through MediaStore rather than
        // through File paths, so this branch queries and inserts via the ContentResolver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri deviceUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
            // 1. 先通过文件名查询之前创建的 UUID 文件
            ContentResolver resolver = context.getContentResolver();
            // Only the _ID column is needed to build the content Uri; the query may return null,
            // which is handled the same as no match.
            Cursor cursor = resolver.query(
                    deviceUri,
                    new String[]{MediaStore.Downloads._ID},
                    MediaStore.Downloads.TITLE + "=?",
                    new String[]{TEMP_FILE_NAME},
                    null
            );

            // When several entries share the title, only the first row returned is used.
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(0);
                Uri uuidUri = ContentUris.withAppendedId(deviceUri, id);
                // The cursor is closed as soon as the id is taken; the else branch closes it too,
                // so it is released on both paths.
                cursor.close();
                InputStream inputStream = null;
                BufferedReader reader = null;
                try {
                    inputStream = resolver.openInputStream(uuidUri);
                    if (inputStream != null) {
                        reader = new BufferedReader(new InputStreamReader(inputStream));
                        // Only the first line is read; the write below adds no newline, so a file
                        // made here holds the whole value on one line. An empty file gives null,
                        // and the fresh uuid is then returned but not written back.
                        String saved = reader.readLine();
                        if (saved != null) {
                            // The stored text is used as is, with no check of its length or
                            // format.
                            uuid = saved;
                        }
                    }
                } catch (IOException e) {
                    // On a read failure the freshly generated uuid is returned instead.
                    e.printStackTrace();
                } finally {
                    // Closing the BufferedReader also closes the wrapped stream, so the close on
                    // inputStream below has nothing left to release in that case.
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                // 未找到则新建
                // 2. 创建文件信息
                ContentValues uuidValues = new ContentValues();
                uuidValues.put(MediaStore.Downloads.TITLE, TEMP_FILE_NAME);
                uuidValues.put(MediaStore.Downloads.MIME_TYPE, TEMP_FILE_NAME_MIME_TYPE);
                uuidValues.put(MediaStore.Downloads.DISPLAY_NAME, TEMP_FILE_NAME);
                // RELATIVE_PATH puts the new entry under Downloads/system_config, matching the
                // folder used on older APIs.
                uuidValues.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + File.separator + TEMP_DIR);

                // 3. 插入文件并写入内容
                Uri uuidUri = resolver.insert(deviceUri, uuidValues);
                OutputStream outputStream = null;
                if (uuidUri != null) {
                    try {
                        outputStream = resolver.openOutputStream(uuidUri);
                        if (outputStream != null) {
                            // getBytes uses the platform default charset; the hex digits and
                            // letters are ASCII, so the bytes are the same in common charsets.
                            outputStream.write(uuid.getBytes());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (outputStream != null) {
                                outputStream.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        } else {
            // 创建文件夹路径
            File externalDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // Before API 29 the folder is built from a File path under the public Downloads
            // directory.
            File dir = new File(externalDir, TEMP_DIR);

            // 创建文件夹（如果不存在）
            if (!dir.exists()) {
                // A failed mkdirs is only logged; createNewFile below then throws an IOException,
                // which is caught and logged, and the fresh uuid is still returned.
                boolean success = dir.mkdirs();
                if (!success) {
                    Log.e("==--", "文件夹创建失败: " + dir.getPath());
                }
            }

            // 创建文件
            File file = new File(dir, TEMP_FILE_NAME);
            FileReader inputStream = null;
            BufferedReader reader = null;
            // An existing file is read and never rewritten, so its first line wins over the new
            // uuid.
            if (file.exists()) {
                try {
                    inputStream = new FileReader(file);
                    reader = new BufferedReader(inputStream);
                    String saved = reader.readLine();
                    if (saved != null) {
                        uuid = saved;
                    }
                    reader.close();
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // 创建文件并写入字符串
                FileWriter fileWriter = null;
                try {
                    // createNewFile returns false if the file appeared after the exists() check;
                    // then nothing is written and the new uuid is returned anyway.
                    boolean fileCreated = file.createNewFile();
                    if (!fileCreated) {
                        Log.e("==--", "文件创建失败：" + file.getPath());
                    } else {
                        fileWriter = new FileWriter(file, false); // 参数 false 表示覆盖原有内容
                        fileWriter.write(uuid);
                    }
                } catch (IOException e) {
                    Log.e("==--", "文件创建失败：" + file.getPath());
                    e.printStackTrace();
                } finally {
                    try {
                        if (fileWriter != null)
                            fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // The result is either the saved line or the new uuid, regardless of any read or write
        // failure above.
        return uuid;
    }

    /**
     * On API 29+ this returns null without asking TelephonyManager, so getDeviceId always falls
     * through to createUUID there.
     */
    private static String getSubscriberId(Context context) {
        // Android 10 及以上直接返回 null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null;
        }

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return null;
            }
            return tm.getSubscriberId();
        } catch (Exception e) {
            return null;
        }
    }

    // BMI
    private static final String KEY_BMI = "walk_exercise_bmi";

    /**
     * Stored in the KEY_BMI file, apart from the login-group values.
     */
    private static final String SEX = "sex";

    public static void saveSex(Context context, String sex) {
        SharedPreferences.Editor editor = context.getSharedPreferences(KEY_BMI, Context.MODE_PRIVATE).edit();
        editor.putString(SEX, sex);
        editor.apply();
    }

    /**
     * Defaults to the literal shown when no sex has been saved.
     */
    public static String getSex(Context context) {
        SharedPreferences pref = context.getSharedPreferences(KEY_BMI, Context.MODE_PRIVATE);
        return pref.getString(SEX, "男");
    }

    private static final String AGE = "age";

    public static void saveAge(Context context, int age) {
        SharedPreferences.Editor editor = context.getSharedPreferences(KEY_BMI, Context.MODE_PRIVATE).edit();
        editor.putInt(AGE, age);
        editor.apply();
    }

    /**
     * getInt is autoboxed to Integer; the default of 20 means the result is never null.
     */
    public static Integer getAge(Context context) {
        SharedPreferences pref = context.getSharedPreferences(KEY_BMI, Context.MODE_PRIVATE);
        return pref.getInt(AGE, 20);
    }

    private static final String HEIGHT = "height";

    public static void saveHeight(Context context, int height) {
        SharedPreferences.Editor editor = context.getSharedPreferences(KEY_BMI, Context.MODE_PRIVATE).edit();
        editor.putInt(HEIGHT, height);
        editor.apply();
    }

    /**
     * Defaults to 170 when nothing is saved; the result is never null.
     */
    public static Integer getHeight(Context context) {
        SharedPreferences pref = context.getSharedPreferences(KEY_BMI, Context.MODE_PRIVATE);
        return pref.getInt(HEIGHT, 170);
    }

    private static final String WEIGHT = "weight";

    public static void saveWeight(Context context, int weight) {
        SharedPreferences.Editor editor = context.getSharedPreferences(KEY_BMI, Context.MODE_PRIVATE).edit();
        editor.putInt(WEIGHT, weight);
        editor.apply();
    }

    /**
     * Defaults to 60 when nothing is saved; the result is never null.
     */
    public static Integer getWeight(Context context) {
        SharedPreferences pref = context.getSharedPreferences(KEY_BMI, Context.MODE_PRIVATE);
        return pref.getInt(WEIGHT, 60);
    }

}

package com.weldeza.exercise.constant;

import android.os.Environment;

/**
 * @desc: 常量
 */
public class Constant {

    /**
     * 分享图片目录（以 / 结尾），其中的 share.png 是生成的分享图。
     */
    public static String SHARE_PATH = Environment.getExternalStorageDirectory().getPath() + "/OneChat/share/";
}

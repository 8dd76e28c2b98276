/*
 * Holds the channel id in a public static, non-final String that any code can reassign at run
 * time.
 */
package com.weldeza.exercise.constant;

/**
 * @desc: 渠道号。SplashActivity 对 5001、5005、5006、5007、5010、5013 显示用户协议弹窗，
 * 5010 用自己的隐私政策页，SettingActivity 对 6010 显示用户协议入口。
 */
public class ChatApi {

    public static String channelid = "5001";
}

/*
 * Application subclass that keeps a static reference to itself and holds app-wide state: user
 * info, WeChat ids, a share-report code and a WeChat account value. attachBaseContext installs
 * MultiDex before onCreate runs. onCreate publishes the instance first, then initialises the
 * network layer, the ad SDKs and the mediation tool flag.
 */
package com.weldeza.exercise.base;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.weldeza.exercise.bean.ActivateBean;
import com.weldeza.exercise.constant.TTAdManagerHolder;
import com.xutli.cn.RxApi;

public class MyApplication extends Application {
    public static boolean IsSkip;

    public static String WX_BIND_APP_ID;
    public static String WX_BIND_APP_SECRET;


    /**
     * 用户基本信息
     */
    public static ActivateBean userBean;


    private static MyApplication mInstance;

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return mInstance;
    }


    /**
     * -1 is the "nothing to report" value described on getShareReport; the WeChat account also
     * starts at -1.
     */
    private int mShareReport = -1;
    private int mWeChatAccount = -1;
    private int appCount = 0;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here, before onCreate, lets classes from secondary dex files load before any
        // of them are used.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the SDK initialisations so that code they trigger can already reach
        // getInstance.
        mInstance = this;

        //网络请求初始化
        RxApi.init(this);
        TTAdManagerHolder.init(this);
        //广点通
        GDTADManager.getInstance().initWith(mInstance, "YOUR_GDT_APP_ID");

        // PlacementTool监控：调用GlobalSetting的setEnableMediationTool(boolean enable)方法开启。
        GlobalSetting.setEnableMediationTool(true);
    }

    /**
     * What WXEntryActivity reports after a WeChat share succeeds: -1 nothing, 0 the invitation
     * share, 1 extra draw times, 2 the red envelope share, any other value the id of a share task.
     */
    public int getShareReport() {
        return mShareReport;
    }

    public void setShareReport(int shareReport) {
        mShareReport = shareReport;
    }

    public boolean isForeground() {
        return appCount > 0;
    }

    public int getWeChatAccount() {
        return mWeChatAccount;
    }

    public void setWeChatAccount(int weChatAccount) {
        mWeChatAccount = weChatAccount;
    }

}

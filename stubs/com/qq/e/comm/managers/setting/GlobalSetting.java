// Stand-in for the GDT ad SDK (com.qq.e, not served): global SDK settings. The stand-in keeps
// nothing.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {

    /**
     * Empty here, unlike the SDK, which stores this flag.
     */
    public static void setEnableMediationTool(boolean enable) {
    }
}

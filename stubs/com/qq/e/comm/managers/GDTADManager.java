// Stand-in for the GDT ad SDK (com.qq.e, not served; ad services are not recreated): the SDK
// manager. initWith does nothing.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {

    private static final GDTADManager INSTANCE = new GDTADManager();

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    /**
     * Empty here, while the GDT SDK sets itself up with appId.
     */
    public void initWith(Context context, String appId) {
    }
}

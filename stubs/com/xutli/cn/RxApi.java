// Stand-in for the RxApi entry point of the com.xutli.cn (RxTool-style) utility library (not served):
// only init(Application), which keeps the application context RxToast shows its toasts on.
package com.xutli.cn;

import android.app.Application;
import android.content.Context;

public class RxApi {

    private static Context sContext;

    private RxApi() {
    }

    public static void init(Application application) {
        sContext = application.getApplicationContext();
    }

    static Context getContext() {
        return sContext;
    }
}

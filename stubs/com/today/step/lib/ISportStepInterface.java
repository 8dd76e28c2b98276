// Stand-in for the ISportStepInterface AIDL interface of the TodayStepCounter library (not served):
// today's step count from TodayStepService. The service runs in the app's process, so Stub is a
// plain local Binder and asInterface hands back that same object (no marshalling).
package com.today.step.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

public interface ISportStepInterface {

    int getCurrentTimeSportStep() throws RemoteException;

    abstract class Stub extends Binder implements ISportStepInterface {

        /**
         * AIDL code would wrap a remote binder in a proxy; this returns null instead.
         */
        public static ISportStepInterface asInterface(IBinder binder) {
            if (binder instanceof ISportStepInterface) {
                return (ISportStepInterface) binder;
            }
            return null;
        }
    }
}

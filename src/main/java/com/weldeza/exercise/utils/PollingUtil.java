/*
 * Repeats tasks on a Handler at a fixed interval, keyed by the caller's Runnable. mTaskMap maps
 * each caller Runnable to the wrapper currently posted for it; startPolling replaces the entry,
 * endPolling removes it, and a wrapper reposts itself only while it is still the mapped value.
 */
package com.weldeza.exercise.utils;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs tasks repeatedly on a Handler at a fixed interval until stopped.
 */
public class PollingUtil {

    private final Handler mHandler;
    private final Map<Runnable, Runnable> mTaskMap = new HashMap<>();

    public PollingUtil(Handler handler) {
        this.mHandler = handler;
    }

    /**
     * Runs runnable every interval ms; the first run comes after one interval, or at once when
     * runImmediately is true. Starting a runnable that is already polling restarts it.
     */
    public void startPolling(final Runnable runnable, final long interval, boolean runImmediately) {
        // Clears any earlier wrapper for the same runnable so two loops never run side by side.
        endPolling(runnable);
        if (runImmediately) {
            // This first run happens on the caller's thread, not through the Handler.
            runnable.run();
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                runnable.run();
                // The runnable may have stopped its own polling.
                if (mTaskMap.get(runnable) == this) {
                    mHandler.postDelayed(this, interval);
                }
            }
        };
        mTaskMap.put(runnable, task);
        mHandler.postDelayed(task, interval);
    }

    /**
     * Stops polling runnable; does nothing when it is not polling.
     */
    public void endPolling(Runnable runnable) {
        Runnable task = mTaskMap.remove(runnable);
        if (task != null) {
            mHandler.removeCallbacks(task);
        }
    }
}

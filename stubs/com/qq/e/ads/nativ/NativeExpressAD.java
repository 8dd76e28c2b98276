// Stand-in for the GDT ad SDK (com.qq.e, not served): a native express ad loader. loadAD
// succeeds at once with the asked number of views, posted on the main thread.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {

    private final Context context;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The GDT SDK fetches these ads and may call onNoAD; this stub always delivers count blank
     * views.
     */
    public void loadAD(final int count) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<NativeExpressADView> adViews = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    adViews.add(new NativeExpressADView(context));
                }
                listener.onADLoaded(adViews);
            }
        });
    }
}

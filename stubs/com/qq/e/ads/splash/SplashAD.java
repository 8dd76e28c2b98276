// Stand-in for the GDT ad SDK (com.qq.e, not served): a splash ad. fetchAndShowIn puts a plain
// "AD" text into the container and reports presented and then dismissed, posted on the main
// thread in that order.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAD {

    private final Activity activity;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The GDT SDK shows a fetched splash ad until it ends or is skipped; here onADDismissed
     * follows onADPresent at once.
     */
    public void fetchAndShowIn(ViewGroup container) {
        TextView adView = new TextView(activity);
        adView.setText("AD");
        adView.setGravity(Gravity.CENTER);
        adView.setTextColor(Color.GRAY);
        adView.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        container.removeAllViews();
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADPresent();
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADDismissed();
            }
        });
    }
}

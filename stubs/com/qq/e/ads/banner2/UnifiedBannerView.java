// Stand-in for the GDT ad SDK (com.qq.e, not served): a banner view. loadAD fills it with a plain
// "AD" text, 50dp high on a light background, and reports it received, posted on the main thread.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class UnifiedBannerView extends FrameLayout {

    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    /**
     * Unlike the GDT SDK, which fetches a real ad for posId and may call onNoAD, this always
     * succeeds with fixed text.
     */
    public void loadAD() {
        TextView adView = new TextView(getContext());
        adView.setText("AD");
        adView.setGravity(Gravity.CENTER);
        adView.setTextColor(Color.GRAY);
        adView.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        int height = (int) (50 * getResources().getDisplayMetrics().density);
        removeAllViews();
        addView(adView, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onADReceive();
            }
        });
    }
}

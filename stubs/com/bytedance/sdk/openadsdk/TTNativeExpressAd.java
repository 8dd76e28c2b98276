// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): a loaded express
// (banner) ad. render() reports a plain "AD" text view, 50dp high on a light background, as
// rendered, posted on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onRenderSuccess(View view);
    }

    private final TextView adView;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        adView = new TextView(context);
        adView.setText("AD");
        adView.setGravity(Gravity.CENTER);
        adView.setTextColor(Color.GRAY);
        adView.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        int height = (int) (50 * context.getResources().getDisplayMetrics().density);
        adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        final ExpressAdInteractionListener l = listener;
        // With no listener set beforehand, render does nothing here; the SDK renders the ad
        // whether or not a listener is set.
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onRenderSuccess(adView);
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}

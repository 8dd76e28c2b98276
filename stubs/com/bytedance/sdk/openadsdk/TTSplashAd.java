// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): a loaded splash ad.
// Its view is a plain "AD" text; once a listener is set it reports shown and then time over,
// posted on the main thread in that order.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTSplashAd {

    public interface AdInteractionListener {
        void onAdShow(View view, int type);

        void onAdTimeOver();
    }

    private final TextView splashView;

    TTSplashAd(Context context) {
        splashView = new TextView(context);
        splashView.setText("AD");
        splashView.setGravity(Gravity.CENTER);
        splashView.setTextColor(Color.GRAY);
        splashView.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(final AdInteractionListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The type is always 0 here; the SDK passes the interaction type of the splash ad
                // it showed.
                listener.onAdShow(splashView, 0);
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdTimeOver();
            }
        });
    }
}

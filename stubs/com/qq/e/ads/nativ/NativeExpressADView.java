// Stand-in for the GDT ad SDK (com.qq.e, not served): one native express ad. render() fills it
// with a plain "AD" text, 50dp high on a light background.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeExpressADView extends FrameLayout {

    NativeExpressADView(Context context) {
        super(context);
    }

    /**
     * The GDT SDK renders the fetched ad; this stub draws fixed text.
     */
    public void render() {
        TextView adView = new TextView(getContext());
        adView.setText("AD");
        adView.setGravity(Gravity.CENTER);
        adView.setTextColor(Color.GRAY);
        adView.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        int height = (int) (50 * getResources().getDisplayMetrics().density);
        removeAllViews();
        addView(adView, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    public void destroy() {
        removeAllViews();
    }
}

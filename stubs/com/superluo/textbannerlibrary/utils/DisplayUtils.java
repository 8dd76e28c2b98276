// Stand-in for DisplayUtils of the TextBannerView library (not served): dp to pixel conversion.
package com.superluo.textbannerlibrary.utils;

import android.content.Context;

public class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}

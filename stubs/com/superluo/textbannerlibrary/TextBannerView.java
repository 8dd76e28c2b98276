// Stand-in for TextBannerView of the TextBannerView library (not served): a one-line notice banner.
// setDatasWithDrawableIcon shows each text after a small notice icon; startViewAnimator slides to
// the next text every few seconds (through a Handler) and stopViewAnimator stops that.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import com.superluo.textbannerlibrary.utils.DisplayUtils;

import java.util.List;

public class TextBannerView extends ViewFlipper {

    /**
     * The library's TextBannerView reads the interval, animation duration and text style from XML
     * attributes; this stub ignores attrs and uses these fixed values.
     */
    private static final long INTERVAL_MS = 3000;
    private static final long ANIM_MS = 500;
    private static final int ICON_SIZE_DP = 16;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 1) {
                showNext();
            }
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_MS);
        return animation;
    }

    /**
     * Replaces the texts. Each is shown on one line after a small notice icon, with
     * {@code iconPaddingDp} dp between icon and text. The first text is shown at once.
     */
    public void setDatasWithDrawableIcon(List<String> datas, int iconPaddingDp) {
        removeAllViews();
        int iconSize = DisplayUtils.dip2px(getContext(), ICON_SIZE_DP);
        for (String text : datas) {
            TextView textView = new TextView(getContext());
            textView.setText(text);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            Drawable icon = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_lock_silent_mode_off);
            icon.setBounds(0, 0, iconSize, iconSize);
            textView.setCompoundDrawables(icon, null, null, null);
            textView.setCompoundDrawablePadding(DisplayUtils.dip2px(getContext(), iconPaddingDp));
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void startViewAnimator() {
        if (!running) {
            running = true;
            handler.postDelayed(next, INTERVAL_MS);
        }
    }

    public void stopViewAnimator() {
        running = false;
        handler.removeCallbacks(next);
    }
}

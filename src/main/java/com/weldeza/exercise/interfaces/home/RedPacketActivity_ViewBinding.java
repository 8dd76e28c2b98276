/*
 * Wires RedPacketActivity's fields to its layout. Taps on the back area and on the start button go
 * to OnClick through debouncing listeners. unbind undoes all of this once and throws if it is
 * called again.
 */
package com.weldeza.exercise.interfaces.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class RedPacketActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private RedPacketActivity target;

  private View viewTitleLayoutBack;
  /**
   * Held only so unbind can remove its listener.
   */
  private View viewRedPacketStart;

  public RedPacketActivity_ViewBinding(RedPacketActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RedPacketActivity_ViewBinding(final RedPacketActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws here with the field name, so the activity
    // never gets a silently null field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.mRainLayout = Utils.findRequiredViewAsType(source, R.id.red_packet_layout, "field 'mRainLayout'", FrameLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.red_packet_time, "field 'mTime'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.red_packet_count, "field 'mCount'", TextView.class);
    target.mResult = Utils.findRequiredViewAsType(source, R.id.red_packet_result, "field 'mResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    viewTitleLayoutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The start view is used twice: it is stored in mStart for visibility changes, and it is also
    // a click target. It is looked up once and then cast, and the error text names both uses.
    view = Utils.findRequiredView(source, R.id.red_packet_start, "field 'mStart' and method 'OnClick'");
    target.mStart = Utils.castView(view, R.id.red_packet_start, "field 'mStart'", TextView.class);
    viewRedPacketStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RedPacketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRainLayout = null;
    target.mTime = null;
    target.mCount = null;
    target.mResult = null;
    target.mStart = null;
    viewTitleLayoutBack.setOnClickListener(null);
    viewTitleLayoutBack = null;
    viewRedPacketStart.setOnClickListener(null);
    viewRedPacketStart = null;
  }
}

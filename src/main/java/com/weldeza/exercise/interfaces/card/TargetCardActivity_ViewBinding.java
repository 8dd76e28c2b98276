/*
 * Butter Knife binding for TargetCardActivity: it looks up the clock button, two image views and
 * the title in the root view. Clicks on the clock button and the back layout are routed to the
 * activity's OnClick. The two clickable views are kept in fields so unbind can remove their
 * listeners after nulling the activity's view fields. A second unbind throws.
 */
package com.weldeza.exercise.interfaces.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class TargetCardActivity_ViewBinding implements Unbinder {
  private TargetCardActivity target;

  /**
   * Kept only so unbind can detach its listener.
   */
  private View clockBtnView;

  private View backLayoutView;

  public TargetCardActivity_ViewBinding(TargetCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TargetCardActivity_ViewBinding(final TargetCardActivity target, View source) {
    this.target = target;

    View view;
    // The clock button is both a bound field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.target_clock_btn, "field 'mClockTv' and method 'OnClick'");
    target.mClockTv = Utils.castView(view, R.id.target_clock_btn, "field 'mClockTv'", TextView.class);
    clockBtnView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.mAllIv = Utils.findRequiredViewAsType(source, R.id.target_all_iv, "field 'mAllIv'", ImageView.class);
    target.mCenterIv = Utils.findRequiredViewAsType(source, R.id.target_center_iv, "field 'mCenterIv'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    // The back layout has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TargetCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClockTv = null;
    target.mAllIv = null;
    target.mCenterIv = null;
    target.mTitle = null;

    // Listeners are removed so the views no longer reference the activity.
    clockBtnView.setOnClickListener(null);
    clockBtnView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}

/*
 * Connects WaterClockActivity's annotated fields and its OnClick handler to views under a root
 * view. The constructor finds each required view, casts it and assigns it to the activity. For
 * four ids it installs a debouncing listener that forwards to target.OnClick and keeps that view
 * in a field so unbind can detach it. unbind clears every field and listener and may run only
 * once.
 */
package com.weldeza.exercise.interfaces.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class WaterClockActivity_ViewBinding implements Unbinder {
  private WaterClockActivity target;

  private View waterClockBtnView;
  private View titleLayoutRightView;
  private View androidWaterClockView;
  private View titleLayoutBackView;

  /**
   * Uses the window's decor view as the root, so all ids are searched in the activity's whole view
   * tree.
   */
  public WaterClockActivity_ViewBinding(WaterClockActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public WaterClockActivity_ViewBinding(final WaterClockActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.mWaterClockRecycler = Utils.findRequiredViewAsType(source, R.id.water_clock_recycler, "field 'mWaterClockRecycler'", RecyclerView.class);
    // This id is both a field and a click target, so the untyped view is fetched once, cast for
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.water_clock_btn, "field 'mWaterClock' and method 'OnClick'");
    target.mWaterClock = Utils.castView(view, R.id.water_clock_btn, "field 'mWaterClock'", TextView.class);
    waterClockBtnView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before it re-enables
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout_right, "field 'relativeLayout' and method 'OnClick'");
    target.relativeLayout = Utils.castView(view, R.id.title_layout_right, "field 'relativeLayout'", RelativeLayout.class);
    titleLayoutRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTitleIv = Utils.findRequiredViewAsType(source, R.id.title_iv_right, "field 'mTitleIv'", ImageView.class);
    target.titles = Utils.findRequiredViewAsType(source, R.id.water_titles, "field 'titles'", TextView.class);
    // These two ids are bound only for clicks, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.android_water_clock, "method 'OnClick'");
    androidWaterClockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a second call throws.
    WaterClockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mWaterClockRecycler = null;
    target.mWaterClock = null;
    target.relativeLayout = null;
    target.mTitleIv = null;
    target.titles = null;

    // Removing the listeners drops their references to the activity held by these views.
    waterClockBtnView.setOnClickListener(null);
    waterClockBtnView = null;
    titleLayoutRightView.setOnClickListener(null);
    titleLayoutRightView = null;
    androidWaterClockView.setOnClickListener(null);
    androidWaterClockView = null;
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
  }
}

/*
 * Connects DifferClockActivity's view fields and handlers to the inflated layout, and disconnects
 * them again. The constructor looks up each id, casts the view to the field's type and stores it
 * on the activity. It then attaches listeners that forward to OnClick and OnLongClick. The
 * clickable views are also kept here so unbind can detach their listeners. It must be built after
 * the layout is in the window, because every lookup is required and fails on a missing id.
 */
package com.weldeza.exercise.interfaces.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;
import com.weldeza.exercise.view.CountdownTextView;

public class DifferClockActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to refuse a second call.
   */
  private DifferClockActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these views after the activity's fields
   * are cleared.
   */
  private View differIvClickView;
  private View differClockClickView;
  private View differReplaceClickView;
  private View titleRightClickView;
  private View titleBackClickView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public DifferClockActivity_ViewBinding(DifferClockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DifferClockActivity_ViewBinding(final DifferClockActivity target, View source) {
    this.target = target;

    View view;
    target.mBgLayout = Utils.findRequiredViewAsType(source, R.id.differ_bg_layout, "field 'mBgLayout'", LinearLayout.class);
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.title_iv_right, "field 'mRightIv'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    // One lookup serves both the field and the long-press handler, so the view is found once and
    // then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.differ_iv, "field 'mDifferIv' and method 'OnLongClick'");
    target.mDifferIv = Utils.castView(view, R.id.differ_iv, "field 'mDifferIv'", ImageView.class);
    differIvClickView = view;
    // Unlike the click handlers this is not debounced, and the handler's boolean is returned to
    // the view as is.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.OnLongClick();
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.differ_name, "field 'mName'", TextView.class);
    target.mNameBottom = Utils.findRequiredViewAsType(source, R.id.differ_tip, "field 'mNameBottom'", TextView.class);
    target.differ_bottom_tip = Utils.findRequiredViewAsType(source, R.id.differ_bottom_tip, "field 'differ_bottom_tip'", TextView.class);
    target.mDifferGoodIv = Utils.findRequiredViewAsType(source, R.id.differ_good_iv, "field 'mDifferGoodIv'", ImageView.class);
    target.mYearDay = Utils.findRequiredViewAsType(source, R.id.differ_year_tv, "field 'mYearDay'", TextView.class);
    target.mDay = Utils.findRequiredViewAsType(source, R.id.differ_day, "field 'mDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.differ_clock, "field 'countdownTextView' and method 'OnClick'");
    target.countdownTextView = Utils.castView(view, R.id.differ_clock, "field 'countdownTextView'", CountdownTextView.class);
    differClockClickView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap on the clock cannot start two check-ins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTip = Utils.findRequiredViewAsType(source, R.id.clock_tip, "field 'mTip'", TextView.class);
    target.differ_hour = Utils.findRequiredViewAsType(source, R.id.differ_hour, "field 'differ_hour'", TextView.class);
    target.differ_title = Utils.findRequiredViewAsType(source, R.id.differ_title, "field 'differ_title'", TextView.class);
    target.mDayNumber = Utils.findRequiredViewAsType(source, R.id.differ_day_tv, "field 'mDayNumber'", TextView.class);
    target.mDataLayout = Utils.findRequiredViewAsType(source, R.id.differ_data_layout, "field 'mDataLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.differ_replace, "field 'mReplace' and method 'OnClick'");
    target.mReplace = Utils.castView(view, R.id.differ_replace, "field 'mReplace'", TextView.class);
    differReplaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The title buttons have no field; their views are looked up only to attach the shared click
    // handler.
    view = Utils.findRequiredView(source, R.id.title_layout_right, "method 'OnClick'");
    titleRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Clears every bound field on the activity and every listener, so neither the views nor the
   * activity keeps the other reachable; a second call throws.
   */
  @Override
  public void unbind() {
    DifferClockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBgLayout = null;
    target.mRightIv = null;
    target.mTitle = null;
    target.mDifferIv = null;
    target.mName = null;
    target.mNameBottom = null;
    target.differ_bottom_tip = null;
    target.mDifferGoodIv = null;
    target.mYearDay = null;
    target.mDay = null;
    target.countdownTextView = null;
    target.mTip = null;
    target.differ_hour = null;
    target.differ_title = null;
    target.mDayNumber = null;
    target.mDataLayout = null;
    target.mReplace = null;

    // Uses the views kept in this class rather than the activity's fields, which were set to null
    // just above.
    differIvClickView.setOnLongClickListener(null);
    differIvClickView = null;
    differClockClickView.setOnClickListener(null);
    differClockClickView = null;
    differReplaceClickView.setOnClickListener(null);
    differReplaceClickView = null;
    titleRightClickView.setOnClickListener(null);
    titleRightClickView = null;
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
  }
}

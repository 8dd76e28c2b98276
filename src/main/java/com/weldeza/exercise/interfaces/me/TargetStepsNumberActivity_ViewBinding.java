/*
 * Connects TargetStepsNumberActivity's six view fields and three click targets to required views
 * under a source view, and releases them in unbind. title_tv_right and bing_phone are each found
 * once and then used both as a field and as a click target. All clicks forward to the activity's
 * OnClick.
 */
package com.weldeza.exercise.interfaces.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.weldeza.exercise.R;

public class TargetStepsNumberActivity_ViewBinding implements Unbinder {
  private TargetStepsNumberActivity target;

  private View titleTvRightView;

  private View bingPhoneView;

  private View titleLayoutBackView;

  public TargetStepsNumberActivity_ViewBinding(TargetStepsNumberActivity target) {
    // Searching from the decor view requires the activity's content view to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public TargetStepsNumberActivity_ViewBinding(final TargetStepsNumberActivity target,
      View source) {
    this.target = target;

    View view;
    target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'wheelView'", WheelView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.title_layout_right = Utils.findRequiredViewAsType(source, R.id.title_layout_right, "field 'title_layout_right'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_tv_right, "field 'title_tv_right' and method 'OnClick'");
    // castView checks the already-found view against TextView, so one lookup serves both the field
    // and the listener below.
    target.title_tv_right = Utils.castView(view, R.id.title_tv_right, "field 'title_tv_right'", TextView.class);
    titleTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The wheel, title, right-hand layout and steps label are fields only; no listener is attached
    // to them here.
    target.steps = Utils.findRequiredViewAsType(source, R.id.steps, "field 'steps'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bing_phone, "field 'mAwardTv' and method 'OnClick'");
    target.mAwardTv = Utils.castView(view, R.id.bing_phone, "field 'mAwardTv'", TextView.class);
    bingPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back button is click-only, so it is kept just so unbind can detach its listener.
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
    // A repeated unbind throws because target is nulled on the first call.
    TargetStepsNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelView = null;
    target.mTitle = null;
    target.title_layout_right = null;
    target.title_tv_right = null;
    target.steps = null;
    target.mAwardTv = null;

    // Each listener is removed before its view reference is dropped.
    titleTvRightView.setOnClickListener(null);
    titleTvRightView = null;
    bingPhoneView.setOnClickListener(null);
    bingPhoneView = null;
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
  }
}

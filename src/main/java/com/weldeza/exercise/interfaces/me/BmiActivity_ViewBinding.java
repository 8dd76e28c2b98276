/*
 * Binds BmiActivity's text and input fields to the layout. Taps on the back area, both sex toggles
 * and the calculate button go to OnClick through debouncing listeners. unbind nulls every field
 * and detaches every listener, and it can run only once.
 */
package com.weldeza.exercise.interfaces.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class BmiActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A second unbind then sees null and throws IllegalStateException.
   */
  private BmiActivity target;

  /**
   * This and the next three views are kept only so unbind can clear the listeners set on them.
   */
  private View viewTitleLayoutBack;
  private View viewBmiMan;
  private View viewBmiWoman;
  private View viewBmiCalculate;

  public BmiActivity_ViewBinding(BmiActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BmiActivity_ViewBinding(final BmiActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field name if the id is missing or the view's class
    // differs. A layout mismatch therefore fails at binding instead of as a later null
    // dereference.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.mSteps = Utils.findRequiredViewAsType(source, R.id.bmi_steps, "field 'mSteps'", TextView.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.bmi_age, "field 'mAge'", EditText.class);
    target.mHeight = Utils.findRequiredViewAsType(source, R.id.bmi_height, "field 'mHeight'", EditText.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.bmi_weight, "field 'mWeight'", EditText.class);
    target.mBmiValue = Utils.findRequiredViewAsType(source, R.id.bmi_value, "field 'mBmiValue'", TextView.class);
    target.mBmiState = Utils.findRequiredViewAsType(source, R.id.bmi_state, "field 'mBmiState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    viewTitleLayoutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Each toggle is both a field and a click target. One lookup feeds both the cast into mMan and
    // the listener, and mWoman follows the same pattern.
    view = Utils.findRequiredView(source, R.id.bmi_man, "field 'mMan' and method 'OnClick'");
    target.mMan = Utils.castView(view, R.id.bmi_man, "field 'mMan'", TextView.class);
    viewBmiMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bmi_woman, "field 'mWoman' and method 'OnClick'");
    target.mWoman = Utils.castView(view, R.id.bmi_woman, "field 'mWoman'", TextView.class);
    viewBmiWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The calculate button has no field, only a listener, so it is found without a type cast.
    view = Utils.findRequiredView(source, R.id.bmi_calculate, "method 'OnClick'");
    viewBmiCalculate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BmiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's view fields are null, so code on the activity that runs
    // later must not touch them.
    target.mTitle = null;
    target.mSteps = null;
    target.mAge = null;
    target.mHeight = null;
    target.mWeight = null;
    target.mBmiValue = null;
    target.mBmiState = null;
    target.mMan = null;
    target.mWoman = null;
    viewTitleLayoutBack.setOnClickListener(null);
    viewTitleLayoutBack = null;
    viewBmiMan.setOnClickListener(null);
    viewBmiMan = null;
    viewBmiWoman.setOnClickListener(null);
    viewBmiWoman = null;
    viewBmiCalculate.setOnClickListener(null);
    viewBmiCalculate = null;
  }
}

/*
 * Connects a FarmActivity to its layout with ButterKnife. The constructor looks up each required
 * view under the source view and stores it in the activity's fields. It routes clicks on the back
 * area and the five farm buttons to the activity's OnClick. It also keeps the clicked views in
 * this object's own fields so unbind can detach their listeners. Binding happens once after the
 * layout exists, and unbind may run at most once; after it the activity's view fields are null.
 */
package com.weldeza.exercise.interfaces.task;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class FarmActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as released, so a second unbind throws.
   */
  private FarmActivity target;

  /**
   * These views are held only so unbind can remove their click listeners. The back area has no
   * field in the activity at all.
   */
  private View viewTitleLayoutBack;
  private View viewFarmSeedBtn;
  private View viewFarmSowBtn;
  private View viewFarmPropBtn;
  private View viewFarmMatureBtn;
  private View viewFarmGatherBtn;

  public FarmActivity_ViewBinding(FarmActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FarmActivity_ViewBinding(final FarmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not a
    // TextView. A layout lacking any of these ids therefore fails right here, and the message
    // names the field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.farm_state, "field 'mState'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.farm_progress, "field 'mProgress'", ProgressBar.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.farm_time, "field 'mTime'", TextView.class);
    target.mSeedNum = Utils.findRequiredViewAsType(source, R.id.farm_seed_num, "field 'mSeedNum'", TextView.class);
    target.mPropNum = Utils.findRequiredViewAsType(source, R.id.farm_prop_num, "field 'mPropNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    viewTitleLayoutBack = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // handled on the main thread, across all such listeners. A quick double tap on any bound view
    // therefore reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The button is looked up once, then both cast into mSeedBtn and given the listener. castView
    // throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.farm_seed_btn, "field 'mSeedBtn' and method 'OnClick'");
    target.mSeedBtn = Utils.castView(view, R.id.farm_seed_btn, "field 'mSeedBtn'", TextView.class);
    viewFarmSeedBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.farm_sow_btn, "field 'mSowBtn' and method 'OnClick'");
    target.mSowBtn = Utils.castView(view, R.id.farm_sow_btn, "field 'mSowBtn'", TextView.class);
    viewFarmSowBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.farm_prop_btn, "field 'mPropBtn' and method 'OnClick'");
    target.mPropBtn = Utils.castView(view, R.id.farm_prop_btn, "field 'mPropBtn'", TextView.class);
    viewFarmPropBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.farm_mature_btn, "field 'mMatureBtn' and method 'OnClick'");
    target.mMatureBtn = Utils.castView(view, R.id.farm_mature_btn, "field 'mMatureBtn'", TextView.class);
    viewFarmMatureBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.farm_gather_btn, "field 'mGatherBtn' and method 'OnClick'");
    target.mGatherBtn = Utils.castView(view, R.id.farm_gather_btn, "field 'mGatherBtn'", TextView.class);
    viewFarmGatherBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the activity's fields can still be
    // nulled afterwards. A second call sees null and throws.
    FarmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mState = null;
    target.mProgress = null;
    target.mTime = null;
    target.mSeedNum = null;
    target.mPropNum = null;
    target.mSeedBtn = null;
    target.mSowBtn = null;
    target.mPropBtn = null;
    target.mMatureBtn = null;
    target.mGatherBtn = null;
    // Listeners are removed through the stored views because the activity fields were just nulled
    // and the back area has none. This drops the anonymous listeners' references to the activity.
    viewTitleLayoutBack.setOnClickListener(null);
    viewTitleLayoutBack = null;
    viewFarmSeedBtn.setOnClickListener(null);
    viewFarmSeedBtn = null;
    viewFarmSowBtn.setOnClickListener(null);
    viewFarmSowBtn = null;
    viewFarmPropBtn.setOnClickListener(null);
    viewFarmPropBtn = null;
    viewFarmMatureBtn.setOnClickListener(null);
    viewFarmMatureBtn = null;
    viewFarmGatherBtn.setOnClickListener(null);
    viewFarmGatherBtn = null;
  }
}

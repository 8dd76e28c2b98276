/*
 * Binds CarveGoldActivity's coin TextView, five slot layouts and five avatar images to views in
 * the layout. It sends taps on the back view and on each slot to the activity's OnClick through
 * debouncing listeners. The slot views are looked up twice: once as click sources and once to
 * build the linearLayouts list. unbind clears the fields and all six listeners, and it throws on a
 * second call.
 */
package com.weldeza.exercise.interfaces.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class CarveGoldActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it so that a repeated call is detected.
   */
  private CarveGoldActivity target;

  private View titleLayoutBackView;

  /**
   * Each slot view is kept separately from the list so that unbind can detach its own listener.
   */
  private View carveOneLayoutView;

  private View carveTwoLayoutView;

  private View carveThreeLayoutView;

  private View carveFourLayoutView;

  private View carveFiveLayoutView;

  /**
   * Searches the activity window's decor view, so setContentView must already have run.
   */
  public CarveGoldActivity_ViewBinding(CarveGoldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarveGoldActivity_ViewBinding(final CarveGoldActivity target, View source) {
    this.target = target;

    View view;
    target.title_iv_right = Utils.findRequiredViewAsType(source, R.id.title_iv_right, "field 'title_iv_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView = view;
    // ButterKnife's debouncing listener drops a tap that arrives before the previous one has been
    // handled. This way a fast double tap on a slot does not start two ad requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Every slot shares the one OnClick, which tells the slots apart by view id.
    view = Utils.findRequiredView(source, R.id.carve_one_layout, "method 'OnClick'");
    carveOneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carve_two_layout, "method 'OnClick'");
    carveTwoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carve_three_layout, "method 'OnClick'");
    carveThreeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carve_four_layout, "method 'OnClick'");
    carveFourLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carve_five_layout, "method 'OnClick'");
    carveFiveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The list is built in id order, so index 0 is slot one. OnClick and the load callback rely on
    // that order to pair slots with list entries. Each lookup throws if its view is missing, so
    // the list always ends up with five elements.
    target.linearLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.carve_one_layout, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.carve_two_layout, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.carve_three_layout, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.carve_four_layout, "field 'linearLayouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.carve_five_layout, "field 'linearLayouts'", LinearLayout.class));
    // The images follow the same one-to-five order, so index i in both lists refers to the same
    // slot number.
    target.imageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.carve_one_iv, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.carve_two_iv, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.carve_three_iv, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.carve_four_iv, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.carve_five_iv, "field 'imageViews'", ImageView.class));
  }

  @Override
  public void unbind() {
    CarveGoldActivity target = this.target;
    // Reading target into a local first lets its fields be cleared after the member is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_iv_right = null;
    target.linearLayouts = null;
    target.imageViews = null;

    // Detaching the listeners stops taps from reaching an activity whose fields are now null.
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
    carveOneLayoutView.setOnClickListener(null);
    carveOneLayoutView = null;
    carveTwoLayoutView.setOnClickListener(null);
    carveTwoLayoutView = null;
    carveThreeLayoutView.setOnClickListener(null);
    carveThreeLayoutView = null;
    carveFourLayoutView.setOnClickListener(null);
    carveFourLayoutView = null;
    carveFiveLayoutView.setOnClickListener(null);
    carveFiveLayoutView = null;
  }
}

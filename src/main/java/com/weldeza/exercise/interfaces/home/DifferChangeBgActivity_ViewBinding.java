/*
 * Fills five of DifferChangeBgActivity's view fields and sends four views' clicks into its single
 * OnClick through ButterKnife's debounced listeners. A missing id or a view of the wrong type
 * makes the constructor throw IllegalStateException naming the field or method. unbind() clears
 * target first, then the activity's fields, then each stored listener, and a second call throws.
 */
package com.weldeza.exercise.interfaces.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class DifferChangeBgActivity_ViewBinding implements Unbinder {
  private DifferChangeBgActivity target;

  /**
   * Held only so unbind() can detach the listeners; a finished constructor sets all four, and
   * unbind() uses them without null checks.
   */
  private View viewTitleLayoutBack;
  private View viewTitleTvRight;
  private View viewDifferChangeBtn;
  private View viewDifferSaveBtn;

  public DifferChangeBgActivity_ViewBinding(DifferChangeBgActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DifferChangeBgActivity_ViewBinding(final DifferChangeBgActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.mChangeIv = Utils.findRequiredViewAsType(source, R.id.differ_change_iv, "field 'mChangeIv'", ImageView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.differ_change_desc, "field 'mDesc'", TextView.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.differ_change_tip, "field 'mTip'", TextView.class);
    // The back button is a click target only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    viewTitleLayoutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the final constructor parameter, so the callback does not depend on this.target.
        target.OnClick(p0);
      }
    });
    // Looked up once and cast, since this view is both the field mRightTv and a click source.
    view = Utils.findRequiredView(source, R.id.title_tv_right, "field 'mRightTv' and method 'OnClick'");
    target.mRightTv = Utils.castView(view, R.id.title_tv_right, "field 'mRightTv'", TextView.class);
    viewTitleTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.differ_change_btn, "method 'OnClick'");
    viewDifferChangeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.differ_save_btn, "method 'OnClick'");
    viewDifferSaveBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DifferChangeBgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mChangeIv = null;
    target.mDesc = null;
    target.mTip = null;
    // Clearing mRightTv does not detach its listener; that is done below through viewTitleTvRight.
    target.mRightTv = null;
    viewTitleLayoutBack.setOnClickListener(null);
    viewTitleLayoutBack = null;
    viewTitleTvRight.setOnClickListener(null);
    viewTitleTvRight = null;
    viewDifferChangeBtn.setOnClickListener(null);
    viewDifferChangeBtn = null;
    viewDifferSaveBtn.setOnClickListener(null);
    viewDifferSaveBtn = null;
  }
}

/*
 * Fills DifferShareActivity's eight view fields and points the back and share buttons at its
 * OnClick through ButterKnife's debounced listeners. unbind() clears target, then the fields, then
 * the two listeners, and throws if run a second time. Every lookup is required, so a missing id or
 * a wrong view type throws IllegalStateException from the constructor.
 */
package com.weldeza.exercise.interfaces.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class DifferShareActivity_ViewBinding implements Unbinder {
  private DifferShareActivity target;

  /**
   * Click-only views with no field on the activity, held so unbind() can remove their listeners.
   * Both must be set, since unbind() uses them unchecked.
   */
  private View viewTitleLayoutBack;
  private View viewDifferShareBtn;

  public DifferShareActivity_ViewBinding(DifferShareActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DifferShareActivity_ViewBinding(final DifferShareActivity target, View source) {
    this.target = target;

    View view;
    // Fields come first, then click bindings; a failure in either leaves the earlier fields
    // already set on the activity.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.mShareIv = Utils.findRequiredViewAsType(source, R.id.differ_share_iv, "field 'mShareIv'", ImageView.class);
    target.mKind = Utils.findRequiredViewAsType(source, R.id.differ_share_kind, "field 'mKind'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.differ_share_time, "field 'mTime'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.differ_share_date, "field 'mDate'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.differ_share_desc, "field 'mDesc'", TextView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.differ_share_total, "field 'mTotal'", TextView.class);
    target.mJoin = Utils.findRequiredViewAsType(source, R.id.differ_share_join, "field 'mJoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    viewTitleLayoutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the final constructor parameter; after unbind() the listener is gone rather than
        // pointing at a cleared field.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.differ_share_btn, "method 'OnClick'");
    viewDifferShareBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DifferShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mShareIv = null;
    target.mKind = null;
    target.mTime = null;
    target.mDate = null;
    target.mDesc = null;
    target.mTotal = null;
    target.mJoin = null;
    // Nulling a listener stops clicks on these views from reaching the activity.
    viewTitleLayoutBack.setOnClickListener(null);
    viewTitleLayoutBack = null;
    viewDifferShareBtn.setOnClickListener(null);
    viewDifferShareBtn = null;
  }
}

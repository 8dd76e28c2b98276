/*
 * Connects SettingActivity's four view fields and five click targets to required views under a
 * source view, and releases them in unbind. Every click target forwards to the activity's OnClick,
 * which switches on view id. Unbind first nulls the activity's fields, then detaches each listener
 * and drops each stored view.
 */
package com.weldeza.exercise.interfaces.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View privateAgreeTv2View;

  private View clearCacheTvView;

  private View titleLayoutBackView;

  private View privateAgreeTvView;

  private View checkRlView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searching from the decor view requires the activity's content view to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so the
    // layout's view types must match the field types.
    target.mCheckTv = Utils.findRequiredViewAsType(source, R.id.check_tv, "field 'mCheckTv'", TextView.class);
    target.mCacheNumberTv = Utils.findRequiredViewAsType(source, R.id.cache_number_tv, "field 'mCacheNumberTv'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    // private_agree_tv2 is both the mUserAgreementLayout field and a click target. One lookup serves
    // both, and castView checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.private_agree_tv2, "field 'mUserAgreementLayout' and method 'OnClick'");
    target.mUserAgreementLayout = Utils.castView(view, R.id.private_agree_tv2, "field 'mUserAgreementLayout'", RelativeLayout.class);
    privateAgreeTv2View = view;
    // Taps are debounced, and the tapped view itself is passed to OnClick so its id selects the
    // case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The remaining click-only views are stored solely so unbind can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.clear_cache_tv, "method 'OnClick'");
    clearCacheTvView = view;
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
    view = Utils.findRequiredView(source, R.id.private_agree_tv, "method 'OnClick'");
    privateAgreeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_rl, "method 'OnClick'");
    checkRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Target is copied to a local and the field is nulled before any cleanup, so a repeated unbind
    // hits the exception above rather than working on cleared fields.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckTv = null;
    target.mCacheNumberTv = null;
    target.mTitle = null;
    target.mUserAgreementLayout = null;

    // Each listener is removed before its view reference is dropped, since after nulling, the view
    // could no longer be reached to detach it.
    privateAgreeTv2View.setOnClickListener(null);
    privateAgreeTv2View = null;
    clearCacheTvView.setOnClickListener(null);
    clearCacheTvView = null;
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
    privateAgreeTvView.setOnClickListener(null);
    privateAgreeTvView = null;
    checkRlView.setOnClickListener(null);
    checkRlView = null;
  }
}

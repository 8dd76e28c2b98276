package com.weldeza.exercise.interfaces.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

/**
 * Binds SettingActivity's four fields and five click targets, all routed into OnClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131231476;

  private View view2131230932;

  private View view2131231694;

  private View view2131231475;

  private View view2131230922;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mCheckTv = Utils.findRequiredViewAsType(source, R.id.check_tv, "field 'mCheckTv'", TextView.class);
    target.mCacheNumberTv = Utils.findRequiredViewAsType(source, R.id.cache_number_tv, "field 'mCacheNumberTv'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    // private_agree_tv2 is both the mUserAgreementLayout field and a click target. One lookup serves
    // both, and castView checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.private_agree_tv2, "field 'mUserAgreementLayout' and method 'OnClick'");
    target.mUserAgreementLayout = Utils.castView(view, R.id.private_agree_tv2, "field 'mUserAgreementLayout'", RelativeLayout.class);
    view2131231476 = view;
    // Debounced: a second tap before the reset runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache_tv, "method 'OnClick'");
    view2131230932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    view2131231694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.private_agree_tv, "method 'OnClick'");
    view2131231475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // check_rl gets a listener as well, and its clicks reach OnClick like the others.
    view = Utils.findRequiredView(source, R.id.check_rl, "method 'OnClick'");
    view2131230922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Unbinding twice throws. The target is cleared before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckTv = null;
    target.mCacheNumberTv = null;
    target.mTitle = null;
    target.mUserAgreementLayout = null;

    // Each stored view loses its listener and is then forgotten, so after unbind no listener keeps
    // the activity reachable.
    view2131231476.setOnClickListener(null);
    view2131231476 = null;
    view2131230932.setOnClickListener(null);
    view2131230932 = null;
    view2131231694.setOnClickListener(null);
    view2131231694 = null;
    view2131231475.setOnClickListener(null);
    view2131231475 = null;
    view2131230922.setOnClickListener(null);
    view2131230922 = null;
  }
}

/*
 * Connects RelationActivity's three text fields and two click targets to views found under a
 * source view, and undoes all of it in unbind. Every lookup is required, so a layout missing any
 * of these ids fails while this object is being built. Both click targets forward to the
 * activity's single OnClick, which tells them apart by view id.
 */
package com.weldeza.exercise.interfaces.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class RelationActivity_ViewBinding implements Unbinder {
  private RelationActivity target;

  private View clearCacheTvView;

  private View titleLayoutBackView;

  public RelationActivity_ViewBinding(RelationActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RelationActivity_ViewBinding(final RelationActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.mServiceQQTv = Utils.findRequiredViewAsType(source, R.id.one_tv, "field 'mServiceQQTv'", TextView.class);
    target.business_tv = Utils.findRequiredViewAsType(source, R.id.business_tv, "field 'business_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView = view;
    // The debouncing listener ignores rapid repeat taps before doClick forwards the tapped view to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache_tv, "method 'OnClick'");
    clearCacheTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RelationActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mServiceQQTv = null;
    target.business_tv = null;

    // Clearing the listeners removes the views' references to the activity held through the
    // anonymous listener classes.
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
    clearCacheTvView.setOnClickListener(null);
    clearCacheTvView = null;
  }
}

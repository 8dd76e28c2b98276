/*
 * Binds WeChatAccountActivity's title text and name input to their views and sends clicks on the
 * back area and the submit button to the activity's OnClick. The constructor looks up each view by
 * id and fills the activity's fields. unbind clears those fields and detaches both listeners.
 * unbind nulls target first, so it can run only once.
 */
package com.weldeza.exercise.interfaces.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class WeChatAccountActivity_ViewBinding implements Unbinder {
  private WeChatAccountActivity target;

  private View titleLayoutBackView;

  private View submitTvView;

  /**
   * Searches the activity window's decor view, so the activity must have set its content layout
   * before this runs.
   */
  public WeChatAccountActivity_ViewBinding(WeChatAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeChatAccountActivity_ViewBinding(final WeChatAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing or the view has
    // another class, so the layout must hold all of these ids.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.real_name_et, "field 'mName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView = view;
    // Both click views share one handler, so OnClick must tell them apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'OnClick'");
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeChatAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mName = null;

    // Removing the listeners drops the anonymous handlers, which capture the activity, from views
    // that may outlive it.
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}

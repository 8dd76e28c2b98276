/*
 * Connects AddCodeActivity's bound fields and click handler to views found under a root view, and
 * undoes that on unbind. The one-argument constructor uses the window's decor view as the root.
 * The two-argument form finds each required view, and Utils throws if one is missing or of the
 * wrong type. Both clicks go to target.OnClick, which switches on the view id. unbind clears the
 * fields and listeners and drops the target, so it can run only once.
 */
package com.weldeza.exercise.interfaces.me;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;
import com.weldeza.exercise.view.CodeEditText;

public class AddCodeActivity_ViewBinding implements Unbinder {
  private AddCodeActivity target;

  private View addSubmitView;

  private View titleLayoutBackView;

  public AddCodeActivity_ViewBinding(AddCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCodeActivity_ViewBinding(final AddCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.add_code, "field 'codeEditText'", CodeEditText.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    // The submit view is looked up once and used both as the mSubmitTv field and as a click target.
    view = Utils.findRequiredView(source, R.id.add_submit, "field 'mSubmitTv' and method 'OnClick'");
    target.mSubmitTv = Utils.castView(view, R.id.add_submit, "field 'mSubmitTv'", TextView.class);
    addSubmitView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap does not send the invite code twice.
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
  }

  @Override
  public void unbind() {
    AddCodeActivity target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.codeEditText = null;
    target.mExpressContainer = null;
    target.mSubmitTv = null;

    addSubmitView.setOnClickListener(null);
    addSubmitView = null;
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
  }
}

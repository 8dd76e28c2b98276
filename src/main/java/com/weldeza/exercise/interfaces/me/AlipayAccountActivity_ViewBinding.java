/*
 * Wires AlipayAccountActivity's title, account and name fields to their views under a root view,
 * and sends clicks on the back and submit views to target.OnClick. The one-argument constructor
 * takes the window's decor view as the root. Each lookup is required, so a missing id or a wrong
 * type fails during construction. unbind clears the three fields, removes both listeners and nulls
 * the target, so a second call throws IllegalStateException.
 */
package com.weldeza.exercise.interfaces.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class AlipayAccountActivity_ViewBinding implements Unbinder {
  private AlipayAccountActivity target;

  private View titleLayoutBackView;

  private View submitTvView;

  public AlipayAccountActivity_ViewBinding(AlipayAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlipayAccountActivity_ViewBinding(final AlipayAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.mAlipayAccountEt = Utils.findRequiredViewAsType(source, R.id.alipay_account_et, "field 'mAlipayAccountEt'", EditText.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.real_name_et, "field 'mName'", EditText.class);
    // The back and submit views are kept only so unbind can remove their listeners; neither is
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView = view;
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
    AlipayAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mAlipayAccountEt = null;
    target.mName = null;

    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}

/*
 * Binds BindPhoneActivity's view fields to views in the given layout. It routes taps on the
 * send-code, bind and back views to the activity's OnClick through debouncing listeners. unbind
 * nulls the fields and detaches all three listeners. It throws if called a second time.
 */
package com.weldeza.exercise.interfaces.task;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

/**
 * Holds the activity between construction and unbind; null afterwards.
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View sendVerifyTvView;

  private View bindPhoneView;

  private View titleLayoutBackView;

  /**
   * Uses the activity window's decor view as the search root, so the content view must already be
   * set.
   */
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // send_verify_tv is both a field and a click source, so it is looked up once and cast, instead
    // of being looked up twice.
    view = Utils.findRequiredView(source, R.id.send_verify_tv, "field 'mSendVerifyTv' and method 'OnClick'");
    target.mSendVerifyTv = Utils.castView(view, R.id.send_verify_tv, "field 'mSendVerifyTv'", TextView.class);
    sendVerifyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mMobileEt'", EditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", EditText.class);
    target.title_tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'title_tv_title'", TextView.class);
    // bing_phone gets the same single lookup, because it is also both a field and a click source.
    view = Utils.findRequiredView(source, R.id.bing_phone, "field 'bing_phone' and method 'OnClick'");
    target.bing_phone = Utils.castView(view, R.id.bing_phone, "field 'bing_phone'", TextView.class);
    bindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back view has no field in the activity, so it is looked up only to attach the listener.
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
    BindPhoneActivity target = this.target;
    // A second call finds target already null and throws, so unbind can run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSendVerifyTv = null;
    target.mMobileEt = null;
    target.mCodeEt = null;
    target.title_tv_title = null;
    target.bing_phone = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the unbound activity.
    sendVerifyTvView.setOnClickListener(null);
    sendVerifyTvView = null;
    bindPhoneView.setOnClickListener(null);
    bindPhoneView = null;
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
  }
}

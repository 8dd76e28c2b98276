/*
 * Connects InterestingAnswerActivity to its layout: it looks up each annotated view, stores it in
 * the activity's fields and routes taps on four views to OnClick. The constructor does all binding
 * at once, and unbind reverses it, leaving the fields null and the listeners removed.
 */
package com.weldeza.exercise.interfaces.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class InterestingAnswerActivity_ViewBinding implements Unbinder {
  private InterestingAnswerActivity target;

  private View redPackageView;

  private View startChallengeView;

  private View energyLayoutView;

  private View titleBackView;

  public InterestingAnswerActivity_ViewBinding(InterestingAnswerActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public InterestingAnswerActivity_ViewBinding(final InterestingAnswerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, naming
    // the field in the message.
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.interesting_answer_bg, "field 'mBackground'", ImageView.class);
    target.mBalance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'mBalance'", TextView.class);
    target.mEnergyValue = Utils.findRequiredViewAsType(source, R.id.energy_value, "field 'mEnergyValue'", TextView.class);
    // The red packet is both a field and a click target, so one lookup serves both: castView types
    // it and the raw view is kept to clear its listener later.
    view = Utils.findRequiredView(source, R.id.answer_red_package, "field 'mRedPackage' and method 'OnClick'");
    target.mRedPackage = Utils.castView(view, R.id.answer_red_package, "field 'mRedPackage'", ImageView.class);
    redPackageView = view;
    // The debouncing listener drops taps that come too close together before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.explain_tv = Utils.findRequiredViewAsType(source, R.id.explain_tv, "field 'explain_tv'", TextView.class);
    target.explain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explain'", TextView.class);
    target.interesting_answer_iv = Utils.findRequiredViewAsType(source, R.id.interesting_answer_iv, "field 'interesting_answer_iv'", ImageView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.answer_head, "field 'mHeadIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.start_challenge, "method 'OnClick'");
    startChallengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_energy_layout, "method 'OnClick'");
    energyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InterestingAnswerActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackground = null;
    target.mBalance = null;
    target.mEnergyValue = null;
    target.mRedPackage = null;
    target.mTitle = null;
    target.explain_tv = null;
    target.explain = null;
    target.interesting_answer_iv = null;
    target.mHeadIv = null;

    // Listeners are removed so the views no longer hold the activity through these anonymous
    // classes.
    redPackageView.setOnClickListener(null);
    redPackageView = null;
    startChallengeView.setOnClickListener(null);
    startChallengeView = null;
    energyLayoutView.setOnClickListener(null);
    energyLayoutView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}

/*
 * Binds LuckyDrawActivity to its layout with ButterKnife. The constructor fills the title, eight
 * prize, times and extra-text fields from the source view, and wires the back area, start cell and
 * extra button to OnClick. The three clicked views are held here so unbind can detach their
 * listeners after nulling every activity field. unbind may run once; a second call throws.
 */
package com.weldeza.exercise.interfaces.task;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class LuckyDrawActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A null value means the binding is already released.
   */
  private LuckyDrawActivity target;

  /**
   * Held only so unbind can clear their listeners. The back area has no activity field.
   */
  private View viewTitleLayoutBack;
  private View viewLuckyStart;
  private View viewLuckyExtraBtn;

  public LuckyDrawActivity_ViewBinding(LuckyDrawActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LuckyDrawActivity_ViewBinding(final LuckyDrawActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    // Each lookup throws if the id is missing or the view is not a TextView. initData copies
    // mPrize0 to mPrize7 into prizeViews, so all eight must be bound before it runs.
    target.mPrize0 = Utils.findRequiredViewAsType(source, R.id.lucky_prize_0, "field 'mPrize0'", TextView.class);
    target.mPrize1 = Utils.findRequiredViewAsType(source, R.id.lucky_prize_1, "field 'mPrize1'", TextView.class);
    target.mPrize2 = Utils.findRequiredViewAsType(source, R.id.lucky_prize_2, "field 'mPrize2'", TextView.class);
    target.mPrize3 = Utils.findRequiredViewAsType(source, R.id.lucky_prize_3, "field 'mPrize3'", TextView.class);
    target.mPrize4 = Utils.findRequiredViewAsType(source, R.id.lucky_prize_4, "field 'mPrize4'", TextView.class);
    target.mPrize5 = Utils.findRequiredViewAsType(source, R.id.lucky_prize_5, "field 'mPrize5'", TextView.class);
    target.mPrize6 = Utils.findRequiredViewAsType(source, R.id.lucky_prize_6, "field 'mPrize6'", TextView.class);
    target.mPrize7 = Utils.findRequiredViewAsType(source, R.id.lucky_prize_7, "field 'mPrize7'", TextView.class);
    target.mTimes = Utils.findRequiredViewAsType(source, R.id.lucky_times, "field 'mTimes'", TextView.class);
    target.mExtraTv = Utils.findRequiredViewAsType(source, R.id.lucky_extra_tv, "field 'mExtraTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    viewTitleLayoutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The start cell is both a field and a click source: newDatas writes the remaining count on
    // it, and tapping it requests a spin.
    view = Utils.findRequiredView(source, R.id.lucky_start, "field 'mStart' and method 'OnClick'");
    target.mStart = Utils.castView(view, R.id.lucky_start, "field 'mStart'", TextView.class);
    viewLuckyStart = view;
    // The debounced listener lets a double tap on start reach OnClick once, on top of the
    // activity's own spinning check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lucky_extra_btn, "field 'mExtraBtn' and method 'OnClick'");
    // castView throws if the extra button is not a TextView, since newDatas sets its text and
    // background.
    target.mExtraBtn = Utils.castView(view, R.id.lucky_extra_btn, "field 'mExtraBtn'", TextView.class);
    viewLuckyExtraBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LuckyDrawActivity target = this.target;
    // The local copy lets the fields below still be cleared after this.target is nulled. A
    // repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPrize0 = null;
    target.mPrize1 = null;
    target.mPrize2 = null;
    target.mPrize3 = null;
    target.mPrize4 = null;
    target.mPrize5 = null;
    target.mPrize6 = null;
    target.mPrize7 = null;
    target.mTimes = null;
    target.mExtraTv = null;
    target.mStart = null;
    target.mExtraBtn = null;
    // Removing the listeners makes the clicked views drop their references to the activity.
    viewTitleLayoutBack.setOnClickListener(null);
    viewTitleLayoutBack = null;
    viewLuckyStart.setOnClickListener(null);
    viewLuckyStart = null;
    viewLuckyExtraBtn.setOnClickListener(null);
    viewLuckyExtraBtn = null;
  }
}

/*
 * Connects a RedDetailActivity to its layout. The constructor looks up each required view by id
 * and stores the text views and the recycler view in the activity's fields. It routes clicks on
 * the state text, the title bar and the share button into the activity's single OnClick handler.
 * The three clickable views are kept here so unbind can detach their listeners; unbind may run
 * once, after which the activity's bound view fields are null.
 */
package com.weldeza.exercise.interfaces.task;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class RedDetailActivity_ViewBinding implements Unbinder {
  private RedDetailActivity target;

  private View redDetailStateView;

  private View titleLayoutView;

  private View redDetailShareView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set before
   * this runs; otherwise the required lookups throw.
   */
  public RedDetailActivity_ViewBinding(RedDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedDetailActivity_ViewBinding(final RedDetailActivity target, View source) {
    this.target = target;

    View view;
    // The state text is both a field and a click source, so it is looked up once and the same view
    // is cast into the field and given the listener; a missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.red_detail_state, "field 'mRedDetailState' and method 'OnClick'");
    target.mRedDetailState = Utils.castView(view, R.id.red_detail_state, "field 'mRedDetailState'", TextView.class);
    redDetailStateView = view;
    // Each listener forwards the clicked view to OnClick, which tells the sources apart by their
    // ids; the debouncing base class collapses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mRedDetailNumber = Utils.findRequiredViewAsType(source, R.id.red_detail_number, "field 'mRedDetailNumber'", TextView.class);
    target.mLotteryPrize = Utils.findRequiredViewAsType(source, R.id.lottery_prize, "field 'mLotteryPrize'", TextView.class);
    target.mLotteryNumber = Utils.findRequiredViewAsType(source, R.id.lottery_number, "field 'mLotteryNumber'", TextView.class);
    target.mLotteryTime = Utils.findRequiredViewAsType(source, R.id.lottery_time, "field 'mLotteryTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.red_detail_recycler, "field 'recyclerView'", RecyclerView.class);
    target.red_state = Utils.findRequiredViewAsType(source, R.id.red_state, "field 'red_state'", TextView.class);
    target.red_time = Utils.findRequiredViewAsType(source, R.id.red_time, "field 'red_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_layout, "method 'OnClick'");
    titleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_detail_share, "method 'OnClick'");
    redDetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RedDetailActivity target = this.target;
    // A second call throws; clearing target before the fields are nulled is what makes that check
    // hold.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRedDetailState = null;
    target.mRedDetailNumber = null;
    target.mLotteryPrize = null;
    target.mLotteryNumber = null;
    target.mLotteryTime = null;
    target.recyclerView = null;
    target.red_state = null;
    target.red_time = null;

    // Removing the listeners releases the anonymous classes that capture the activity, so the
    // views no longer reach it.
    redDetailStateView.setOnClickListener(null);
    redDetailStateView = null;
    titleLayoutView.setOnClickListener(null);
    titleLayoutView = null;
    redDetailShareView.setOnClickListener(null);
    redDetailShareView = null;
  }
}

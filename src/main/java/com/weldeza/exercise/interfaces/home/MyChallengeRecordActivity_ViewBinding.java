/*
 * Connects a MyChallengeRecordActivity to its layout. The constructor looks up each required view
 * by id, casts it and stores it in the activity's fields, and it sends taps on the back area to
 * the activity's OnClick through a debouncing listener. unbind reverses this once by nulling the
 * fields and detaching the listener, so the activity must not touch these views afterwards.
 */
package com.weldeza.exercise.interfaces.home;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class MyChallengeRecordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as already released, which makes a second
   * unbind throw.
   */
  private MyChallengeRecordActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View viewTitleLayoutBack;

  public MyChallengeRecordActivity_ViewBinding(MyChallengeRecordActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyChallengeRecordActivity_ViewBinding(final MyChallengeRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an error that names the field when the id is missing from the
    // layout or the view is of another class. A layout mismatch therefore fails here at binding
    // time, not later as a null field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.mTotalCoin = Utils.findRequiredViewAsType(source, R.id.my_challenge_total_coin, "field 'mTotalCoin'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.my_challenge_num, "field 'mNum'", TextView.class);
    target.mMaxCoin = Utils.findRequiredViewAsType(source, R.id.my_challenge_max_coin, "field 'mMaxCoin'", TextView.class);
    target.mMaxStep = Utils.findRequiredViewAsType(source, R.id.my_challenge_max_step, "field 'mMaxStep'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_challenge_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    viewTitleLayoutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyChallengeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTotalCoin = null;
    target.mNum = null;
    target.mMaxCoin = null;
    target.mMaxStep = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    viewTitleLayoutBack.setOnClickListener(null);
    viewTitleLayoutBack = null;
  }
}

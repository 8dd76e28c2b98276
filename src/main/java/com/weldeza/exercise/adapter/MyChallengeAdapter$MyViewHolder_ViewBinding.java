/*
 * Fills the seven TextView fields of a MyChallengeAdapter.MyViewHolder from its row view, and
 * clears them again on unbind. The constructor looks up each id under source and casts it to
 * TextView, so a missing id or a view of another type throws while the holder is being built.
 */
package com.weldeza.exercise.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class MyChallengeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyChallengeAdapter.MyViewHolder target;

  public MyChallengeAdapter$MyViewHolder_ViewBinding(MyChallengeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mTitle'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.item_state, "field 'mState'", TextView.class);
    target.mTotalGold = Utils.findRequiredViewAsType(source, R.id.item_total_gold, "field 'mTotalGold'", TextView.class);
    target.mNumberStandard = Utils.findRequiredViewAsType(source, R.id.item_number_standard, "field 'mNumberStandard'", TextView.class);
    target.mBounty = Utils.findRequiredViewAsType(source, R.id.item_bounty, "field 'mBounty'", TextView.class);
    target.item_total_bonus = Utils.findRequiredViewAsType(source, R.id.item_total_bonus, "field 'item_total_bonus'", TextView.class);
    target.item_award = Utils.findRequiredViewAsType(source, R.id.item_award, "field 'item_award'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyChallengeAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before the fields are cleared. Any later unbind then finds
    // null and throws IllegalStateException, so each binding is torn down at most once.
    this.target = null;

    target.mTitle = null;
    target.mState = null;
    target.mTotalGold = null;
    target.mNumberStandard = null;
    target.mBounty = null;
    target.item_total_bonus = null;
    target.item_award = null;
  }
}

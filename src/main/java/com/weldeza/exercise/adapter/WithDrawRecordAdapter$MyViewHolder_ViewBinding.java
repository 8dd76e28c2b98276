/*
 * Wires the three text views of a withdrawal record row into a WithDrawRecordAdapter.MyViewHolder
 * and later releases them. The constructor finds each view by id in the source view and stores it
 * in the matching holder field. unbind clears those fields and can run only once.
 */
package com.weldeza.exercise.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class WithDrawRecordAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WithDrawRecordAdapter.MyViewHolder target;

  public WithDrawRecordAdapter$MyViewHolder_ViewBinding(WithDrawRecordAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'mTime'", TextView.class);
    target.time_state = Utils.findRequiredViewAsType(source, R.id.time_state, "field 'time_state'", TextView.class);
    target.item_type = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'item_type'", TextView.class);
  }

  @Override
  public void unbind() {
    WithDrawRecordAdapter.MyViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind sees null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.time_state = null;
    target.item_type = null;
  }
}

/*
 * Fills the three TextView fields of MyDrawAdapter.MyViewHolder from a row view, throwing if an id
 * is missing or is not a TextView. unbind clears the stored holder before nulling the fields, so a
 * second call throws IllegalStateException.
 */
package com.weldeza.exercise.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class MyDrawAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyDrawAdapter.MyViewHolder target;

  public MyDrawAdapter$MyViewHolder_ViewBinding(MyDrawAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.item_time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'item_time'", TextView.class);
    target.time_state = Utils.findRequiredViewAsType(source, R.id.time_state, "field 'time_state'", TextView.class);
    target.item_type = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'item_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDrawAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_time = null;
    target.time_state = null;
    target.item_type = null;
  }
}

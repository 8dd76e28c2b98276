package com.weldeza.exercise.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

/**
 * Binds the row's single TextView, item_number. A missing id or a view that
 * is not a TextView throws when the holder is created.
 */
public class RedDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RedDetailAdapter.MyViewHolder target;

  public RedDetailAdapter$MyViewHolder_ViewBinding(RedDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.item_number = Utils.findRequiredViewAsType(source, R.id.item_number, "field 'item_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedDetailAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_number = null;
  }
}

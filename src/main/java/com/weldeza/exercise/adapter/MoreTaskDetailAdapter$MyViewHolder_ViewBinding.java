/*
 * Fills the two image fields of a MoreTaskDetailAdapter.MyViewHolder, and clears them on unbind.
 */
package com.weldeza.exercise.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class MoreTaskDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MoreTaskDetailAdapter.MyViewHolder target;

  public MoreTaskDetailAdapter$MyViewHolder_ViewBinding(MoreTaskDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.more_icon = Utils.findRequiredViewAsType(source, R.id.more_icon, "field 'more_icon'", ImageView.class);
    // The field more_icon2 is looked up under the id item_icon_2, not an id of its own name. A
    // missing view fails with an exception naming the field.
    target.more_icon2 = Utils.findRequiredViewAsType(source, R.id.item_icon_2, "field 'more_icon2'", ImageView.class);
  }

  @Override
  public void unbind() {
    MoreTaskDetailAdapter.MyViewHolder target = this.target;
    // Nulling target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more_icon = null;
    target.more_icon2 = null;
  }
}

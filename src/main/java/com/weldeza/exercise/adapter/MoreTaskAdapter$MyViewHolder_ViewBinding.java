/*
 * Fills the four view fields of a MoreTaskAdapter.MyViewHolder from an inflated task row, and
 * clears them on unbind.
 */
package com.weldeza.exercise.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class MoreTaskAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MoreTaskAdapter.MyViewHolder target;

  public MoreTaskAdapter$MyViewHolder_ViewBinding(MoreTaskAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each id is looked up under source and cast to the field's type. A missing or mismatched view
    // fails with an exception naming the field, so the row layout must contain all four ids.
    target.gold_1 = Utils.findRequiredViewAsType(source, R.id.gold_1, "field 'gold_1'", ImageView.class);
    target.is_underway_layout = Utils.findRequiredViewAsType(source, R.id.is_underway_layout, "field 'is_underway_layout'", LinearLayout.class);
    target.app_name = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'app_name'", TextView.class);
    target.item_gold = Utils.findRequiredViewAsType(source, R.id.item_gold, "field 'item_gold'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind throw rather than run again.
    MoreTaskAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gold_1 = null;
    target.is_underway_layout = null;
    target.app_name = null;
    target.item_gold = null;
  }
}

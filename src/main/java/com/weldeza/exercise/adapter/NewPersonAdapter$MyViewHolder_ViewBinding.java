/*
 * Binds the ImageView gold_1 and the TextViews app_name and item_gold of
 * NewPersonAdapter.MyViewHolder from a row view, throwing if an id is absent or of another type.
 * unbind clears the holder reference first and then the three fields, so any later call throws
 * IllegalStateException.
 */
package com.weldeza.exercise.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class NewPersonAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NewPersonAdapter.MyViewHolder target;

  public NewPersonAdapter$MyViewHolder_ViewBinding(NewPersonAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.gold_1 = Utils.findRequiredViewAsType(source, R.id.gold_1, "field 'gold_1'", ImageView.class);
    target.app_name = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'app_name'", TextView.class);
    target.item_gold = Utils.findRequiredViewAsType(source, R.id.item_gold, "field 'item_gold'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPersonAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gold_1 = null;
    target.app_name = null;
    target.item_gold = null;
  }
}

/*
 * Fills the three view fields of a HomeCardAdapter.MyViewHolder from an inflated card row, and
 * clears them again on unbind.
 */
package com.weldeza.exercise.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class HomeCardAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeCardAdapter.MyViewHolder target;

  public HomeCardAdapter$MyViewHolder_ViewBinding(HomeCardAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each id is looked up under source and cast to the field's type. A missing or wrongly typed
    // view fails here with an exception that names the field.
    target.CardIv = Utils.findRequiredViewAsType(source, R.id.item_card_iv, "field 'CardIv'", ImageView.class);
    target.mCardName = Utils.findRequiredViewAsType(source, R.id.item_card_tv, "field 'mCardName'", TextView.class);
    target.card_item = Utils.findRequiredViewAsType(source, R.id.card_item, "field 'card_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeCardAdapter.MyViewHolder target = this.target;
    // target is nulled before the fields are, so a second unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.CardIv = null;
    target.mCardName = null;
    target.card_item = null;
  }
}

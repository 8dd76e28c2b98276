/*
 * Connects CardFragment to its inflated layout: the constructor finds the icon, the grid, the
 * banner and the ad container by id and stores them in the fragment, and unbind sets those fields
 * back to null. Each lookup throws if its id is missing or the view has another type.
 */
package com.weldeza.exercise.interfaces.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;
import com.youth.banner.Banner;

public class CardFragment_ViewBinding implements Unbinder {
  private CardFragment target;

  public CardFragment_ViewBinding(CardFragment target, View source) {
    this.target = target;

    target.mPerfectDayIv = Utils.findRequiredViewAsType(source, R.id.poerfect_day_iv, "field 'mPerfectDayIv'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.card_recycler, "field 'recyclerView'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.card_banner, "field 'banner'", Banner.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CardFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPerfectDayIv = null;
    target.recyclerView = null;
    target.banner = null;
    target.mExpressContainer = null;
  }
}

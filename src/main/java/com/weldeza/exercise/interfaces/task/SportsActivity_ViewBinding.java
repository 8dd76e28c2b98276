/*
 * Connects a SportsActivity to its layout. The constructor fills the activity's image, text and
 * recycler fields and wires six clickable views to its OnClick handler. It also gathers the three
 * gold layouts, gold texts and gold timers into index-ordered lists. The clickable views are kept
 * in fields so unbind can detach their listeners; unbind may run only once and leaves every bound
 * field of the activity null.
 */
package com.weldeza.exercise.interfaces.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class SportsActivity_ViewBinding implements Unbinder {
  private SportsActivity target;

  private View goldLayout1View;

  private View goldLayout2View;

  private View goldLayout3View;

  private View sportsRuleView;

  private View sportsInviteFriendsView;

  private View titleLayoutView;

  /**
   * Looks up views under the window's decor view, so the layout must be set before binding or the
   * required lookups throw.
   */
  public SportsActivity_ViewBinding(SportsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SportsActivity_ViewBinding(final SportsActivity target, View source) {
    this.target = target;

    View view;
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.sports_sex_iv, "field 'gifImageView'", ImageView.class);
    target.gifImageView2 = Utils.findRequiredViewAsType(source, R.id.sports_sex_iv2, "field 'gifImageView2'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.sports_recycler, "field 'recyclerView'", RecyclerView.class);
    target.sports_calorie_tv = Utils.findRequiredViewAsType(source, R.id.sports_calorie_tv, "field 'sports_calorie_tv'", TextView.class);
    // The gold layouts are looked up here for clicks and again below for the relativeLayouts list;
    // both lookups of an id return the same view.
    view = Utils.findRequiredView(source, R.id.gold_layout_1, "method 'OnClick'");
    goldLayout1View = view;
    // Every listener sends the view to OnClick, which switches on its id; the debouncing base
    // class collapses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_layout_2, "method 'OnClick'");
    goldLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_layout_3, "method 'OnClick'");
    goldLayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sports_rule, "method 'OnClick'");
    sportsRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sports_invite_friends, "method 'OnClick'");
    sportsInviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout, "method 'OnClick'");
    titleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // List order follows the id order, so indexes 0, 1 and 2 match gold_type 1, 2 and 3 and the
    // entries of listBeans in SportsActivity. Each lookup is required and throws when missing, so
    // each filtered list holds exactly three views.
    target.relativeLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.gold_layout_1, "field 'relativeLayouts'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_layout_2, "field 'relativeLayouts'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_layout_3, "field 'relativeLayouts'", RelativeLayout.class));
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.gold_1, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_2, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_3, "field 'textViews'", TextView.class));
    target.mTimes = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.gold_time_1, "field 'mTimes'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_time_2, "field 'mTimes'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_time_3, "field 'mTimes'", TextView.class));
  }

  @Override
  public void unbind() {
    SportsActivity target = this.target;
    // Throws on a second call; target is cleared before the fields so that check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifImageView = null;
    target.gifImageView2 = null;
    target.time = null;
    target.recyclerView = null;
    target.sports_calorie_tv = null;
    target.relativeLayouts = null;
    target.textViews = null;
    target.mTimes = null;

    // Detaching the listeners releases the anonymous classes that capture the activity.
    goldLayout1View.setOnClickListener(null);
    goldLayout1View = null;
    goldLayout2View.setOnClickListener(null);
    goldLayout2View = null;
    goldLayout3View.setOnClickListener(null);
    goldLayout3View = null;
    sportsRuleView.setOnClickListener(null);
    sportsRuleView = null;
    sportsInviteFriendsView.setOnClickListener(null);
    sportsInviteFriendsView = null;
    titleLayoutView.setOnClickListener(null);
    titleLayoutView = null;
  }
}

/*
 * Binds MeFragment's fields to views found under the source view and forwards clicks on ten of
 * them to target.OnClick. The constructor looks up each required id, casts it to the field's type
 * and stores it on the fragment; views that need a listener are also kept in this binding's own
 * fields. Four clickable views are also fragment fields, and the other six are held only here.
 * unbind detaches all ten listeners and clears every reference, and it may run only once.
 */
package com.weldeza.exercise.interfaces.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weldeza.exercise.R;

/**
 * Binds MeFragment's views from its layout and sends taps on ten views to the fragment's single
 * OnClick handler. unbind releases them all.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and so marks the bindings as
   * cleared.
   */
  private MeFragment target;

  /**
   * Each of these ten fields holds one clickable view only so that unbind can remove its listener
   * later.
   */
  private View withdrawBalanceView;

  private View meAddCodeView;

  private View myBmiLayoutView;

  private View myInviteFriendsLayoutView;

  private View myServiceLayoutView;

  /**
   * This field and the ones below it hold views with no matching fragment field, so the binding is
   * their only holder.
   */
  private View codeCopyView;

  private View financeDetailLayoutView;

  private View myFeedbackLayoutView;

  private View mySettingLayoutView;

  private View myTargetStepsLayoutView;

  /**
   * Butterknife's required lookups throw IllegalStateException if an id is absent or its view has
   * the wrong type, and the quoted description is put into that message.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused as a scratch slot for each clickable view between lookup, field assignment and
    // listener setup.
    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.me_name_tv, "field 'mName'", TextView.class);
    target.mID = Utils.findRequiredViewAsType(source, R.id.me_id_tv, "field 'mID'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.me_invitation_code_tv, "field 'mCode'", TextView.class);
    target.my_gold = Utils.findRequiredViewAsType(source, R.id.my_gold, "field 'my_gold'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The view is first found as a plain View because the same instance is kept for unbind, then
    // castView checks the type for the fragment field.
    view = Utils.findRequiredView(source, R.id.withdrawBalance, "field 'withdrawBalance' and method 'OnClick'");
    target.withdrawBalance = Utils.castView(view, R.id.withdrawBalance, "field 'withdrawBalance'", TextView.class);
    withdrawBalanceView = view;
    // Butterknife's DebouncingOnClickListener ignores further clicks until the main thread runs
    // its re-enable post, so a fast double tap calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten views share this handler, so OnClick must tell them apart by the view's id.
        target.OnClick(p0);
      }
    });
    target.todayCoin = Utils.findRequiredViewAsType(source, R.id.todayCoin, "field 'todayCoin'", TextView.class);
    target.receiveCoin = Utils.findRequiredViewAsType(source, R.id.receiveCoin, "field 'receiveCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_add_code, "field 'mAddCode' and method 'OnClick'");
    target.mAddCode = Utils.castView(view, R.id.me_add_code, "field 'mAddCode'", TextView.class);
    meAddCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.receiveCoin_layout = Utils.findRequiredViewAsType(source, R.id.receiveCoin_layout, "field 'receiveCoin_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_bmi_layout, "field 'my_bmi_layout' and method 'OnClick'");
    target.my_bmi_layout = Utils.castView(view, R.id.my_bmi_layout, "field 'my_bmi_layout'", RelativeLayout.class);
    myBmiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_invite_friends_layout, "field 'my_invite_friends_layout' and method 'OnClick'");
    target.my_invite_friends_layout = Utils.castView(view, R.id.my_invite_friends_layout, "field 'my_invite_friends_layout'", RelativeLayout.class);
    myInviteFriendsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.me_picture = Utils.findRequiredViewAsType(source, R.id.me_picture, "field 'me_picture'", ImageView.class);
    target.current_integral = Utils.findRequiredViewAsType(source, R.id.current_integral, "field 'current_integral'", TextView.class);
    target.Score_points_today = Utils.findRequiredViewAsType(source, R.id.Score_points_today, "field 'Score_points_today'", TextView.class);
    target.mRedCountTv = Utils.findRequiredViewAsType(source, R.id.red_count_tv, "field 'mRedCountTv'", TextView.class);
    target.mAuditLayout = Utils.findRequiredViewAsType(source, R.id.audit_layout1, "field 'mAuditLayout'", LinearLayout.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    target.mExpressContainer2 = Utils.findRequiredViewAsType(source, R.id.express_container2, "field 'mExpressContainer2'", FrameLayout.class);
    // Only the click method is bound here: the fragment gets no field for this view, so the
    // listener is reachable only through myServiceLayoutView.
    view = Utils.findRequiredView(source, R.id.my_service_layout, "method 'OnClick'");
    myServiceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_copy, "method 'OnClick'");
    codeCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finance_detail_layout, "method 'OnClick'");
    financeDetailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_feedback_layout, "method 'OnClick'");
    myFeedbackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_setting_layout, "method 'OnClick'");
    mySettingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_target_steps_layout, "method 'OnClick'");
    myTargetStepsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields and the listeners, so neither keeps views or the fragment
   * alive after the view hierarchy is gone.
   */
  @Override
  public void unbind() {
    MeFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mID = null;
    target.mCode = null;
    target.my_gold = null;
    target.smartRefreshLayout = null;
    target.withdrawBalance = null;
    target.todayCoin = null;
    target.receiveCoin = null;
    target.mAddCode = null;
    target.receiveCoin_layout = null;
    target.my_bmi_layout = null;
    target.my_invite_friends_layout = null;
    target.me_picture = null;
    target.current_integral = null;
    target.Score_points_today = null;
    target.mRedCountTv = null;
    target.mAuditLayout = null;
    target.mExpressContainer = null;
    target.mExpressContainer2 = null;

    // Each anonymous listener captures the final target, so a view left with its listener would
    // still reach the fragment after unbind.
    withdrawBalanceView.setOnClickListener(null);
    withdrawBalanceView = null;
    meAddCodeView.setOnClickListener(null);
    meAddCodeView = null;
    myBmiLayoutView.setOnClickListener(null);
    myBmiLayoutView = null;
    myInviteFriendsLayoutView.setOnClickListener(null);
    myInviteFriendsLayoutView = null;
    myServiceLayoutView.setOnClickListener(null);
    myServiceLayoutView = null;
    codeCopyView.setOnClickListener(null);
    codeCopyView = null;
    financeDetailLayoutView.setOnClickListener(null);
    financeDetailLayoutView = null;
    myFeedbackLayoutView.setOnClickListener(null);
    myFeedbackLayoutView = null;
    mySettingLayoutView.setOnClickListener(null);
    mySettingLayoutView = null;
    myTargetStepsLayoutView.setOnClickListener(null);
    myTargetStepsLayoutView = null;
  }
}

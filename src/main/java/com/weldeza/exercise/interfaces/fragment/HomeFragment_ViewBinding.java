/*
 * Binds the views of the home screen layout to HomeFragment's fields and sends clicks on ten of
 * them to its single OnClick(View) method. The constructor looks up each id under the given source
 * view and casts it to the field's widget type. For each clickable id it also keeps the view in a
 * private field and installs a DebouncingOnClickListener. unbind() undoes all of this: it nulls
 * every bound field on the fragment, detaches each stored listener and drops the stored views, and
 * it can succeed only once.
 */
package com.weldeza.exercise.interfaces.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings. unbind() sets this to null, and that null is how a second
   * unbind() call is detected.
   */
  private HomeFragment target;

  /**
   * Views that carry click listeners, kept so unbind() can detach each listener. zaoWanIvView has
   * no matching field on the fragment and is held only here.
   */
  private View shufflingIvView;
  private View exchangeCoinView;
  private View randomIvView;
  private View walkConvertView;
  private View homeTakePhoneView;
  private View inviteFriendsView;
  private View redEnvelopeView;
  private View homeStepChallengeIvView;
  private View drawGoldView;
  private View zaoWanIvView;

  /**
   * Every lookup is required: Utils.findRequiredView and findRequiredViewAsType fail when the id
   * is missing under source or the view has another type, and the quoted text names the field or
   * method in that failure. target is final so the anonymous listeners below can call it.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable id: the same View is cast into the fragment field, saved for
    // unbind() and given its listener, in that order.
    View view;
    view = Utils.findRequiredView(source, R.id.shuffling_iv, "field 'shuffling_iv' and method 'OnClick'");
    target.shuffling_iv = Utils.castView(view, R.id.shuffling_iv, "field 'shuffling_iv'", ImageView.class);
    shufflingIvView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a fast double
    // tap reaches OnClick once. Every listener here passes the clicked view on, so OnClick can
    // tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Display-only views: bound to fragment fields but given no listener, so unbind() only has to
    // null them.
    target.home_circle = Utils.findRequiredViewAsType(source, R.id.home_circle, "field 'home_circle'", ImageView.class);
    target.stepTextView = Utils.findRequiredViewAsType(source, R.id.stepTextView, "field 'stepTextView'", TextView.class);
    target.steps_tip = Utils.findRequiredViewAsType(source, R.id.steps_tip, "field 'steps_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exchangeCoin, "field 'exchangeCoin' and method 'OnClick'");
    target.exchangeCoin = Utils.castView(view, R.id.exchangeCoin, "field 'exchangeCoin'", TextView.class);
    exchangeCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.random_iv, "field 'random_iv' and method 'OnClick'");
    target.random_iv = Utils.castView(view, R.id.random_iv, "field 'random_iv'", ImageView.class);
    randomIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.walk_convert, "field 'walk_convert' and method 'OnClick'");
    target.walk_convert = Utils.castView(view, R.id.walk_convert, "field 'walk_convert'", ImageView.class);
    walkConvertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.home_mileage = Utils.findRequiredViewAsType(source, R.id.home_mileage, "field 'home_mileage'", TextView.class);
    target.mHomeHour = Utils.findRequiredViewAsType(source, R.id.home_hour, "field 'mHomeHour'", TextView.class);
    target.home_kilocalorie = Utils.findRequiredViewAsType(source, R.id.home_kilocalorie, "field 'home_kilocalorie'", TextView.class);
    target.home_minute = Utils.findRequiredViewAsType(source, R.id.home_minute, "field 'home_minute'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_take_phone, "field 'home_take_phone' and method 'OnClick'");
    target.home_take_phone = Utils.castView(view, R.id.home_take_phone, "field 'home_take_phone'", LinearLayout.class);
    homeTakePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_friends, "field 'invite_friends' and method 'OnClick'");
    target.invite_friends = Utils.castView(view, R.id.invite_friends, "field 'invite_friends'", ImageView.class);
    inviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_envelope, "field 'red_envelope' and method 'OnClick'");
    target.red_envelope = Utils.castView(view, R.id.red_envelope, "field 'red_envelope'", ImageView.class);
    redEnvelopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_step_challenge_iv, "field 'home_step_challenge_iv' and method 'OnClick'");
    target.home_step_challenge_iv = Utils.castView(view, R.id.home_step_challenge_iv, "field 'home_step_challenge_iv'", ImageView.class);
    homeStepChallengeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.draw_gold, "field 'draw_gold' and method 'OnClick'");
    target.draw_gold = Utils.castView(view, R.id.draw_gold, "field 'draw_gold'", TextView.class);
    drawGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    target.mExpressContainer2 = Utils.findRequiredViewAsType(source, R.id.express_container2, "field 'mExpressContainer2'", FrameLayout.class);
    // zao_wan_iv is only a click source: it is looked up as a plain View and is never cast or
    // stored on the fragment.
    view = Utils.findRequiredView(source, R.id.zao_wan_iv, "method 'OnClick'");
    zaoWanIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local and clearing the field before anything else lets the null check
    // reject every later call with IllegalStateException.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the fragment no longer references any bound view once the
    // bindings are gone.
    target.shuffling_iv = null;
    target.home_circle = null;
    target.stepTextView = null;
    target.steps_tip = null;
    target.exchangeCoin = null;
    target.random_iv = null;
    target.walk_convert = null;
    target.home_mileage = null;
    target.mHomeHour = null;
    target.home_kilocalorie = null;
    target.home_minute = null;
    target.home_take_phone = null;
    target.invite_friends = null;
    target.red_envelope = null;
    target.home_step_challenge_iv = null;
    target.draw_gold = null;
    target.mExpressContainer = null;
    target.mExpressContainer2 = null;

    // Setting each listener to null drops that listener's reference to target, and the stored view
    // is then released.
    shufflingIvView.setOnClickListener(null);
    shufflingIvView = null;
    exchangeCoinView.setOnClickListener(null);
    exchangeCoinView = null;
    randomIvView.setOnClickListener(null);
    randomIvView = null;
    walkConvertView.setOnClickListener(null);
    walkConvertView = null;
    homeTakePhoneView.setOnClickListener(null);
    homeTakePhoneView = null;
    inviteFriendsView.setOnClickListener(null);
    inviteFriendsView = null;
    redEnvelopeView.setOnClickListener(null);
    redEnvelopeView = null;
    homeStepChallengeIvView.setOnClickListener(null);
    homeStepChallengeIvView = null;
    drawGoldView.setOnClickListener(null);
    drawGoldView = null;
    zaoWanIvView.setOnClickListener(null);
    zaoWanIvView = null;
  }
}

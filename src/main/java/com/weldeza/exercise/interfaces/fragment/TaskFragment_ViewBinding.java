/*
 * Connects TaskFragment to its inflated layout. Twelve fragment fields get views, two of them as
 * seven-element lists, and fourteen views send debounced clicks into the fragment's single
 * OnClick. Each lookup is required, so a missing id or a wrong view type makes the constructor
 * throw IllegalStateException, whose message names the field or method from the description
 * string. The holder fields carry the clicked views from the constructor to unbind(), which clears
 * the fragment's fields before it detaches the listeners.
 */
package com.weldeza.exercise.interfaces.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

/**
 * Binds TaskFragment's view fields, view lists and click handlers to the layout in source, and
 * undoes them in unbind(). An instance binds once; after unbind() it cannot be used again.
 */
public class TaskFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled as the first step of unbind(); the binding is live only
   * while this is non-null.
   */
  private TaskFragment target;

  /**
   * Kept only so unbind() can detach the click listeners.
   */
  private View serviceOpenRedEnvelopeLayoutView;
  /**
   * Like each holder field after it, this is assigned once in the constructor and dereferenced in
   * unbind() without a null check, which holds only because a finished constructor sets all
   * fourteen.
   */
  private View carveGoldIvView;
  private View gold1View;
  private View goldDay2View;
  private View goldDay3View;
  private View goldDay4View;
  private View goldDay5View;
  private View goldDay6View;
  private View goldDay7View;
  private View serviceMovementGoldLayoutView;
  private View serviceAnswerLayoutView;
  private View serviceLuckyDrawLayoutView;
  private View serviceRedEnvelopeFarmLayoutView;
  private View answerOneLayoutView;

  /**
   * source is the root to search. target is final so the anonymous listeners can capture it; they
   * call the parameter, not this.target, so clearing the field in unbind() does not reach them,
   * and unbind() must detach the listeners itself.
   */
  public TaskFragment_ViewBinding(final TaskFragment target, View source) {
    this.target = target;

    // Scratch slot reused by every click binding; each value is copied into its holder field
    // before the next lookup overwrites it.
    View view;
    target.task_my_3000_tv = Utils.findRequiredViewAsType(source, R.id.task_my_3000_tv, "field 'task_my_3000_tv'", TextView.class);
    target.task_my_3 = Utils.findRequiredViewAsType(source, R.id.task_my_3, "field 'task_my_3'", TextView.class);
    // Field names and ids differ here: mSingDay comes from sing_day_number and tomorrow from
    // sing_tomorrow_number, so renaming either id means changing both this binding and the layout.
    target.mSingDay = Utils.findRequiredViewAsType(source, R.id.sing_day_number, "field 'mSingDay'", TextView.class);
    target.tomorrow = Utils.findRequiredViewAsType(source, R.id.sing_tomorrow_number, "field 'tomorrow'", TextView.class);
    target.more_layout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'more_layout'", LinearLayout.class);
    target.mWelfareRecycler = Utils.findRequiredViewAsType(source, R.id.welfare_recycler, "field 'mWelfareRecycler'", RecyclerView.class);
    target.daily_recycler = Utils.findRequiredViewAsType(source, R.id.daily_recycler, "field 'daily_recycler'", RecyclerView.class);
    target.task_progress = Utils.findRequiredViewAsType(source, R.id.task_progress, "field 'task_progress'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Found once as a plain View and then cast, because the same view is both a field and a click
    // source; the description names both uses, so the failure message points at either.
    view = Utils.findRequiredView(source, R.id.service_open_red_envelope_layout, "field 'mOpenRedEnvelopeLayout' and method 'OnClick'");
    target.mOpenRedEnvelopeLayout = Utils.castView(view, R.id.service_open_red_envelope_layout, "field 'mOpenRedEnvelopeLayout'", LinearLayout.class);
    // Stored before the listener is attached so unbind() reaches the same instance the field
    // holds.
    serviceOpenRedEnvelopeLayoutView = view;
    // Every click goes to the single target.OnClick(View), which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so OnClick sees service_open_red_envelope_layout as its id.
        target.OnClick(p0);
      }
    });
    // Click-only lookups. gold_1 and gold_day2..7 are also entries of textViews below.
    view = Utils.findRequiredView(source, R.id.carve_gold_iv, "method 'OnClick'");
    carveGoldIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Day one uses the id gold_1 while days two to seven use gold_dayN; a layout that renames it
    // breaks both this lookup and the first entry of textViews.
    view = Utils.findRequiredView(source, R.id.gold_1, "method 'OnClick'");
    gold1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // gold_day2 to gold_day7 repeat the same find, remember, attach steps, each with its own
    // goldDayNView holder.
    view = Utils.findRequiredView(source, R.id.gold_day2, "method 'OnClick'");
    goldDay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_day3, "method 'OnClick'");
    goldDay3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_day4, "method 'OnClick'");
    goldDay4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_day5, "method 'OnClick'");
    goldDay5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_day6, "method 'OnClick'");
    goldDay6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_day7, "method 'OnClick'");
    goldDay7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here to answer_one_layout the views exist only for clicks; none is stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.service_movement_gold_layout, "method 'OnClick'");
    serviceMovementGoldLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_answer_layout, "method 'OnClick'");
    serviceAnswerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_lucky_draw_layout, "method 'OnClick'");
    serviceLuckyDrawLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_red_envelope_farm_layout, "method 'OnClick'");
    serviceRedEnvelopeFarmLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Last click binding; after it the constructor has filled all fourteen holder fields that
    // unbind() dereferences.
    view = Utils.findRequiredView(source, R.id.answer_one_layout, "method 'OnClick'");
    answerOneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Every lookup is required, so each list holds all seven views in day order 1..7.
    target.textDay = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.gold_day_tv1, "field 'textDay'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day_tv2, "field 'textDay'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day_tv3, "field 'textDay'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day_tv4, "field 'textDay'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day_tv5, "field 'textDay'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day_tv6, "field 'textDay'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day_tv7, "field 'textDay'", TextView.class));
    // Index i of textViews and of textDay both stand for day i+1. For example, index 6 is
    // gold_day7 here and gold_day_tv7 in textDay, so the two lists can be walked with one index.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.gold_1, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day2, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day3, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day4, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day5, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day6, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.gold_day7, "field 'textViews'", TextView.class));
  }

  /**
   * Runs once, in this order: mark the binding spent, drop the fragment's view references, then
   * detach the listeners.
   */
  @Override
  public void unbind() {
    // Copied to a local because the field is nulled next, while the fragment's fields still have
    // to be cleared through it.
    TaskFragment target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the remaining work, so a later call fails fast even if the clearing below
    // throws.
    this.target = null;

    // After this the fragment sees null in every bound field, so its code must not touch them once
    // unbind() has run.
    target.task_my_3000_tv = null;
    target.task_my_3 = null;
    target.mSingDay = null;
    target.tomorrow = null;
    target.more_layout = null;
    target.mWelfareRecycler = null;
    target.daily_recycler = null;
    target.textDay = null;
    target.task_progress = null;
    target.recyclerView = null;
    // Same view as serviceOpenRedEnvelopeLayoutView; clearing this field leaves its listener in
    // place, and that listener is removed below.
    target.mOpenRedEnvelopeLayout = null;
    target.textViews = null;

    // A null listener removes the debounced callback, so the view no longer calls target.OnClick.
    serviceOpenRedEnvelopeLayoutView.setOnClickListener(null);
    serviceOpenRedEnvelopeLayoutView = null;
    carveGoldIvView.setOnClickListener(null);
    carveGoldIvView = null;
    // gold1View is the same view as the first entry of the textViews list nulled above; only its
    // listener is removed here.
    gold1View.setOnClickListener(null);
    gold1View = null;
    goldDay2View.setOnClickListener(null);
    goldDay2View = null;
    goldDay3View.setOnClickListener(null);
    goldDay3View = null;
    goldDay4View.setOnClickListener(null);
    goldDay4View = null;
    goldDay5View.setOnClickListener(null);
    goldDay5View = null;
    goldDay6View.setOnClickListener(null);
    goldDay6View = null;
    goldDay7View.setOnClickListener(null);
    goldDay7View = null;
    serviceMovementGoldLayoutView.setOnClickListener(null);
    serviceMovementGoldLayoutView = null;
    serviceAnswerLayoutView.setOnClickListener(null);
    serviceAnswerLayoutView = null;
    serviceLuckyDrawLayoutView.setOnClickListener(null);
    serviceLuckyDrawLayoutView = null;
    serviceRedEnvelopeFarmLayoutView.setOnClickListener(null);
    serviceRedEnvelopeFarmLayoutView = null;
    answerOneLayoutView.setOnClickListener(null);
    answerOneLayoutView = null;
  }
}

/*
 * Connects DoubleAwardActivity's view fields to the layout and routes abandon, draw_gold and close
 * taps into its OnClick. Views that are both a field and a click target are looked up once with
 * findRequiredView, cast to the field type, and kept here so unbind can remove their listeners;
 * close gets a listener only. With only the activity given, lookups start from its decor view, and
 * a missing view fails with the quoted field or method name in the message.
 */
package com.weldeza.exercise.interfaces;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class DoubleAwardActivity_ViewBinding implements Unbinder {

    private DoubleAwardActivity target;
    private View viewAbandon;
    private View viewDrawGold;
    private View viewClose;


    public DoubleAwardActivity_ViewBinding(DoubleAwardActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    public DoubleAwardActivity_ViewBinding(DoubleAwardActivity target, View source) {
        this.target = target;

        target.coinToBalance = Utils.findRequiredViewAsType(source, R.id.coinToBalance,
                "field 'coinToBalance'", TextView.class);
        target.my_gold_layout = Utils.findRequiredViewAsType(source, R.id.my_gold_layout, "field 'my_gold_layout'", LinearLayout.class);

        View viewAbandon =
                Utils.findRequiredView(source, R.id.abandon, "field 'abandon' and method 'OnClick'");
        // castView checks the found view against TextView, so the abandon view in the layout must
        // be a TextView for both the field and the listener to work.
        target.abandon = Utils.castView(viewAbandon,R.id.abandon, "field 'abandon'", TextView.class);
        this.viewAbandon = viewAbandon;

        // The debounced listener drops a tap arriving before its reset, so a quick double tap does
        // not call OnClick twice; draw_gold gets this on top of the activity's isFastClick check.
        viewAbandon.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
              target.OnClick(view);
          }
      });

        View viewDrawGold =
                Utils.findRequiredView(source, R.id.draw_gold, "field 'draw_gold' and method 'OnClick'");
        target.draw_gold = Utils.castView(viewDrawGold,R.id.draw_gold, "field 'draw_gold'", TextView.class);
        this.viewDrawGold = viewDrawGold;

        viewDrawGold.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
              target.OnClick(view);
          }
      });
        target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
        target.double_layout = Utils.findRequiredViewAsType(source, R.id.double_layout, "field 'double_layout'", RelativeLayout.class);
        target.share_double_layout = Utils.findRequiredViewAsType(source, R.id.share_double_layout, "field 'share_double_layout'", LinearLayout.class);
        target.award_gold_numebr_tv = Utils.findRequiredViewAsType(source, R.id.award_gold_numebr_tv, "field 'award_gold_numebr_tv'", TextView.class);
        target.award_gold_type = Utils.findRequiredViewAsType(source, R.id.award_gold_type, "field 'award_gold_type'", TextView.class);
        target.gold = Utils.findRequiredViewAsType(source, R.id.gold, "field 'gold'", TextView.class);


        // close has no field in the activity, so only the view reference is kept, and only so
        // unbind can clear its listener.
        View viewClose =Utils.findRequiredView(source,R.id.close,"method 'OnClick'");
        this.viewClose=viewClose;
        viewClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });

    }


    /**
     * Nulls every field and then detaches the three listeners, so the activity keeps no bound
     * views and the views no longer call into it; a second call throws.
     */
    @Override
    public void unbind() {
        DoubleAwardActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.coinToBalance = null;
        target.my_gold_layout = null;
        target.abandon = null;
        target.draw_gold = null;
        target.mExpressContainer = null;
        target.double_layout = null;
        target.share_double_layout = null;
        target.award_gold_numebr_tv = null;
        target.award_gold_type = null;
        target.gold = null;
        this.viewAbandon.setOnClickListener(null);
        this.viewAbandon = null;
        this.viewDrawGold.setOnClickListener(null);
        this.viewDrawGold = null;
        this.viewClose.setOnClickListener(null);
        this.viewClose = null;

    }
}

/*
 * Binds FinanceDetailActivity's refresh layout, list, title and two balance text views into its
 * fields, and sends debounced back-button clicks to the activity's OnClick(View). Every lookup is
 * required, so a layout missing any of these ids fails at construction with an exception naming
 * the field. unbind() nulls the fields and detaches the back listener, and it may run only once.
 */
package com.weldeza.exercise.interfaces.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weldeza.exercise.R;

public class FinanceDetailActivity_ViewBinding implements Unbinder {
    private FinanceDetailActivity target;

    /**
     * Held only for unbind(), since the back button has no field on the activity.
     */
    private View titleLayoutBackView;

    public FinanceDetailActivity_ViewBinding(FinanceDetailActivity target) {
        // Uses the decor view as the search root, so binding must follow setting the content view.
        this(target, target.getWindow().getDecorView());
    }

    public FinanceDetailActivity_ViewBinding(final FinanceDetailActivity target, View source) {
        this.target = target;

        View view;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.with_draw_record_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
        target.mTodayBalanceTv = Utils.findRequiredViewAsType(source, R.id.accumulated_withdrawal_amount, "field 'mTodayBalanceTv'", TextView.class);
        target.mTotalBalanceTv = Utils.findRequiredViewAsType(source, R.id.accumulated_withdrawal_amount1, "field 'mTotalBalanceTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
        titleLayoutBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FinanceDetailActivity target = this.target;
        // this.target doubles as the bound flag: null means unbind() has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.mRecyclerView = null;
        target.mTitle = null;
        target.mTodayBalanceTv = null;
        target.mTotalBalanceTv = null;

        // Detaching the listener removes the view's reference to the anonymous listener and,
        // through it, to the activity.
        titleLayoutBackView.setOnClickListener(null);
        titleLayoutBackView = null;
    }
}

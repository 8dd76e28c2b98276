/*
 * Binds WelfareRedPackageActivity's annotated fields to views found by id and routes clicks on
 * four views to its OnClick method through debouncing listeners. The constructor must run after
 * the content view exists, because each lookup fails when a view is missing. unbind reverses the
 * binding by nulling the fields, detaching the listeners and clearing target, so a second call
 * throws.
 */
package com.weldeza.exercise.interfaces.task;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;
import com.weldeza.exercise.R;

public class WelfareRedPackageActivity_ViewBinding implements Unbinder {
    private WelfareRedPackageActivity target;

    /**
     * Views that received click listeners, kept so unbind can detach them later.
     */
    private View luckyDrawTodayNumberView;
    private View titleIvBackView;
    private View myDrawLayoutView;
    private View titleTvRightView;

    public WelfareRedPackageActivity_ViewBinding(WelfareRedPackageActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public WelfareRedPackageActivity_ViewBinding(final WelfareRedPackageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, using the given description, when
        // the id is missing or the view has the wrong type.
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mTitleTb = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitleTb'", TextView.class);
        target.smartRefreshLayout= Utils.findRequiredViewAsType(source, R.id.my_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView= Utils.findRequiredViewAsType(source, R.id.welfare_red_package_recycler, "field 'recyclerView'", RecyclerView.class);

        // lucky_draw_today_number is both a bound field and a click source, so it is found once,
        // cast for the field and also given a listener.
        view = Utils.findRequiredView(source, R.id.lucky_draw_today_number, "field 'lucky_draw_today_number' and method 'OnClick'");

        target.lucky_draw_today_number = Utils.castView(view, R.id.lucky_draw_today_number, "field 'lucky_draw_today_number'", TextView.class);
        luckyDrawTodayNumberView=view;
        // The debouncing listener ignores further clicks until the main thread re-enables it,
        // which keeps a double tap from, for example, starting two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        target.every_12_hours= Utils.findRequiredViewAsType(source, R.id.every_12_hours, "field 'every_12_hours'", TextView.class);
        target.textBannerView= Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'textBannerView'", TextBannerView.class);

        view = Utils.findRequiredView(source, R.id.title_iv_back, "method 'OnClick'");
        titleIvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.my_draw_layout, "method 'OnClick'");
        myDrawLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.title_tv_right, "method 'OnClick'");
        titleTvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WelfareRedPackageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before releasing the views makes a repeat unbind fail at the check
        // above.
        this.target = null;

        target.mAppBarLayout = null;
        target.mTitleTb = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.lucky_draw_today_number=null;
        target.every_12_hours=null;
        target.textBannerView=null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        luckyDrawTodayNumberView.setOnClickListener(null);
        luckyDrawTodayNumberView = null;
        titleIvBackView.setOnClickListener(null);
        titleIvBackView = null;
        myDrawLayoutView.setOnClickListener(null);
        myDrawLayoutView = null;
        titleTvRightView.setOnClickListener(null);
        titleTvRightView = null;
    }

}

/*
 * Wires a FeedBackActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches debounced click listeners. Those listeners all
 * forward to the activity's single OnClick(View) handler, which tells buttons apart by view id.
 * The three clickable views are also kept here so unbind() can detach their listeners.
 * Construction must come after the activity's content view is set, because lookups run against the
 * view tree as it is at that moment. unbind() is meant to run once, and a second call throws.
 */
package com.weldeza.exercise.interfaces.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind() sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private FeedBackActivity target;

    /**
     * Clickable views kept only so unbind() can clear their listeners; the back button has no
     * activity field of its own, so this is the only reference to it.
     */
    private View titleIvRightView;
    private View submitFeedView;
    private View titleLayoutBackView;

    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        // Uses the window's decor view as the search root, so every id below must be present
        // somewhere in the activity's inflated content.
        this(target, target.getWindow().getDecorView());
    }

    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.re_title, "field 'mTitleLayout'", RelativeLayout.class);
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.input_et2, "field 'mInputEt'", EditText.class);
        target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv2, "field 'mCountTv'", TextView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mPhone'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
        target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_layout_right, "field 'mTitleRight'", RelativeLayout.class);
        // Looked up once and reused for both the field and the listener; the description string is
        // what appears in the exception if the id is missing or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.title_iv_right, "field 'mRightIv' and method 'OnClick'");
        target.mRightIv = Utils.castView(view, R.id.title_iv_right, "field 'mRightIv'", ImageView.class);
        titleIvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_feed, "field 'submit_feed' and method 'OnClick'");
        target.submit_feed = Utils.castView(view, R.id.submit_feed, "field 'submit_feed'", TextView.class);
        submitFeedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The back button is bound for clicks only, with no field on the activity.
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
        FeedBackActivity target = this.target;
        // A second call finds target already null and fails instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleLayout = null;
        target.mInputEt = null;
        target.mCountTv = null;
        target.mPhone = null;
        target.mTitle = null;
        target.mTitleRight = null;
        target.mRightIv = null;
        target.submit_feed = null;

        // Removing the listeners stops these views from keeping the anonymous listeners, each of
        // which captures the activity.
        titleIvRightView.setOnClickListener(null);
        titleIvRightView = null;
        submitFeedView.setOnClickListener(null);
        submitFeedView = null;
        titleLayoutBackView.setOnClickListener(null);
        titleLayoutBackView = null;
    }
}

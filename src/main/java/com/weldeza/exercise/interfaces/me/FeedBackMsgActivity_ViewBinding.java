/*
 * Binds FeedBackMsgActivity's list and title views into its fields and routes debounced
 * back-button clicks to the activity's OnClick(View). unbind() reverses this once, and a second
 * call throws.
 */
package com.weldeza.exercise.interfaces.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class FeedBackMsgActivity_ViewBinding implements Unbinder {
    private FeedBackMsgActivity target;

    /**
     * Kept only so unbind() can detach the back button's listener.
     */
    private View titleLayoutBackView;

    public FeedBackMsgActivity_ViewBinding(FeedBackMsgActivity target) {
        // Searches the activity's whole decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FeedBackMsgActivity_ViewBinding(final FeedBackMsgActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.feed_back_msg_recycler, "field 'recyclerView'", RecyclerView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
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
        FeedBackMsgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mTitle = null;

        // Clearing the listener drops the view's hold on the anonymous listener, which references
        // the activity.
        titleLayoutBackView.setOnClickListener(null);
        titleLayoutBackView = null;
    }
}

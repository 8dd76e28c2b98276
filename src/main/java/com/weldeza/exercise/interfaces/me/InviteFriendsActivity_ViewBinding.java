/*
 * Binds InviteFriendsActivity's title and invite-code text views into its fields and attaches a
 * debounced listener to each of the six clickable views. All six listeners forward to the
 * activity's single OnClick(View), which branches on the view id. Each clickable view is also held
 * here so unbind() can detach its listener, since none of them has a field on the activity.
 * Construction must follow setting the content view, and unbind() may be called only once.
 */
package com.weldeza.exercise.interfaces.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
    private InviteFriendsActivity target;

    private View titleLayoutBackView;

    private View copyView;

    private View shareQqLayoutView;

    private View wxShareLayoutView;

    private View wxShareLayout2View;

    private View wxSharePyqLayoutView;

    public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
        // Searches from the window's decor view, so every id below must exist in the inflated
        // layout or construction throws.
        this(target, target.getWindow().getDecorView());
    }

    public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
        target.mCodeNumber = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'mCodeNumber'", TextView.class);
        // The description string names the bound method, so a missing id produces an exception
        // that points at OnClick.
        view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
        titleLayoutBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy, "method 'OnClick'");
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_qq_layout, "method 'OnClick'");
        shareQqLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wx_share_layout, "method 'OnClick'");
        wxShareLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // wx_share_layout2 is bound separately even though the activity handles it the same way as
        // wx_share_layout.
        view = Utils.findRequiredView(source, R.id.wx_share_layout2, "method 'OnClick'");
        wxShareLayout2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wx_share_pyq_layout, "method 'OnClick'");
        wxSharePyqLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InviteFriendsActivity target = this.target;
        // A second unbind() finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mCodeNumber = null;

        // Each listener is cleared before its reference is dropped, so no view keeps an anonymous
        // listener that captures the activity.
        titleLayoutBackView.setOnClickListener(null);
        titleLayoutBackView = null;
        copyView.setOnClickListener(null);
        copyView = null;
        shareQqLayoutView.setOnClickListener(null);
        shareQqLayoutView = null;
        wxShareLayoutView.setOnClickListener(null);
        wxShareLayoutView = null;
        wxShareLayout2View.setOnClickListener(null);
        wxShareLayout2View = null;
        wxSharePyqLayoutView.setOnClickListener(null);
        wxSharePyqLayoutView = null;
    }
}

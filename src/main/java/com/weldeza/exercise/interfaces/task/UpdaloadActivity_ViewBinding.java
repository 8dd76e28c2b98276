/*
 * Connects UpdaloadActivity to its layout. It fills the grid and ID fields and routes taps on the
 * close and upload views to OnClick through debouncing listeners. unbind clears all of it, once.
 */
package com.weldeza.exercise.interfaces.task;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class UpdaloadActivity_ViewBinding implements Unbinder {
    private UpdaloadActivity target;

    private View closeView;

    private View uploadView;

    public UpdaloadActivity_ViewBinding(UpdaloadActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public UpdaloadActivity_ViewBinding(final UpdaloadActivity target, View source) {
        this.target = target;

        // Throws, naming the field, if the id is missing or has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mFromIdEt = Utils.findRequiredViewAsType(source, R.id.dialog_user_id, "field 'mFromIdEt'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.close, "method 'OnClick'");
        closeView = view;
        // Debouncing drops rapid repeat taps, so one press cannot start two uploads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.upload, "method 'OnClick'");
        uploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        UpdaloadActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mFromIdEt = null;

        closeView.setOnClickListener(null);
        closeView = null;
        uploadView.setOnClickListener(null);
        uploadView = null;
    }
}

/*
 * Gives fragments one set-up order. onCreateView inflates getLayoutId() and binds ButterKnife to
 * the new view, then onViewCreated runs initView() and initData(). Both run again each time the
 * view is re-created, such as on return from the back stack.
 */
package com.weldeza.exercise.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates getLayoutId(), binds the ButterKnife fields and click
 * handlers, then calls initView() and initData() once the view exists.
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binds against view rather than the fragment, since the fragment has no views of its own
        // until this one is returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    /**
     * Layout resource of the fragment.
     */
    protected abstract int getLayoutId();

    /**
     * View set-up before initData(); empty by default.
     */
    protected void initView() {
    }

    /**
     * Runs each time the view is created, after the views are bound.
     */
    protected abstract void initData();

    public static int dip2px(Context context, float dpValue) {
        // Same rounding as BaseActivity.dp2px: 1.5 dp at density 3 is 4.5, plus 0.5 gives 5 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

/*
 * Holds back a fragment's data loading until the page is both resumed and shown, guarded by a
 * one-time flag.
 */
package com.weldeza.exercise.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Fragment for a ViewPager page that loads only when first shown: it inflates getLayoutId() and
 * binds the views at once, but calls initData() the first time the page is both resumed and
 * visible to the user (setUserVisibleHint from the pager adapter). initData() runs once per
 * fragment instance.
 */
public abstract class BaseLazyFragment extends Fragment {

    /**
     * Set before initData runs and never reset, so a re-created view does not trigger initData
     * again.
     */
    private boolean isLoaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a page that is already current when it resumes; getUserVisibleHint defaults to
        // true for a fragment outside a pager.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers a page swiped to after it resumed; a hint that arrives before onResume is picked
        // up by the check there.
        if (isVisibleToUser && isResumed()) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        if (!isLoaded) {
            // Set first, so a second trigger arriving during initData finds it already true.
            isLoaded = true;
            initData();
        }
    }

    /**
     * Layout resource of the fragment.
     */
    protected abstract int getLayoutId();

    /**
     * Runs the first time the fragment is visible, after the views are bound.
     */
    protected abstract void initData();
}

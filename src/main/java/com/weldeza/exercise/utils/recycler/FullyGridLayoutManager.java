/*
 * GridLayoutManager subclass that only forwards its constructor.
 */
package com.weldeza.exercise.utils.recycler;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager for a RecyclerView that sizes to all of its rows (RecyclerView's
 * auto-measure does the measuring).
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        // spanCount sets columns for a vertical grid and rows for a horizontal one; reverseLayout
        // lays items out from the end.
        super(context, spanCount, orientation, reverseLayout);
    }
}

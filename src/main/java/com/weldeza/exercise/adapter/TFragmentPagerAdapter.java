/*
 * Serves fragments straight from a list the caller builds, holding that list as given, so its size
 * sets the page count.
 */
package com.weldeza.exercise.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments, one page per fragment, in list order.
 */
public class TFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;

    public TFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same instance on every call; FragmentPagerAdapter asks only for positions
        // whose fragment is not yet in the manager.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}

/*
 * Builds each tab page's fragment on demand from the title and type at the same index. The
 * fragment class is chosen by the mode fixed at construction.
 */
package com.weldeza.exercise.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weldeza.exercise.interfaces.fragment.FriendFragment;
import com.weldeza.exercise.interfaces.fragment.MyDrawFragment;

/**
 * One tab page per title. Page i gets titles[i] and types[i]; mode 2 makes MyDrawFragment pages
 * (draw records), any other mode makes FriendFragment pages (invited friends).
 */
public class FriendFragmentAdapter extends FragmentPagerAdapter {
    private String[] mTitles;
    private int[] mTypes;
    private int mMode;

    /**
     * titles and types are held as given. types needs at least as many entries as titles, because
     * getCount follows titles.
     */
    public FriendFragmentAdapter(FragmentManager fm, String[] titles, int[] types, int mode) {
        super(fm);
        this.mTitles = titles;
        this.mTypes = types;
        this.mMode = mode;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only for a position whose fragment is not already in
        // the manager, so each call creates a new instance.
        if (mMode == 2) {
            return MyDrawFragment.newInstance(mTitles[position], mTypes[position]);
        }
        return FriendFragment.newInstance(mTitles[position], mTypes[position]);
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    /**
     * TabLayout.setupWithViewPager names the tabs from these titles.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}

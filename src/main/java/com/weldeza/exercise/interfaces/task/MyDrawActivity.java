/*
 * Shows the user's draw entries as swipeable tabs, one per name in mTabNames, with the pages
 * supplied by FriendFragmentAdapter from the names and their matching type values. The back
 * control finishes the screen.
 */
package com.weldeza.exercise.interfaces.task;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.weldeza.exercise.R;
import com.weldeza.exercise.adapter.FriendFragmentAdapter;
import com.weldeza.exercise.base.BaseActivity;

/**
 * 我的抽奖界面
 */
public class MyDrawActivity extends BaseActivity {
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.card_table)
    TabLayout tabLayout;
    @BindView(R.id.main_home_vp)
    ViewPager viewPager;
    /**
     * Index-matched with mTypes: tab i shows type mTypes[i]. Both arrays must keep the same
     * length.
     */
    private String[] mTabNames = {"待开奖", "未中奖", "已中奖"};
    private int[] mTypes = {1, 2, 3};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_draw;
    }

    @Override
    protected void initData() {
        mTitle.setText("我的抽奖");
        for (String name : mTabNames) {
            tabLayout.addTab(tabLayout.newTab().setText(name));
        }
        // The adapter receives both index-matched arrays plus the constant 2. setupWithViewPager
        // then ties tab selection to the pager's pages.
        viewPager.setAdapter(new FriendFragmentAdapter(getSupportFragmentManager(), mTabNames, mTypes,2));
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.title_layout_back})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
        }
    }
}

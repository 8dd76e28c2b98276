/*
 * Hosts the app's main tabs in a ViewPagerSlide and switches pages from four bottom buttons.
 * initData builds the fragment list, adding TaskFragment only when the user's step switch is 1 and
 * hiding its tab otherwise, so the Me page sits at index 3 or 2. OnClick maps each tab to its
 * page, and tabSelected keeps exactly one tab marked selected.
 */
package com.weldeza.exercise.interfaces;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.weldeza.exercise.R;
import com.weldeza.exercise.adapter.TFragmentPagerAdapter;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.interfaces.fragment.CardFragment;
import com.weldeza.exercise.interfaces.fragment.HomeFragment;
import com.weldeza.exercise.interfaces.fragment.MeFragment;
import com.weldeza.exercise.interfaces.fragment.TaskFragment;
import com.weldeza.exercise.view.ViewPagerSlide;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.viewPagerSlide)
    ViewPagerSlide viewPager;
    @BindView(R.id.ll_service)
    LinearLayout ll_service;

    @BindView(R.id.audit_iv)
    ImageView audit_iv;

    @BindView(R.id.audit_tv)
    TextView audit_tv;

    List<Fragment> mFragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {

        // The TTAdSdk ad manager asks for any permissions it still needs before the pages are
        // built.
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
        mFragments = new ArrayList<>();
        mFragments.add(new HomeFragment());
        mFragments.add(new CardFragment());


        if (MyApplication.userBean.getStepSwitch() == 1){
            mFragments.add(new TaskFragment());
        }else {
            ll_service.setVisibility(View.GONE);
        }

        mFragments.add(new MeFragment());

        TFragmentPagerAdapter adapter = new TFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(adapter);
        // A limit of 3 keeps every page alive: from index 0 it covers indices 1 to 3, the whole
        // four-page list, so switching tabs does not recreate fragments.
        viewPager.setOffscreenPageLimit(3);
        // Matches the pager's starting page, index 0.
        llHome.setSelected(true);
    }

    @OnClick({R.id.ll_home, R.id.ll_category, R.id.ll_service, R.id.ll_mine})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_home:
                viewPager.setCurrentItem(0);
                tabSelected(llHome);
                break;
            case R.id.ll_category:
                viewPager.setCurrentItem(1);
                tabSelected(llCategory);
                break;
            case R.id.ll_service:
                // With the switch off this tab is hidden and has no page, so a tap changes
                // nothing.
                if (MyApplication.userBean.getStepSwitch() == 1) {
                    viewPager.setCurrentItem(2);
                    tabSelected(ll_service);
                }
                break;
            case R.id.ll_mine:
                // With the switch off the list is Home, Card, Me, so Me is index 2; with it on,
                // TaskFragment takes index 2 and Me moves to 3.
                if (MyApplication.userBean.getStepSwitch() == 1){
                    viewPager.setCurrentItem(3);
                }else {
                    viewPager.setCurrentItem(2);
                }

                tabSelected(llMine);
                break;
            default:
                break;
        }
    }


    private void tabSelected(LinearLayout linearLayout) {
        llHome.setSelected(false);
        llCategory.setSelected(false);
        llMine.setSelected(false);

        // ll_service is cleared only when the switch is on, the only case in which it can be
        // selected.
        if (MyApplication.userBean.getStepSwitch() == 1) {
            ll_service.setSelected(false);
        }
        linearLayout.setSelected(true);
    }
}

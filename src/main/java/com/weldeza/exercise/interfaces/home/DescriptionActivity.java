/*
 * Keeps Description2Activity's behaviour but swaps in activity_description as the layout. Its
 * initData replaces the parent's without calling super, so only the title is set here.
 */
package com.weldeza.exercise.interfaces.home;

import android.widget.TextView;

import com.weldeza.exercise.R;
import com.weldeza.exercise.interfaces.task.Description2Activity;

/**
 * Rules of the step challenge, opened from WalkChallengeActivity: the rules screen of the red
 * packets with its own page and title.
 */
public class DescriptionActivity extends Description2Activity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_description;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title_tv_title)).setText("挑战规则");
    }
}

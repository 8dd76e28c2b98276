package com.weldeza.exercise.interfaces.home;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeza.exercise.R;
import com.weldeza.exercise.base.BaseActivity;

/**
 * Rules of the step challenge, opened from WalkChallengeActivity. It only sets the title and
 * handles back.
 */
public class DescriptionActivity extends BaseActivity {
    @BindView(R.id.title_tv_title)
    TextView mTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_description;
    }

    @Override
    protected void initData() {
        mTitle.setText("挑战规则");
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

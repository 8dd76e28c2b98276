/*
 * Shows a contact screen whose QQ line and business-contact line are built from the launching
 * intent's "qq" and "business" extras. Back closes the screen, and tapping clear_cache_tv opens QQ
 * through CodeUtil with that same "qq" extra, which is read from the intent again on each tap.
 */
package com.weldeza.exercise.interfaces.me;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeza.exercise.R;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.utils.CodeUtil;

public class RelationActivity extends BaseActivity {

    @BindView(R.id.title_tv_title)    TextView mTitle;
    @BindView(R.id.one_tv)    TextView mServiceQQTv;
    @BindView(R.id.business_tv)    TextView business_tv;
    @Override
    protected void initData() {
        mTitle.setText("联系我们");
        // If an extra is absent, getStringExtra returns null and the string concatenation shows
        // the text "null" after the label.
        mServiceQQTv.setText("联系客服： QQ "+getIntent().getStringExtra("qq"));
        business_tv.setText("商务合作 ："+getIntent().getStringExtra("business"));
    }


    @OnClick({ R.id.title_layout_back,R.id.clear_cache_tv })
    void OnClick(View v) {
    switch (v.getId()) {
        case R.id.title_layout_back:
            finish();
            break;
        case R.id.clear_cache_tv:
            CodeUtil.jumpToQQ(this,getIntent().getStringExtra("qq"));
            break;
    }
}

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relation;
    }
}

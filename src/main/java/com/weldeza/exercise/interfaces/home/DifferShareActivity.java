/*
 * Decodes the check-in once in initData and writes it straight into the eight bound views. Nothing
 * is fetched, so the screen shows only what the intent carried, and the decoded bean stays in
 * differSoonerBean for the share click.
 */
package com.weldeza.exercise.interfaces.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.weldeza.exercise.R;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.DifferSoonerBean;
import com.weldeza.exercise.interfaces.ShareActivity;
import com.weldeza.exercise.utils.Utils;

/**
 * Poster of a finished morning/night check-in. DifferClockActivity hands the check-in over as
 * Gson JSON under "share" and animates its picture in as the shared element "testImg"; the share
 * button opens the share sheet with the check-in's share link.
 */
public class DifferShareActivity extends BaseActivity {
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.differ_share_iv)
    ImageView mShareIv;
    @BindView(R.id.differ_share_kind)
    TextView mKind;
    @BindView(R.id.differ_share_time)
    TextView mTime;
    @BindView(R.id.differ_share_date)
    TextView mDate;
    @BindView(R.id.differ_share_desc)
    TextView mDesc;
    @BindView(R.id.differ_share_total)
    TextView mTotal;
    @BindView(R.id.differ_share_join)
    TextView mJoin;

    /**
     * Set in initData. Gson returns null for a missing extra, and initData then fails on
     * getType(), so the extra must be present.
     */
    DifferSoonerBean differSoonerBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_differ_share;
    }

    @Override
    protected void initData() {
        differSoonerBean = new Gson().fromJson(getIntent().getStringExtra("share"), DifferSoonerBean.class);
        // Type 2 is the sleep-early check-in, anything else get-up-early, as in DifferClockActivity.
        if (differSoonerBean.getType() == 2) {
            mTitle.setText("早睡打卡");
            mKind.setText("今日早睡");
        } else {
            mTitle.setText("早起打卡");
            mKind.setText("今日早起");
        }
        // getGetUpTime fills the time for both kinds.
        mTime.setText(differSoonerBean.getGetUpTime());
        // Joins year, day and week with single spaces, in that order.
        mDate.setText(differSoonerBean.getYear() + " " + differSoonerBean.getDay() + " " + differSoonerBean.getWeek());
        mDesc.setText(differSoonerBean.getDesc());
        // For example, a total of 12 shows 已坚持12天; the join count below works the same way with
        // 人已参与.
        mTotal.setText("已坚持" + differSoonerBean.getTotalNum() + "天");
        mJoin.setText(differSoonerBean.getJoinNum() + "人已参与");
        // The image path is appended to MyApplication.userBean's base url, so userBean must be
        // set; the placeholder shows until the load finishes.
        Glide.with(this)
                .load(MyApplication.userBean.getBaseurl() + differSoonerBean.getImg())
                .placeholder(R.mipmap.differ_default_icon)
                .into(mShareIv);
    }

    @OnClick({R.id.title_layout_back, R.id.differ_share_btn})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.differ_share_btn:
                // Continues only when Utils.isFastClick() returns true.
                if (!Utils.isFastClick()) return;
                Intent intent = new Intent(this, ShareActivity.class);
                // The share link comes from the decoded bean, not from a separate extra.
                intent.putExtra("ShareUrl", differSoonerBean.getShareUrl());
                startActivity(intent);
                break;
        }
    }
}

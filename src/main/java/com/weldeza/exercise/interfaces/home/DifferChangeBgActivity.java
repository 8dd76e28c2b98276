/*
 * Every request sends only userId and type through ParamUtil.getParam to DifferClockPresentImpl,
 * which answers through the DifferClockView callbacks on this activity. showProgress and
 * hideProgress drive the base activity's loading dialog around each call. type and ShareUrl are
 * read once from the intent in initData and reused for every request and for the share button. The
 * save request names no picture, only the user and the type.
 */
package com.weldeza.exercise.interfaces.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.weldeza.exercise.R;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.DifferChangeBean;
import com.weldeza.exercise.bean.DifferClockBean;
import com.weldeza.exercise.bean.DifferSoonerBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.interfaces.ShareActivity;
import com.weldeza.exercise.mvp.home.present.DifferClockPresentImpl;
import com.weldeza.exercise.mvp.home.view.DifferClockView;
import com.weldeza.exercise.utils.Utils;
import com.xutli.cn.RxToast;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes the picture of the morning/night check-in. Each "换一张" asks the server for the next
 * picture of the type (getDifferReplace → onSuccess1) and previews it; "保存" makes the previewed
 * picture the check-in picture (getDifferSaveImage → onSuccess2). DifferClockActivity reloads on
 * return. Extras from DifferClockActivity: type (a String), status, time, desc, ShareUrl.
 */
public class DifferChangeBgActivity extends BaseActivity implements DifferClockView {
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.title_tv_right)
    TextView mRightTv;
    @BindView(R.id.differ_change_iv)
    ImageView mChangeIv;
    @BindView(R.id.differ_change_desc)
    TextView mDesc;
    @BindView(R.id.differ_change_tip)
    TextView mTip;

    DifferClockPresentImpl differClockPresent;
    /**
     * "2" picks the early-sleep title; any other value, null included when the extra is missing,
     * picks the early-rise one.
     */
    private String type;
    private String ShareUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_differ_change_bg;
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        ShareUrl = getIntent().getStringExtra("ShareUrl");
        // status and time both default to 0 when absent, which leaves mTip as the layout has it.
        int status = getIntent().getIntExtra("status", 0);
        int time = getIntent().getIntExtra("time", 0);
        mTitle.setText("2".equals(type) ? "更换早睡图片" : "更换早起图片");
        mRightTv.setText("分享");
        mDesc.setText(getIntent().getStringExtra("desc"));
        // Status 3 is a finished check-in, 4 the wait for the next window (time in seconds).
        if (status == 3) {
            mTip.setText("今日已打卡");
        } else if (status == 4) {
            // Integer division turns seconds into hours and minutes and drops leftover seconds.
            // For example, time 5430 gives 5430 / 3600 = 1 and 5430 % 3600 / 60 = 30, so the tip
            // reads 距离打卡还有1小时30分.
            mTip.setText("距离打卡还有" + time / 3600 + "小时" + time % 3600 / 60 + "分");
        }
        // Created before getDifferReplace because that call goes through this presenter.
        differClockPresent = new DifferClockPresentImpl(this);
        getDifferReplace();
    }

    private void getDifferReplace() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("type", type);
        differClockPresent.getDifferReplace(ParamUtil.getParam(map));
    }

    @OnClick({R.id.title_layout_back, R.id.title_tv_right, R.id.differ_change_btn, R.id.differ_save_btn})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.title_tv_right:
                // Continues only when Utils.isFastClick() returns true; this check comes on top of
                // the binding's debounced listener.
                if (!Utils.isFastClick()) return;
                Intent intent = new Intent(this, ShareActivity.class);
                intent.putExtra("ShareUrl", ShareUrl);
                startActivity(intent);
                break;
            case R.id.differ_change_btn:
                if (!Utils.isFastClick()) return;
                getDifferReplace();
                break;
            case R.id.differ_save_btn:
                if (!Utils.isFastClick()) return;
                // Same parameters as the replace request.
                Map<String, Object> map = new HashMap<>();
                map.put("userId", SharedPreferenceHelper.getUerID(this));
                map.put("type", type);
                differClockPresent.getDifferSaveImage(ParamUtil.getParam(map));
                break;
        }
    }

    @Override
    public void onSuccess1(DifferChangeBean bean) {
        // Replaces the desc text that came with the intent.
        mDesc.setText(bean.getDesc());
        // MyApplication.userBean must be set. The returned img path is appended to its base url,
        // and the placeholder shows until the image loads.
        Glide.with(this)
                .load(MyApplication.userBean.getBaseurl() + bean.getImg())
                .placeholder(R.mipmap.differ_default_icon)
                .into(mChangeIv);
    }

    @Override
    public void onSuccess2(BaseBean bean) {
        RxToast.info("保存成功");
        // Closes only after a successful save; on failure showLoadFailMsg keeps the screen open.
        finish();
    }

    @Override
    public void newDatas(DifferClockBean bean) {

    }

    @Override
    public void onSuccess(DifferSoonerBean bean) {

    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        // Only toasts; the preview keeps the last picture that loaded.
        RxToast.normal(e.getMessage());
    }
}

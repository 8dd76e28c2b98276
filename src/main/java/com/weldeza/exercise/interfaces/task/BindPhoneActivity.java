/*
 * Screen where the user binds a phone number by first requesting an SMS code and then submitting
 * the number with that code. OnClick validates the input and builds a parameter map that includes
 * the stored user id. It passes the map through ParamUtil.getParam to the presenter. The presenter
 * answers through the BingPhoneView callbacks: onSuccess reports the code as sent and starts a
 * 60-second lockout on the send button, and newDatas reports success and closes the screen.
 * initData must run before any click, since it creates the presenter.
 */
package com.weldeza.exercise.interfaces.task;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeza.exercise.R;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.mvp.task.present.BingPhonePresentImpl;
import com.weldeza.exercise.mvp.task.view.BingPhoneView;
import com.weldeza.exercise.utils.VerifyUtils;
import com.xutli.cn.RxToast;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneActivity extends BaseActivity implements BingPhoneView {
    @BindView(R.id.send_verify_tv)
    TextView mSendVerifyTv;
    @BindView(R.id.mobile_et)
    EditText mMobileEt;
    @BindView(R.id.code_et)
    EditText mCodeEt;
    @BindView(R.id.title_tv_title)
    TextView title_tv_title;
    @BindView(R.id.bing_phone)
    TextView bing_phone;
    /**
     * Created in initData with this activity as both context and view callback; it stays null
     * until then.
     */
    BingPhonePresentImpl bingPhonePresent;

    /**
     * Holds the running countdown so that onFinish and onDestroy can cancel it; it is null
     * whenever no countdown is active.
     */
    private CountDownTimer mCountDownTimer;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initData() {
        // The shared title bar's text is hidden on this screen.
        title_tv_title.setVisibility(View.GONE);
        bingPhonePresent = new BingPhonePresentImpl(this, this);

        //代码修改背景颜色
        GradientDrawable drawable = (GradientDrawable) bing_phone.getBackground();
        drawable.setColor(Color.parseColor("#0088FF")); // 背景色
        // A 1-pixel stroke in the same color as the fill, so no separate border shows.
        drawable.setStroke(1, Color.parseColor("#0088FF"));
    }

    @OnClick({R.id.bing_phone, R.id.send_verify_tv, R.id.title_layout_back})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.bing_phone:
                // 绑定
                String phone = mMobileEt.getText().toString().trim();
                // Input is trimmed first, so an entry of only spaces counts as empty and gets this
                // message rather than the format error.
                if (TextUtils.isEmpty(phone)) {
                    RxToast.normal("手机号不能为空");
                    return;
                }
                if (!VerifyUtils.isPhoneNum(phone)) {
                    RxToast.normal("手机号格式不正确");
                    return;
                }
                String code = mCodeEt.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    RxToast.normal("短信验证码为空");
                    return;
                }

                // The key names are passed exactly as written into ParamUtil.getParam, so renaming
                // one changes the request that is sent.
                Map<String, Object> map = new HashMap<>();
                map.put("telphone", phone);
                map.put("userId", SharedPreferenceHelper.getUerID(this));
                map.put("code", code);
                // The screen stays open here; it closes only when the presenter calls newDatas.
                bingPhonePresent.index(ParamUtil.getParam(map));


                break;
            case R.id.send_verify_tv:
                // 获取验证码
                String phone1 = mMobileEt.getText().toString().trim();
                if (TextUtils.isEmpty(phone1)) {
                    RxToast.normal("手机号不能为空");
                    return;
                }
                if (!VerifyUtils.isPhoneNum(phone1)) {
                    RxToast.normal("手机号格式不正确");
                    return;
                }
                // Requesting a code needs only the number and the user id; the code field is not
                // read.
                Map<String, Object> map1 = new HashMap<>();
                map1.put("telphone", phone1);
                map1.put("userId", SharedPreferenceHelper.getUerID(this));
                bingPhonePresent.getCode(ParamUtil.getParam(map1));

                break;
            case R.id.title_layout_back:
                finish();
                break;
        }
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        RxToast.normal(e.getMessage());
    }

    @Override
    public void newDatas(BaseBean needGoldBean) {
        RxToast.normal("绑定成功");
        finish();
    }

    @Override
    public void onSuccess(BaseBean needGoldBean) {
        RxToast.normal("验证码已发送");
        // 倒计时
        startCountDown();

    }

    private void startCountDown() {
        mSendVerifyTv.setClickable(false);
        // The total time is 60,000 ms with one tick per 1,000 ms, and the button stays unclickable
        // for that whole span.
        mCountDownTimer = new CountDownTimer(1 * 60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division drops the fraction: with 45,300 ms left, 45300 / 1000 gives 45
                // and the text reads "剩余45秒".
                String remainTime = "剩余" + l / 1000 + "秒";
                mSendVerifyTv.setText(remainTime);
            }

            @Override
            public void onFinish() {
                mSendVerifyTv.setClickable(true);
                mSendVerifyTv.setText("获取验证码");
                // Dropping the reference when the countdown ends means onDestroy finds nothing
                // left to cancel.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further ticks from writing into the views of a destroyed screen.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}

/*
 * Binds an Alipay account: the user enters an account and a real name, and valid input is sent
 * through IAlipayAccountPresentImpl.getBindAli. initData registers the activity with EventBus and
 * creates the presenter, and onDestroy unregisters it, so the two must stay paired. On success,
 * newDatas shows a toast and closes the screen one second later. Network errors arrive as an
 * ExceptionEvent on the main thread and are shown as a toast, with the loading dialog dismissed.
 */
package com.weldeza.exercise.interfaces.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeza.exercise.R;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.base.BaseView;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.event.ExceptionEvent;
import com.weldeza.exercise.mvp.home.present.IAlipayAccountPresentImpl;
import com.weldeza.exercise.utils.VerifyUtils;
import com.xutli.cn.RxToast;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlipayAccountActivity extends BaseActivity implements BaseView<BaseBean> {

    @BindView(R.id.title_tv_title)
    TextView mTitle;

    @BindView(R.id.alipay_account_et)
    EditText mAlipayAccountEt;

    @BindView(R.id.real_name_et)
    EditText mName;

    IAlipayAccountPresentImpl alipayAccountPresent;

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        mTitle.setText("支付宝绑定");
        alipayAccountPresent = new IAlipayAccountPresentImpl(this, this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_alipay_account;
    }

    @OnClick({R.id.title_layout_back, R.id.submit_tv})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.submit_tv:
                String aliAccount = mAlipayAccountEt.getText().toString();
                String aliName = mName.getText().toString();
                // Checks run in order and stop at the first failure. The account must be an email
                // or a phone number, then the name must be non-empty and at least two characters
                // long; for example, a one-character name passes the empty check but fails the
                // length check.
                if (!isEmailOrPhone(aliAccount)) {
                    RxToast.info("请输入正确的支付宝账号");
                    return;
                }
                if (TextUtils.isEmpty(aliName)) {
                    RxToast.info("请输入真实姓名");
                    return;
                }
                if (aliName.length() <= 1) {
                    RxToast.info("请输入2-5个汉字");
                    return;
                }

                Map<String, Object> map = new HashMap<>();
                map.put("userId", SharedPreferenceHelper.getUerID(AlipayAccountActivity.this));
                map.put("aliCode", aliAccount);
                map.put("name", aliName);
                alipayAccountPresent.getBindAli(ParamUtil.getParam(map));


                break;
        }
    }

    /**
     * True when VerifyUtils accepts the input as an email address or as a phone number; passing
     * either check is enough.
     */
    private boolean isEmailOrPhone(String input) {
        if (VerifyUtils.isEmail(input)) {

            return true;
        }
        if (VerifyUtils.isPhoneNum(input)) {
            return true;
        }

        return false;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void newDatas(BaseBean bean) {
        RxToast.info("绑定成功");

        // Delaying finish by 1000 ms through the decor view keeps the screen open long enough for
        // the success toast to be seen.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);

    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(ExceptionEvent event) {
        RxToast.showToast(event.getMessage());
        dismissLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}

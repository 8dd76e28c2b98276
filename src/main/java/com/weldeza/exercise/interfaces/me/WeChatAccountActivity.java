/*
 * Binds a WeChat account to the user. initData registers the activity with EventBus and the WeChat
 * API. Submit checks the entered name and sends a SendAuth request carrying that name as its
 * state. The result arrives as a WeChatBean event on the main thread, which shows a toast and
 * closes the screen one second later. The EventBus registration made in initData is removed in
 * onDestroy.
 */
package com.weldeza.exercise.interfaces.me;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weldeza.exercise.R;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.event.WeChatBean;
import com.xutli.cn.RxToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeChatAccountActivity extends BaseActivity {


    @BindView(R.id.title_tv_title)    TextView mTitle;
    @BindView(R.id.real_name_et)    EditText mName;
    private IWXAPI mWxApi;

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // The API object is created and registered with MyApplication.WX_BIND_APP_ID before any
        // submit can use it.
        mWxApi = WXAPIFactory.createWXAPI(this, MyApplication.WX_BIND_APP_ID);
        mWxApi.registerApp(MyApplication.WX_BIND_APP_ID);
        mTitle.setText("微信绑定");
    }

    @OnClick({ R.id.title_layout_back, R.id.submit_tv })
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.submit_tv:

                String name = mName.getText().toString().trim();

                if (TextUtils.isEmpty(name)) {
                    RxToast.info("请输入姓名");
                    return;
                }
                // After trimming, one-character names are rejected, so " a " trims to "a" and
                // fails.
                if (name.length() <= 1) {
                    RxToast.info("请输入2-5个汉字");
                    return;
                }

                if (null != mWxApi && mWxApi.isWXAppInstalled()) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    // WeChat returns the state value in its auth response, so the entered name
                    // travels with the request.
                    req.state = name;
                    boolean sendOK = mWxApi.sendReq(req);
                    // The account flag is set to 0 only when sendReq reports the request was
                    // dispatched. A false return changes nothing and shows no message.
                    if (sendOK) {
                        MyApplication.getInstance().setWeChatAccount(0);
                    }
                } else {
                    RxToast.info("用户未安装微信");
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(WeChatBean result) {
        RxToast.info("绑定微信成功");
        // The subscriber runs on the main thread, so this Handler posts to the main looper and
        // finish runs 1000 ms after the toast.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further WeChatBean events from reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_we_chat_account;
    }
}

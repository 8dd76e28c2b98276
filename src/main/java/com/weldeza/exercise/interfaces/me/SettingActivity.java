/*
 * Settings screen that shows a version label and the current app cache size, and opens privacy and
 * user-agreement pages in CommonWebViewActivity. Clearing the cache runs MyDataCleanManager on a
 * background thread, which then sends DONE to MyHandler. That handler was created on the main
 * thread, so clearDone and dismissLoadingDialog run there. ChatApi.channelid decides whether the
 * user-agreement row is shown ("6010") and which privacy page is loaded ("5010").
 */
package com.weldeza.exercise.interfaces.me;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeza.exercise.R;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.constant.ChatApi;
import com.weldeza.exercise.interfaces.CommonWebViewActivity;
import com.weldeza.exercise.utils.MyDataCleanManager;
import com.xutli.cn.RxToast;

import java.lang.ref.WeakReference;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.title_tv_title)    TextView mTitle;

    @BindView(R.id.cache_number_tv)    TextView mCacheNumberTv;

    @BindView(R.id.check_tv)     TextView mCheckTv;
    @BindView(R.id.private_agree_tv2)     RelativeLayout mUserAgreementLayout;
    @Override
    protected void initData() {
        mTitle.setText("设置");

        if (!TextUtils.isEmpty("1.1.0")) {
            mCheckTv.setText("1.1.0");
        }

        // If measuring the cache throws, the label keeps its layout text and visibility, and the
        // exception is only printed.
        try {
            String totalCacheSize = MyDataCleanManager.getTotalCacheSize(getApplicationContext());
            mCacheNumberTv.setText(totalCacheSize);
            mCacheNumberTv.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only channel "6010" makes the user-agreement row visible. Any other channel leaves the
        // visibility set by the layout.
        if (ChatApi.channelid.equals("6010")){
            mUserAgreementLayout.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({ R.id.title_layout_back, R.id.clear_cache_tv, R.id.check_rl, R.id.private_agree_tv,R.id.private_agree_tv2 })
    void OnClick(View v) {
        // One intent is built on every click, but only the two agreement cases use it, each
        // setting the "url" and "title" extras that the web view screen reads.
        Intent intent = new Intent(getApplicationContext(), CommonWebViewActivity.class);
        switch (v.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.clear_cache_tv:
                clearAppCache();
                break;
            case R.id.check_rl:

                break;
            case R.id.private_agree_tv:
                // Channel "5010" gets agree_private.html and every other channel gets
                // agree_private2.html, both under the same title.
                if (ChatApi.channelid.equals("5010"))
                {
                    intent.putExtra("url", "file:///android_asset/agree_private.html");
                    intent.putExtra("title", "隐私政策");
                }else {
                    intent.putExtra("url", "file:///android_asset/agree_private2.html");
                    intent.putExtra("title", "隐私政策");
                }
                startActivity(intent);
                break;
            case R.id.private_agree_tv2:
                intent.putExtra("url", "file:///android_asset/user_agreement.html");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;

        }
    }

    /**
     * Clearing runs off the main thread. On success it sends DONE so the label update happens on
     * the handler's thread. If clearing throws, no message is sent, so neither clearDone nor
     * dismissLoadingDialog runs.
     */
    public void clearAppCache() {
        new Thread() {
            public void run() {
                try {
                    MyDataCleanManager.clearAllCache(getApplicationContext());
                    mHandler.sendEmptyMessage(DONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Reached only through MyHandler. It writes a fixed zero size instead of measuring the cache
     * again.
     */
    private void clearDone() {
        mCacheNumberTv.setText("0.0Byte");
        RxToast.info("清理完成");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }


    /**
     * Field initializers run when the activity is constructed, so the handler exists before
     * initData or any click. DONE is only used as the message's what value, which handleMessage
     * does not inspect.
     */
    private MyHandler mHandler = new MyHandler(this);
    private final int DONE = 1;

    /**
     * Being a static nested class that holds the activity weakly, a queued message does not keep a
     * finished activity alive. If the activity has already been collected, the message is dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<SettingActivity> mSettingActivityWeakReference;

        MyHandler(SettingActivity activity) {
            mSettingActivityWeakReference = new WeakReference<SettingActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SettingActivity settingActivity = mSettingActivityWeakReference.get();
            if (settingActivity != null) {
                settingActivity.clearDone();
                settingActivity.dismissLoadingDialog();
            }
        }
    }

}

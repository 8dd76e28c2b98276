/*
 * Runs the launch screen: it registers the device with the server, then either shows an agreement
 * dialog, jumps to MainActivity after a delay, or shows a splash ad. login builds the request map
 * and hands it to SplashPresentImpl. The presenter was given this activity as its BaseView, so the
 * result comes back through newDatas as an ActivateBean. newDatas stores that bean on
 * MyApplication and saves its user id. It then uses the saved dialog flag, the channel id and the
 * bean's step switch to choose a path. getAdvertising asks for the ad config and starts the
 * Pangolin or QQ splash in mSplashContainer, and onPause and onResume toggle the QQ splash's
 * canJump flag.
 */
package com.weldeza.exercise.interfaces;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.weldeza.exercise.R;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.base.BaseView;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.ActivateBean;
import com.weldeza.exercise.bean.AdvertisingBean;
import com.weldeza.exercise.constant.ChatApi;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.mvp.home.present.SplashPresentImpl;
import com.weldeza.exercise.netdata.httpdata.HttpData;
import com.weldeza.exercise.pangolin.PangolinSplash;
import com.weldeza.exercise.qqunion.QQSplash;
import com.weldeza.exercise.utils.ClipBoardUtil;
import com.weldeza.exercise.utils.RomUtils;
import com.weldeza.exercise.utils.SystemUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

/**
 * 启动界面
 */
public class SplashActivity extends BaseActivity implements BaseView<ActivateBean> {
    /**
     * Container that both splash ad classes draw into; SplashActivity_ViewBinding assigns it.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Device identifier from SystemUtil, set in initData before login reads it.
     */
    private String deviceNumber;
    SplashPresentImpl splashPresent;
    /**
     * Created in initData but only started when the ad config names platform 2; onPause and
     * onResume flip its canJump flag either way.
     */
    QQSplash qqSplash;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        // deviceNumber must be set before login builds the request. The presenter and the QQ
        // splash must also exist before any callback can reach newDatas or getAdvertising.
        deviceNumber = SystemUtil.getOnlyOneId(getApplicationContext());
        splashPresent = new SplashPresentImpl(this, this);
        qqSplash = new QQSplash(this, mSplashContainer);
        login();
    }

    private void login() {
        Map<String, Object> map = new HashMap<>();
        map.put("brand", RomUtils.getRomInfo().getName());
        map.put("deviceNumber", deviceNumber);
        // Clipboard text of 8 to 15 characters inclusive is sent as inviteCode. For example, a
        // 10-character string is sent, while a 7- or 16-character one is left out.
        if (ClipBoardUtil.paste().length() >= 8 && ClipBoardUtil.paste().length() <= 15) {
            map.put("inviteCode", ClipBoardUtil.paste());
        }
        map.put("phoneModel", SystemUtil.getSystemModel());
        map.put("phoneType", "Android");
        map.put("systemVersion", Build.VERSION.RELEASE);
        // Sends the id saved by an earlier newDatas, so repeat launches identify the same user.
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        // ParamUtil turns the map into the request parameter; the answer arrives in newDatas.
        splashPresent.login(ParamUtil.getParam(map));
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    @Override
    public void newDatas(ActivateBean userBean) {
        // Other screens read the user from MyApplication.userBean; TargetCardActivity, for
        // example, builds image URLs from its base URL. So it is set before any navigation starts.
        MyApplication.userBean = userBean;
        // userId is concatenated with "" so it is stored as a string.
        SharedPreferenceHelper.saveUserID(this, userBean.getUserId() + "");
        // A flag of 0 means no agreement has been recorded yet. Once it is 1, launches go straight
        // to the step-switch branch at the end.
        if (SharedPreferenceHelper.getDialog() == 0) {
            // Only these six channel ids get the agreement dialog; every other channel saves the
            // flag as 1 at once and skips it.
            if (ChatApi.channelid.equals("5005") || (ChatApi.channelid.equals("5006")) || ChatApi.channelid.equals("5007") ||
                    ChatApi.channelid.equals("5013") || (ChatApi.channelid.equals("5010")) || (ChatApi.channelid.equals("5001"))) {
                // The dialog is shown whatever the step switch, and navigation waits for one of
                // its buttons.
                if (userBean.getStepSwitch() == 0) {
                    showAgreementDialog();
                } else {
                    if (userBean.getStepSwitch() == 0) {
                        //广告模式为0，首页插屏不展示
                        getWindow().getDecorView().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                goToMainActivity();
                            }
                        }, 1 * 1000);
                    } else {
                        showAgreementDialog();
                    }
                }
            } else {
                // Saving 1 here means these channels never reach the channel check again.
                SharedPreferenceHelper.saveDialog(this, 1);
                // Step switch 0 goes to MainActivity after a one-second delay; any other value
                // requests the splash ad config.
                if (userBean.getStepSwitch() == 0) {
                    //广告模式为0，首页插屏不展示
                    getWindow().getDecorView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            goToMainActivity();
                        }
                    }, 1 * 1000);
                } else {
                    getAdvertising(userBean.getUserId() + "");
                }
            }
        } else {
            // Same step-switch choice as for channels without the dialog.
            if (userBean.getStepSwitch() == 0) {
                //广告模式为0，首页插屏不展示
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        goToMainActivity();
                    }
                }, 1 * 1000);
            } else {
                getAdvertising(userBean.getUserId() + "");
            }
        }
    }

    /**
     * finish removes the splash, so Back from MainActivity does not return here.
     */
    private void goToMainActivity() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }


    /**
     * Builds a full-screen, non-cancelable dialog whose text turns the first and last 《…》 pairs
     * into red, tappable links. They open the user agreement and privacy policy pages in assets.
     */
    private void showAgreementDialog() {
        final Dialog agreementDialog = new Dialog(mActivity, R.style.HelpDialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService(mActivity.LAYOUT_INFLATER_SERVICE);
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.set_gold_alert_item2, null);
        agreementDialog.setContentView(layout);
        TextView contentTv = agreementDialog.findViewById(R.id.content_tv);
        SpannableString spanableInfo = new SpannableString(contentTv.getText().toString());
        // The layout text must contain 《 and 》, since indexOf returns -1 otherwise and setSpan
        // rejects a negative start. The end is +1 because span ends are exclusive. In 请阅读《用户协议》, 《
        // is at 3 and 》 at 8, so the span covers 3 to 9, brackets included.
        spanableInfo.setSpan(new ForegroundColorSpan(Color.RED), contentTv.getText().toString().indexOf("《"),
                contentTv.getText().toString().indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), CommonWebViewActivity.class);
                intent.putExtra("url", "file:///android_asset/" + "user_agreement.html");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // The clickable span covers exactly the range coloured red above.
        spanableInfo.setSpan(userAgreementSpan, contentTv.getText().toString().indexOf("《"),
                contentTv.getText().toString().indexOf("》") + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // lastIndexOf picks the final pair; with only one pair in the text, both links fall on the
        // same range.
        spanableInfo.setSpan(new ForegroundColorSpan(Color.RED), contentTv.getText().toString().lastIndexOf("《"),
                contentTv.getText().toString().lastIndexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), CommonWebViewActivity.class);
                // Channel 5010 gets a different privacy page; the title is the same in both
                // branches.
                if (ChatApi.channelid.equals("5010")) {
                    intent.putExtra("url", "file:///android_asset/" + "agree_private.html");
                    intent.putExtra("title", "隐私政策");
                } else {
                    intent.putExtra("url", "file:///android_asset/" + "agree_private2.html");
                    intent.putExtra("title", "隐私政策");
                }
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spanableInfo.setSpan(privacyPolicySpan, contentTv.getText().toString().lastIndexOf("《"),
                contentTv.getText().toString().lastIndexOf("》") + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A transparent highlight keeps a tapped link from showing a coloured background.
        contentTv.setHighlightColor(getResources().getColor(R.color.transparency));
        contentTv.setText(spanableInfo);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        TextView contentTv1 = agreementDialog.findViewById(R.id.content_tv1);
        // The extra text is shown only for channel 5010; otherwise it keeps the layout's
        // visibility.
        if (ChatApi.channelid.equals("5010")) {
            contentTv1.setVisibility(View.VISIBLE);
        }
        agreementDialog.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining closes the splash without saving the flag, so the dialog comes back on
                // the next launch.
                finish();
                agreementDialog.dismiss();
            }
        });

        agreementDialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is saved before the delay, so the dialog is not shown again even if the
                // activity is closed during the three seconds.
                SharedPreferenceHelper.saveDialog(SplashActivity.this, 1);
                // Opens MainActivity three seconds after accepting, without requesting any ad
                // config.
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        finish();
                    }
                }, 3 * 1000);
                agreementDialog.dismiss();
            }
        });
        Window dialogWindow = agreementDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // MATCH_PARENT with a transparent background lets the inflated layout fill the screen and
        // draw its own backdrop.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches cannot dismiss it, so only the two buttons close the
        // dialog.
        agreementDialog.setCancelable(false);
        agreementDialog.setCanceledOnTouchOutside(false);// 设置点击屏幕Dialog不消失
        agreementDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back keeps its default handling, Home is consumed by returning true, and other keys pass
        // to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || keyCode == KeyEvent.KEYCODE_HOME) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return super.onKeyDown(keyCode, event);
            } else {
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Guards against a call before initData has created the QQ splash.
        if (qqSplash == null) {
            return;
        }
        // canJump follows the activity state: false while paused, true while resumed.
        qqSplash.canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (qqSplash == null) {
            return;
        }
        qqSplash.canJump = true;
    }


    /**
     * Asks for the ad config of place 1 and routes by its platform. 0 waits one second and then
     * opens MainActivity, 1 creates a PangolinSplash in the container, and 2 starts the QQ splash;
     * any other value starts nothing here.
     */
    private void getAdvertising(String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("adPlaceId", 1);
        map.put("userId", userId);
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                //请求失败，直接进入主界面
                goToMainActivity();
            }

            @Override
            public void onNext(AdvertisingBean bean) {
                if (bean.getAdPlatform() == 0) {
                    getWindow().getDecorView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            goToMainActivity();
                        }
                    }, 1 * 1000);
                } else if (bean.getAdPlatform() == 1) {
                    // The instance is not stored; its constructor is handed the activity and the
                    // container.
                    new PangolinSplash(SplashActivity.this, mSplashContainer);
                } else if (bean.getAdPlatform() == 2) {
                    qqSplash.starte();

                }
            }
        });
    }
}

/*
 * Runs the quiz screen: it loads the user's coin and energy status, starts a question round and
 * then claims rewards, some of them only after a rewarded video ad. Requests go out through
 * AnswerPresentImpl, GoldDoublePresentImpl and HttpData, and results come back through the view
 * callbacks and EventBus events. Almost every result calls getAnswer again, so the balance, energy
 * and red-packet state are redrawn after each step. mType is the shared state linking a tap to the
 * claim that runs once an ad closes, and both ad listeners read it in the same way.
 */
package com.weldeza.exercise.interfaces.task;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lwang.library.LuckyPanelView;
import com.weldeza.exercise.R;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.base.BaseView;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.AdvertisingBean;
import com.weldeza.exercise.bean.AnswerBean;
import com.weldeza.exercise.bean.AnswerResultBean;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.QuestionsBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.event.AnswerFinishEvent;
import com.weldeza.exercise.event.ExceptionEvent;
import com.weldeza.exercise.mvp.task.present.AnswerPresentImpl;
import com.weldeza.exercise.mvp.task.present.GoldDoublePresentImpl;
import com.weldeza.exercise.mvp.task.view.AnswerView;
import com.weldeza.exercise.netdata.httpdata.HttpData;
import com.weldeza.exercise.pangolin.PangolinIncentiveVideo;
import com.weldeza.exercise.qqunion.QQIncentiveVideo;
import com.weldeza.exercise.utils.PollingUtil;
import com.weldeza.exercise.utils.Utils;
import com.xutli.cn.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class InterestingAnswerActivity extends BaseActivity implements AnswerView, BaseView<GoldBean> {
    @BindView(R.id.interesting_answer_bg)
    public ImageView mBackground;
    @BindView(R.id.balance)
    TextView mBalance;
    @BindView(R.id.energy_value)
    TextView mEnergyValue;
    @BindView(R.id.answer_red_package)
    ImageView mRedPackage;
    AnswerPresentImpl answerPresent;
    GoldDoublePresentImpl goldDoublePresent;
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.explain_tv)
    TextView explain_tv;
    @BindView(R.id.explain)
    TextView explain;
    @BindView(R.id.interesting_answer_iv)
    ImageView interesting_answer_iv;
    @BindView(R.id.answer_head)
    ImageView mHeadIv;
    Dialog coinOrEnergyDialog;
    /**
     * Questions of the current round. onAnswerFinishEvent compares its size with the
     * correct-answer count to choose the full-marks result.
     */
    List<QuestionsBean.QuestionsListBean> listBeans = new ArrayList<>();
    // 广告关闭后要执行的领取操作类型
    private int mType;
    PangolinIncentiveVideo pangolinIncentiveVideo;
    QQIncentiveVideo qqIncentiveVideo;
    PollingUtil pollingUtil;
    AnswerBean answerBean;
    /**
     * Copy of the last status flag, written in newDatas(AnswerBean).
     */
    private int isAnswerReward;
    ObjectAnimator animator;
    /**
     * Reward shown in the coin dialog. Its getCoin is read when a mType 4 ad closes, to submit
     * that amount for doubling.
     */
    GoldBean goldBean;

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
    protected void initData() {
        // Registered here and unregistered in onDestroy. While registered, ExceptionEvent and
        // AnswerFinishEvent reach this activity on the main thread.
        EventBus.getDefault().register(this);
        mTitle.setText("趣味答题");
        // The handler runs on the main looper, so the polled runnable can touch mRedPackage
        // directly.
        pollingUtil = new PollingUtil(new Handler(getMainLooper()));
        answerPresent = new AnswerPresentImpl(InterestingAnswerActivity.this, this);
        goldDoublePresent = new GoldDoublePresentImpl(this);
        // First status fetch. The result arrives in newDatas(AnswerBean).
        getAnswer();
        // The avatar URL is the base URL joined with the avatar path. It is cropped to a circle,
        // and the default image shows while loading or on failure.
        Glide.with(InterestingAnswerActivity.this).load(MyApplication.userBean.getBaseurl()+MyApplication.userBean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.default_img).error(R.mipmap.default_img).into(mHeadIv);
        // When the ad closes, the pending claim runs by mType: 1 claims reward type 3, 2 claims
        // reward type 2, 3 refills energy with type 1, and 4 doubles the stored goldBean coins.
        // Any other mType does nothing. The claim is tied to onAdClose, and the completion and
        // error callbacks are empty.
        pangolinIncentiveVideo = new PangolinIncentiveVideo(this, "YOUR_PANGOLIN_CODE_ID", 1, new PangolinIncentiveVideo.GiftRainListener() {
            @Override
            public void onAdClose() {
                if (mType == 1) {
                    getAnswerReward(3);
                } else if (mType == 3) {
                    getAnswerPhysical(1);
                } else if (mType == 4) {
                    getSubmit(goldBean.getGetCoin());
                } else if (mType == 2) {
                    getAnswerReward(2);
                }
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {

            }
        });
        // Same dispatch as the other listener, so the claim is the same whichever platform
        // getAdvertising picks.
        qqIncentiveVideo = new QQIncentiveVideo("YOUR_QQ_POS_ID", InterestingAnswerActivity.this, new QQIncentiveVideo.GiftRainListener() {
            @Override
            public void onAdClose() {
                if (mType == 1) {
                    getAnswerReward(3);
                } else if (mType == 3) {
                    getAnswerPhysical(1);
                } else if (mType == 4) {
                    getSubmit(goldBean.getGetCoin());
                } else if (mType == 2) {
                    getAnswerReward(2);
                }
            }

            @Override
            public void onVideoComplete() {

            }
        });
    }

    /**
     * One handler for four views. The binding class wires each of them through a debouncing
     * listener.
     */
    @OnClick({R.id.start_challenge, R.id.answer_energy_layout, R.id.title_layout_back, R.id.answer_red_package})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.start_challenge:
                // The round request is sent only when Utils.isFastClick returns true; otherwise a
                // repeat-click toast shows.
                if (Utils.isFastClick()) {
                    showLoadingDialog("请稍后");
                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", SharedPreferenceHelper.getUerID(this));
                    // The result arrives in onSuccess, which ends the loading state and opens the
                    // question screen.
                    answerPresent.getAnswerData(ParamUtil.getParam(map));
                } else {
                    RxToast.info("请勿重复点击");
                }
                break;
            case R.id.answer_energy_layout:
                // The energy dialog opens only when the user's stepSwitch is 1.
                if (MyApplication.userBean.getStepSwitch() == 1) {
                    showCoinOrEnergyDialog(2, null);
                }
                break;
            case R.id.answer_red_package:
                // Taps before the first status response are ignored.
                if (answerBean == null) return;
                if (answerBean.getIsAnswerReward() == 1) {
                    mType = 1;
                    // The shake stops before the ad; the next newDatas(AnswerBean) restarts it if
                    // the flag is still 1.
                    pollingUtil.endPolling(runnable);
                    // mType 1 makes the ad close claim reward type 3.
                    getAdvertising(10);
                } else {
                    RxToast.info("次数还未达到");
                }
                break;
            case R.id.title_layout_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interesting_answer;
    }

    @Override
    public void onSuccess1(AnswerResultBean answerBean) {

    }

    @Override
    public void newDatas(GoldBean goldBean) {
        RxToast.info("领取成功");
        getAnswer();
        coinOrEnergyDialog.dismiss();
    }

    @Override
    public void newDatas(AnswerBean answerBean) {
        this.answerBean = answerBean;
        mBalance.setText(answerBean.getCoin() + "");
        mEnergyValue.setText(answerBean.getPhysical() + "");
        isAnswerReward = answerBean.getIsAnswerReward();
        if (answerBean.getIsAnswerReward() == 1) {
            pollingUtil.startPolling(runnable, 1000, false);
        } else {
            pollingUtil.endPolling(runnable);
        }
    }

    @Override
    public void onSuccess(QuestionsBean questionsBean) {
        setLoadingText("已完成");
        stopAnimation();
        listBeans.clear();
        listBeans.addAll(questionsBean.getQuestionsList());
        DialogInterestingAnswerActivity.start(this, listBeans);
    }

    @Override
    public void onSuccess2(GoldBean goldBean) {
        qqIncentiveVideo.loadAD("YOUR_QQ_POS_ID");
        pangolinIncentiveVideo.loadAd("YOUR_PANGOLIN_CODE_ID", 1);
        if (MyApplication.userBean.getStepSwitch() == 1) {
            if (mType != 2) {
                showCoinOrEnergyDialog(1, goldBean);
                this.goldBean = goldBean;
            } else {
                RxToast.info("领取成功");
            }
        }
        getAnswer();
    }

    @Override
    public void onSuccess3(BaseBean data) {
        qqIncentiveVideo.loadAD("YOUR_QQ_POS_ID");
        pangolinIncentiveVideo.loadAd("YOUR_PANGOLIN_CODE_ID", 1);
        RxToast.info("充值成功");
        getAnswer();
        coinOrEnergyDialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(ExceptionEvent exceptionEvent) {
        try {
            setLoadingText("已完成");
            stopAnimation();
        } catch (Exception e) {
        }
        RxToast.normal(exceptionEvent.getMessage());

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Polling stops so the runnable no longer animates a view of a destroyed activity.
        pollingUtil.endPolling(runnable);
    }

    /**
     * Each run builds a new tada animator on the red packet. A repeat count of 1 plays it twice
     * per run.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            animator = LuckyPanelView.tada(mRedPackage);
            animator.setRepeatCount(1);
            animator.start();
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnswerFinishEvent(AnswerFinishEvent answerFinishEvent) {
        getAnswer();
        // Full marks only when every question was right: 5 right of 5 gives result type 1, while 3
        // of 5 or 0 of 5 gives type 2.
        if (answerFinishEvent.getTrueNum().getTrueNum() == listBeans.size()) {
            showRoundResultDialog(1, answerFinishEvent.getTrueNum());
        } else {
            showRoundResultDialog(2, answerFinishEvent.getTrueNum());
        }
        // The background is reset from the bundled resource through an android.resource URI.
        String uri = "android.resource://" + this.getPackageName() + "/mipmap/interesting_answer_bg";
        Glide.with(this).load(uri).placeholder(R.mipmap.interesting_answer_bg)
                .centerCrop().into(mBackground);
        setLoadingText("已完成");
        stopAnimation();
    }

    /**
     * Type 1 shows the success layout with a spinning ray. Any other type shows the failure layout
     * with the crow sliding in. Its claim button leads to getAnswerReward either way: directly
     * with type 1, or through an ad (place 12) that claims type 2 on close.
     */
    private void showRoundResultDialog(int type, AnswerResultBean bean) {
        Dialog dialog = new Dialog(InterestingAnswerActivity.this, R.style.HelpDialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_answer_achieve_layout, null);
        dialog.setContentView(layout);
        LinearLayout contentLayout = layout.findViewById(R.id.layout1);
        ImageView crowIv = layout.findViewById(R.id.crow_iv);
        ImageView rotatingIv = layout.findViewById(R.id.dialog_animation);
        TextView dialog_name = dialog.findViewById(R.id.dialog_name);
        TextView gold_answer = dialog.findViewById(R.id.gold_answer);
        TextView text = dialog.findViewById(R.id.text);
        TextView draw_gold = dialog.findViewById(R.id.draw_gold);
        gold_answer.setText("+" + bean.getGetCoin());
        dialog_name.setText(bean.getNickName());
        if (type == 1) {
            contentLayout.setBackgroundResource(R.mipmap.answer_dialog_yes_bg);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
            animation.setInterpolator(new LinearInterpolator());
            rotatingIv.startAnimation(animation);
            text.setText("恭喜你，完成本轮答题,共答对" + bean.getTrueNum() + "题奖励积分：");
            draw_gold.setText("领取答题积分");
        } else {
            text.setText("哎呀呀，你在本轮答题中，未有回答正确题，挑战失败：");
            draw_gold.setText("领取安慰奖");
            contentLayout.setBackgroundResource(R.mipmap.answer_dialog_no_bg);
            crowIv.setVisibility(View.VISIBLE);
            TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.answer_translate);
            crowIv.startAnimation(translateAnimation);
        }
        draw_gold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mType must be set before the request. onSuccess2 reads it to decide whether to
                // offer doubling, and the ad listener reads it to choose the claim.
                if (type != 1) {
                    mType = 2;
                    getAdvertising(12);
                } else {
                    mType = 1;
                    getAnswerReward(type);
                }
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Full-screen, transparent and not cancelable, so only the claim and close buttons dismiss
        // it.
        Window dialogWindow = dialog.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);// 点击Dialog外部区域不关闭Dialog
        dialog.show();
    }

    private void showCoinOrEnergyDialog(int type, GoldBean bean) {
        // Type 1 is the coin result and needs a non-null bean. Type 2 is the energy refill and is
        // called with null, which its branch never reads.
        coinOrEnergyDialog = new Dialog(InterestingAnswerActivity.this, R.style.HelpDialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_answer_achieve2_layout, null);
        coinOrEnergyDialog.setContentView(layout);
        TextView dialog_answer_tip = coinOrEnergyDialog.findViewById(R.id.dialog_answer_tip);
        TextView dialog_title = coinOrEnergyDialog.findViewById(R.id.dialog_title);
        TextView energy_tv_1 = coinOrEnergyDialog.findViewById(R.id.energy_tv_1);
        ImageView dialog_iv = coinOrEnergyDialog.findViewById(R.id.dialog_iv);
        TextView dialog_yellow_tv = coinOrEnergyDialog.findViewById(R.id.dialog_yellow_tv);
        TextView dialog_video_tv = coinOrEnergyDialog.findViewById(R.id.dialog_video_tv);
        TextView dialog_number = coinOrEnergyDialog.findViewById(R.id.dialog_number);
        ImageView dialog_energy_iv = coinOrEnergyDialog.findViewById(R.id.dialog_energy_iv);
        if (type == 1) {
            dialog_number.setText(bean.getGetCoin() + "金币");
            dialog_iv.setImageResource(R.mipmap.dialog_answer_2times);
            dialog_title.setText("您将获得：");
            dialog_answer_tip.setVisibility(View.VISIBLE);
            energy_tv_1.setVisibility(View.GONE);
            dialog_yellow_tv.setText("确认领取金币");
            dialog_video_tv.setText("观看视频领取翻倍");
            dialog_energy_iv.setImageResource(R.mipmap.dialog_energy_icon2);
        } else {
            // The energy shown is copied from the on-screen label, which reflects the last status
            // response.
            dialog_number.setText(mEnergyValue.getText().toString());
            dialog_yellow_tv.setText("100金币充满能量槽");
            dialog_video_tv.setText("观看视频充满能量槽");
            dialog_title.setText("当前能量值：");
            dialog_iv.setImageResource(R.mipmap.dialog_recommend);
            energy_tv_1.setVisibility(View.VISIBLE);
            dialog_answer_tip.setVisibility(View.GONE);
            dialog_energy_iv.setImageResource(R.mipmap.dialog_energy_icon);
        }
        // In the coin dialog this button only closes, because the coins are already credited. In
        // the energy dialog it buys a refill with coins (type 2).
        coinOrEnergyDialog.findViewById(R.id.dialog_yellow_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    coinOrEnergyDialog.dismiss();
                } else {
                    getAnswerPhysical(2);
                }
                coinOrEnergyDialog.dismiss();
            }
        });
        // The video button sets mType before fetching the ad: 4 with place 10 doubles the coins,
        // and 3 with place 11 refills energy.
        coinOrEnergyDialog.findViewById(R.id.dialog_video_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    mType = 4;
                    getAdvertising(10);
                } else {
                    mType = 3;
                    getAdvertising(11);
                }
                coinOrEnergyDialog.dismiss();
            }
        });
        coinOrEnergyDialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coinOrEnergyDialog.dismiss();
            }
        });
        Window dialogWindow = coinOrEnergyDialog.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        coinOrEnergyDialog.setCancelable(false);
        coinOrEnergyDialog.setCanceledOnTouchOutside(false);// 点击Dialog外部区域不关闭Dialog
        coinOrEnergyDialog.show();
    }

    /**
     * Types sent: 1 for a full-marks round, 2 for the consolation prize after an ad, 3 for the red
     * packet after an ad. All results return to onSuccess2.
     */
    private void getAnswerReward(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("type", type);
        answerPresent.getAnswerReward(ParamUtil.getParam(map));
    }

    /**
     * Submits the coin amount to be doubled; the result returns to newDatas(GoldBean).
     */
    public void getSubmit(int coin) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("coin", coin);
        goldDoublePresent.getGoldDouble(ParamUtil.getParam(map));
    }

    /**
     * Type 1 follows a watched video and type 2 pays with coins; the result returns to onSuccess3.
     */
    public void getAnswerPhysical(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("type", type);
        answerPresent.getAnswerPhysical(ParamUtil.getParam(map));
    }

    /**
     * Status refresh; the result returns to newDatas(AnswerBean), which redraws the balance and
     * energy and toggles the shake.
     */
    public void getAnswer() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        answerPresent.getAnswer(ParamUtil.getParam(map));
    }

    /**
     * The server chooses the platform: 1 plays the Pangolin video and 2 the QQ one. With another
     * value or a failed request no ad plays, so no claim follows, and mType keeps its value until
     * the next tap sets it.
     */
    private void getAdvertising(int adPlaceId) {
        Map<String, Object> map = new HashMap<>();
        map.put("adPlaceId", adPlaceId);
        map.put("userId", SharedPreferenceHelper.getUerID(InterestingAnswerActivity.this));
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(AdvertisingBean advertisingBean) {
                if (advertisingBean.getAdPlatform() == 1) {
                    pangolinIncentiveVideo.starte();
                } else if (advertisingBean.getAdPlatform() == 2) {
                    qqIncentiveVideo.start();
                }
            }
        });
    }
}

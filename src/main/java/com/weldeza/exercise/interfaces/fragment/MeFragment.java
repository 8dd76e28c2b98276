/*
 * Shows the signed-in user's account summary and settings entries. When the user's step switch is
 * 1, it also rotates a banner ad in one of two frame containers. initData registers with EventBus,
 * builds the presenter and starts a refresh that runs index(), which sends the stored user id
 * through MePresentImpl; the BaseView callbacks newDatas and showLoadFailMsg both end that
 * refresh. newDatas fills the text and avatar views, records the unread feedback count and the QQ
 * number that OnClick uses, and starts the advert countdown. That countdown fetches a new ad
 * through getAdvertising each time it runs out, and onDestroy cancels it and unregisters from
 * EventBus.
 */
package com.weldeza.exercise.interfaces.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.weldeza.exercise.R;
import com.weldeza.exercise.base.BaseLazyFragment;
import com.weldeza.exercise.base.BaseView;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.AdvertisingBean;
import com.weldeza.exercise.bean.MeBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.event.FeedBackEvent;
import com.weldeza.exercise.interfaces.me.AddCodeActivity;
import com.weldeza.exercise.interfaces.me.BmiActivity;
import com.weldeza.exercise.interfaces.me.FeedBackActivity;
import com.weldeza.exercise.interfaces.me.FeedBackMsgActivity;
import com.weldeza.exercise.interfaces.me.FinanceDetailActivity;
import com.weldeza.exercise.interfaces.me.InviteFriendsActivity;
import com.weldeza.exercise.interfaces.me.TargetStepsNumberActivity;
import com.weldeza.exercise.interfaces.me.RelationActivity;
import com.weldeza.exercise.interfaces.me.SettingActivity;
import com.weldeza.exercise.interfaces.me.WithDrawActivity;
import com.weldeza.exercise.mvp.home.present.MePresentImpl;
import com.weldeza.exercise.netdata.httpdata.HttpData;
import com.weldeza.exercise.pangolin.PangolinBanner;
import com.weldeza.exercise.qqunion.QQBanner;
import com.weldeza.exercise.qqunion.QQNativeBanner;
import com.weldeza.exercise.utils.LogUtil;
import com.weldeza.exercise.utils.NumAnim;
import com.weldeza.exercise.utils.Utils;
import com.xutli.cn.RxToast;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class MeFragment extends BaseLazyFragment implements BaseView<MeBean> {
    @BindView(R.id.my_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.my_gold)
    TextView my_gold;
    @BindView(R.id.withdrawBalance)
    TextView withdrawBalance;
    @BindView(R.id.Score_points_today)
    TextView Score_points_today;
    @BindView(R.id.current_integral)
    TextView current_integral;
    @BindView(R.id.receiveCoin)
    TextView receiveCoin;
    @BindView(R.id.todayCoin)
    TextView todayCoin;
    @BindView(R.id.me_name_tv)
    TextView mName;
    @BindView(R.id.me_id_tv)
    TextView mID;
    @BindView(R.id.me_invitation_code_tv)
    TextView mCode;
    @BindView(R.id.me_picture)
    ImageView me_picture;
    @BindView(R.id.me_add_code)
    TextView mAddCode;
    /**
     * Built in initData before autoRefresh, because the refresh listener calls index(), which uses
     * it.
     */
    MePresentImpl mePresent;
    /**
     * Last loaded summary. It stays null until newDatas runs, which is why the service and BMI
     * clicks check it.
     */
    MeBean bean;
    /**
     * Measured width of mExpressContainer, recorded once layout has run in initData.
     */
    int mExpressWidth;
    /**
     * Advert countdown. startAdvertCountdown cancels any previous timer before making a new one,
     * so only one runs at a time.
     */
    CountDownTimer countDownTimer;
    @BindView(R.id.receiveCoin_layout)
    LinearLayout receiveCoin_layout;
    @BindView(R.id.audit_layout1)
    LinearLayout mAuditLayout;

    @BindView(R.id.my_invite_friends_layout)
    RelativeLayout my_invite_friends_layout;
    @BindView(R.id.my_bmi_layout)
    RelativeLayout my_bmi_layout;
    /**
     * Seconds until the next ad fetch: taken from the summary in newDatas, then set to 180 each
     * time a countdown ends.
     */
    private int advertTime;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initData() {
        // Matched by the unregister in onDestroy; onNetworkEvent receives FeedBackEvent only
        // between these two calls.
        EventBus.getDefault().register(this);
        smartRefreshLayout.setEnableHeaderTranslationContent(false);
        mePresent = new MePresentImpl(this, getActivity());
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                index();
            }
        });
        // autoRefresh fires the listener set above, so the first load goes through index() exactly
        // like a manual pull.
        smartRefreshLayout.autoRefresh();

        // Step switch 1 turns on the invite entry and the first ad request. Any other value hides
        // the invite, add-code and audit layouts and requests no ad here.
        if (MyApplication.userBean.getStepSwitch() == 1) {
            // post defers the work until after layout, so getMeasuredWidth returns the laid-out
            // width rather than 0.
            mExpressContainer.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.i(mExpressContainer.getMeasuredWidth() + "");
                    mExpressWidth = mExpressContainer.getMeasuredWidth();
                    getAdvertising(0);
                }
            });
            my_invite_friends_layout.setVisibility(View.VISIBLE);
        } else {
            my_invite_friends_layout.setVisibility(View.GONE);
            mAddCode.setVisibility(View.GONE);
            mAuditLayout.setVisibility(View.GONE);
        }

    }

    private void index() {
        // With no user there is nothing to request; finishing the refresh stops the spinner
        // started by autoRefresh or by a pull.
        if (MyApplication.userBean == null) {
            smartRefreshLayout.finishRefresh();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        // The request parameters are built by ParamUtil from the user id saved in shared
        // preferences.
        mePresent.index(ParamUtil.getParam(map));
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void newDatas(MeBean bean) {
        this.bean = bean;
        smartRefreshLayout.finishRefresh();
        mName.setText(this.bean.getNickName());
        // The ID line takes its id from MyApplication.userBean, not from the loaded summary.
        mID.setText("ID：" + MyApplication.userBean.getUserId());
        mCode.setText(this.bean.getInviteCode() + "");
        // Coin and received-coin totals animate over 1000 ms through NumAnim; the other numbers
        // are set directly.
        NumAnim.startAnim(my_gold, this.bean.getCoin(), 1000L, 0);
        withdrawBalance.setText("可提现" + this.bean.getWithdrawBalance() + "元");
        todayCoin.setText(this.bean.getTodayCoin() + "");
        NumAnim.startAnim(receiveCoin, this.bean.getReceiveCoin(), 1000L, 0);
        // This first visibility choice for mAddCode is overwritten by the step-switch check
        // further down.
        if (!TextUtils.isEmpty(this.bean.getFromInviteCode())) {
            mAddCode.setVisibility(View.GONE);
        } else {
            mAddCode.setVisibility(View.VISIBLE);
        }
        mQQNumber = bean.getQq();

        // The app-wide user keeps the latest avatar and nickname. The image URL is the user's base
        // URL followed by the avatar path, cropped to a circle, with default_img shown while
        // loading and on error.
        MyApplication.userBean.setAvatar(this.bean.getAvatar());
        MyApplication.userBean.setNickName(this.bean.getNickName());
        Glide.with(getActivity()).load(MyApplication.userBean.getBaseurl() + this.bean.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.default_img)
                .error(R.mipmap.default_img)
                .into(me_picture);
        // mUnreadCount keeps the unread feedback count for OnClick. When the count is above 0, OnClick
        // opens the message list instead of the feedback form.
        if ((mUnreadCount = this.bean.getIsRead()) > 0) {
            mRedCountTv.setVisibility(View.VISIBLE);
            mRedCountTv.setText(mUnreadCount + "");
        } else {
            mRedCountTv.setVisibility(View.GONE);
        }
        // In coin mode the add-code entry stays shown only while no inviter's code is bound.
        if (MyApplication.userBean.getStepSwitch() == 1) {
            mAddCode.setVisibility(TextUtils.isEmpty(this.bean.getFromInviteCode()) ? View.VISIBLE : View.GONE);
            mCode.setVisibility(View.VISIBLE);
        } else {
            mCode.setVisibility(View.GONE);
            mAddCode.setVisibility(View.GONE);
        }
        // A positive advertTime, or a container that already holds an ad, starts the countdown.
        // Otherwise an ad is fetched at once. With step switch 0, neither happens.
        advertTime = this.bean.getAdvertTime();
        if (MyApplication.userBean.getStepSwitch() == 1) {
            if (advertTime > 0 || mExpressContainer.getChildCount() > 0) {
                isAdvertTime = false;
                startAdvertCountdown();
            } else {
                getAdvertising(16);
                isAdvertTime = true;
            }
        }
    }

    /**
     * True right after newDatas or onFinish issues an ad fetch, and false while a countdown is
     * ticking.
     */
    private boolean isAdvertTime;

    /**
     * Cancelling first means that repeated newDatas calls never leave two timers fetching ads.
     */
    private void startAdvertCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // advertTime is in seconds: 30 gives a 30000 ms timer ticking every 1000 ms. A value of 0
        // or below gives a timer that finishes at once, so onFinish fetches an ad straight away.
        countDownTimer = new CountDownTimer(advertTime * 1000, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                isAdvertTime = false;
            }

            @Override
            public void onFinish() {
                // Reset before restarting, so the next timer runs 180 s (180000 ms) rather than
                // reusing the summary's value; ads then refresh every 180 s.
                advertTime = 180;
                startAdvertCountdown();
                isAdvertTime = true;
                getAdvertising(16);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        // Ends the refresh so the spinner also stops on failure, then shows the error's message as
        // a toast.
        smartRefreshLayout.finishRefresh();
        RxToast.normal(e.getMessage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelled so that onFinish cannot restart itself or fetch ads after the fragment is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(FeedBackEvent event) {
        // Only events whose isLand() is true reload the summary through index().
        if (event.isLand()) {
            index();
        }
    }

    /**
     * QQ number from the last summary, passed to RelationActivity as the "qq" extra.
     */
    private String mQQNumber;
    @BindView(R.id.red_count_tv)
    TextView mRedCountTv;
    /**
     * Unread feedback count from the last summary; it stays 0 until the first load.
     */
    private int mUnreadCount;

    /**
     * Every target except feedback and code copy proceeds only when Utils.isFastClick() returns
     * true. The service and BMI targets read bean, which is set only by newDatas(), so they do
     * nothing until the summary has loaded.
     */
    @OnClick({R.id.my_setting_layout, R.id.my_invite_friends_layout, R.id.withdrawBalance,
            R.id.code_copy, R.id.me_add_code, R.id.finance_detail_layout,
            R.id.my_service_layout, R.id.my_feedback_layout, R.id.my_bmi_layout, R.id.my_target_steps_layout})
    void OnClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {

            // Feedback has no fast-click check. When nothing is unread, the form is opened with
            // the count, which is 0 or below, as the "isRead" extra.
            case R.id.my_feedback_layout:
                if (mUnreadCount > 0) {
                    intent.setClass(getActivity(), FeedBackMsgActivity.class);
                } else {
                    intent.setClass(getActivity(), FeedBackActivity.class);
                    intent.putExtra("isRead", mUnreadCount);
                }
                startActivity(intent);
                break;
            case R.id.my_service_layout:
                if (!Utils.isFastClick() || bean == null) return;
                intent.setClass(getActivity(), RelationActivity.class);
                intent.putExtra("qq", mQQNumber);
                intent.putExtra("business", bean.getBusinessContacts());
                startActivity(intent);
                break;
            case R.id.me_add_code:
                if (!Utils.isFastClick()) return;
                intent.setClass(getActivity(), AddCodeActivity.class);
                startActivity(intent);

                break;
            case R.id.my_setting_layout:
                if (!Utils.isFastClick()) return;
                intent.setClass(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.my_invite_friends_layout:
                if (!Utils.isFastClick()) return;
                intent.setClass(getActivity(), InviteFriendsActivity.class);
                startActivity(intent);
                break;
            case R.id.my_bmi_layout://bmi
                if (!Utils.isFastClick() || bean == null) return;
                intent.setClass(getActivity(), BmiActivity.class);
                intent.putExtra("getSteps", bean.getSteps());
                startActivity(intent);
                break;
            case R.id.my_target_steps_layout:
                if (!Utils.isFastClick()) return;
                intent.setClass(getActivity(), TargetStepsNumberActivity.class);
                startActivity(intent);
                break;
            case R.id.withdrawBalance:
                if (!Utils.isFastClick()) return;
                intent.setClass(getActivity(), WithDrawActivity.class);
                startActivity(intent);
                break;
            case R.id.finance_detail_layout:
                if (!Utils.isFastClick()) return;
                intent.setClass(getActivity(), FinanceDetailActivity.class);
                startActivity(intent);
                break;
            // Copies the invitation code as shown on screen. If that text is empty, a toast is
            // shown and nothing reaches the clipboard.
            case R.id.code_copy:
                if (TextUtils.isEmpty(mCode.getText().toString())) {
                    RxToast.normal("暂无复制数据");
                    return;
                }
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", mCode.getText().toString()));
                RxToast.normal("复制成功");
                break;
        }
    }

    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    @BindView(R.id.express_container2)
    FrameLayout mExpressContainer2;
    /**
     * Current Pangolin banner, destroyed before either kind of new ad replaces it.
     */
    PangolinBanner pangolinBanner;
    QQBanner qqBanner;

    /**
     * Requests an ad for ad place 16 and the stored user id, then the reply's platform decides
     * which container shows it. A failed request does nothing, so any ad already shown stays in
     * place.
     */
    private void getAdvertising(int placeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("adPlaceId", 16);
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AdvertisingBean bean) {
                // Platform 1 shows a new PangolinBanner in mExpressContainer, and platform 2 shows
                // a QQNativeBanner in mExpressContainer2, each hiding the other container. Any
                // other platform value leaves both containers as they were.
                if (bean.getAdPlatform() == 1) {//穿山甲
                    if (pangolinBanner != null)
                        pangolinBanner.onDestroy();
                    mExpressContainer2.setVisibility(View.GONE);
                    mExpressContainer.setVisibility(View.VISIBLE);
                    pangolinBanner = new PangolinBanner(getActivity(), 0, mExpressContainer, "YOUR_PANGOLIN_CODE_ID");
                } else if (bean.getAdPlatform() == 2) {//qq
                    if (pangolinBanner != null)
                        pangolinBanner.onDestroy();
                    mExpressContainer.setVisibility(View.GONE);
                    mExpressContainer2.setVisibility(View.VISIBLE);
                    QQNativeBanner qqNativeBanner = new QQNativeBanner(getActivity(), mExpressContainer2);
                    qqNativeBanner.refreshAd("YOUR_QQ_AD_POS_ID");
                }
            }
        });

    }
}

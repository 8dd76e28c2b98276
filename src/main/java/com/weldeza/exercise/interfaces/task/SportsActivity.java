/*
 * Shows the user's sports page and lets them collect coins after watching a rewarded video.
 * initData wires the list and the presenter, then requests the page with getSports; the presenter
 * answers through newDatas, which redraws the figure image, the texts, the list, and up to three
 * floating coin bubbles with an optional countdown. Tapping a bubble records which one in
 * gold_type and asks the server which ad platform to use; when that platform's video closes,
 * getSportsGather claims that bubble's sportsId. Each presenter success and each countdown end
 * calls getSports again, so the page is redrawn from the server's answer.
 */
package com.weldeza.exercise.interfaces.task;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.superluo.textbannerlibrary.utils.DisplayUtils;
import com.weldeza.exercise.R;
import com.weldeza.exercise.adapter.SportsAdapter;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.AdvertisingBean;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.SportsBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.event.ExceptionEvent;
import com.weldeza.exercise.interfaces.me.InviteFriendsActivity;
import com.weldeza.exercise.mvp.task.present.SportsPresent;
import com.weldeza.exercise.mvp.task.view.SportsView;
import com.weldeza.exercise.netdata.httpdata.HttpData;
import com.weldeza.exercise.pangolin.PangolinIncentiveVideo;
import com.weldeza.exercise.qqunion.QQIncentiveVideo;
import com.weldeza.exercise.utils.AnimationUtil;
import com.xutli.cn.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class SportsActivity extends BaseActivity implements SportsView, SportsAdapter.OnItemClickListener {
    @BindView(R.id.sports_sex_iv)
    ImageView gifImageView;
    @BindView(R.id.sports_sex_iv2)
    ImageView gifImageView2;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.sports_recycler)
    RecyclerView recyclerView;
    SportsAdapter adapter;
    SportsPresent sportsPresent;
    /**
     * Sex value sent by the update dialog: 1 or 2, preset to 1 when the server reports 0.
     */
    private int sex;
    @BindViews({R.id.gold_layout_1, R.id.gold_layout_2, R.id.gold_layout_3})
    List<RelativeLayout> relativeLayouts;
    @BindViews({R.id.gold_1, R.id.gold_2, R.id.gold_3})
    List<TextView> textViews;
    @BindView(R.id.sports_calorie_tv)
    TextView sports_calorie_tv;
    PangolinIncentiveVideo pangolinIncentiveVideo;
    QQIncentiveVideo qqIncentiveVideo;

    /**
     * Which bubble (1 to 3) was tapped last; read when a rewarded video closes to pick listBeans
     * index gold_type minus one.
     */
    private int gold_type;
    /**
     * Latest apply entries from the server; bubble n claims the entry at index n minus one.
     */
    List<SportsBean.SportsApplyListBean> listBeans = new ArrayList<>();
    @BindViews({R.id.gold_time_1, R.id.gold_time_2, R.id.gold_time_3})
    List<TextView> mTimes;
    /**
     * The single countdown kept alive; newDatas cancels it before building a new one, and
     * onDestroy cancels it too.
     */
    CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sports;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy; this is what lets onNetworkEvent receive
        // ExceptionEvent posts.
        EventBus.getDefault().register(this);
        sportsPresent = new SportsPresent(this);
        adapter = new SportsAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Starts the first load; the answer comes back later through newDatas.
        getSports();
        adapter.setOnItemClickListener(this);

        //穿山甲激励视频
        pangolinIncentiveVideo = new PangolinIncentiveVideo(this, "YOUR_PANGOLIN_CODE_ID", 1,
                new PangolinIncentiveVideo.GiftRainListener() {


                    @Override
                    public void onAdClose() {
                        // gold_type 1, 2 or 3 selects listBeans index 0, 1 or 2, whose sportsId is
                        // claimed once the video closes; any other value claims nothing. For
                        // example, tapping the second bubble sets gold_type 2 and claims
                        // listBeans.get(1).
                        if (gold_type == 1) {

                            getSportsGather(listBeans.get(0).getSportsId());

                        } else if (gold_type == 2) {

                            getSportsGather(listBeans.get(1).getSportsId());

                        } else if (gold_type == 3) {

                            getSportsGather(listBeans.get(2).getSportsId());

                        }
                    }

                    // Finishing or failing the video starts no request; only closing it leads to a
                    // claim.
                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                });

        //QQ视频
        qqIncentiveVideo = new QQIncentiveVideo("YOUR_QQ_POS_ID", this, new QQIncentiveVideo.GiftRainListener() {


            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onAdClose() {
                // Same mapping as the pangolinIncentiveVideo close callback, so a claim follows a
                // close whichever platform played.
                if (gold_type == 1) {
                    getSportsGather(listBeans.get(0).getSportsId());

                } else if (gold_type == 2) {
                    getSportsGather(listBeans.get(1).getSportsId());

                } else if (gold_type == 3) {
                    getSportsGather(listBeans.get(2).getSportsId());

                }
            }


        });
    }

    @OnClick({R.id.title_layout, R.id.sports_rule, R.id.sports_invite_friends, R.id.gold_layout_1, R.id.gold_layout_2, R.id.gold_layout_3})
    void OnClick(View view) {
        // Ids are wired by the binding class. A gold bubble tap is ignored while listBeans is
        // empty; otherwise it stores the bubble number and asks for an ad instead of claiming
        // directly.
        switch (view.getId()) {
            case R.id.gold_layout_1:
                if (listBeans.size() > 0) {
                    gold_type = 1;
                    getAdvertising(21);
                }
                break;
            case R.id.gold_layout_2:
                if (listBeans.size() > 0) {
                    gold_type = 2;
                    getAdvertising(21);
                }
                break;

            case R.id.gold_layout_3:
                if (listBeans.size() > 0) {
                    gold_type = 3;
                    getAdvertising(21);
                }
                break;
            case R.id.title_layout:
                finish();
                break;
            case R.id.sports_rule:
                showRule();
                break;


            case R.id.sports_invite_friends:
                startActivity(new Intent(this, InviteFriendsActivity.class));
                break;
        }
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

    }

    @Override
    public void newDatas(SportsBean bean) {
        // Cancelling first stops a countdown from an earlier response from writing into views
        // about to be reassigned, or from firing another getSports.
        if(countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer=null;
        }
        // Both images are cleared so a figure from the previous response does not linger when this
        // one uses the other image view.
        gifImageView.setBackgroundResource(0);
        gifImageView.setImageResource(0);
        gifImageView2.setBackgroundResource(0);
        gifImageView2.setImageResource(0);
        // A sex of 0 opens the non-cancelable dialog with sex preset to 1, so pressing OK without
        // choosing sends 1.
        if (bean.getSex() == 0) {
            sex = 1;
            showUpdateSex();
        }

        // With no image path, the drawable follows sex: 1 and 2 pick the two built-in pictures,
        // and any other value leaves the view blank.
        if (TextUtils.isEmpty(bean.getSportImg())) {
            if (bean.getSex() == 1) {
                gifImageView.setBackgroundResource(R.mipmap.sports_sex);
            } else if (bean.getSex() == 2) {
                gifImageView.setBackgroundResource(R.mipmap.sports_sex_girl);
            }
        } else {

            // Sports ids 2, 3 and 4 load into the first view, centre-cropped to 57 by 180 dp
            // converted to pixels; every other id loads uncropped into the second view.
            if (((bean.getSportsId() == 4)) || (bean.getSportsId() == 3) || (bean.getSportsId() == 2)) {
                Glide.with(this)
                        .load(MyApplication.userBean.getBaseurl() + bean.getSportImg())
                        .centerCrop()
                        .override(DisplayUtils.dip2px(this, 57.0F), DisplayUtils.dip2px(this, 180.0F)).into(gifImageView);

            } else {
                Glide.with(this)
                        .load(MyApplication.userBean.getBaseurl() + bean.getSportImg()).into(gifImageView2);
                gifImageView.setBackgroundResource(0);

            }


        }


        time.setText("每日活动时间" + bean.getTime() + "\r\r\r运动完即可领取金币哦~");
        sports_calorie_tv.setText("卡路里:" + bean.getCalorie());
        adapter.loadData(bean.getSportsList());

        // Clearing then adding replaces the list that the ad close callbacks index into, so they
        // read the latest response.
        listBeans.clear();
        listBeans.addAll(bean.getSportsApplyList());
        // All bubbles start hidden; only those with an apply entry are shown again below.
        relativeLayouts.get(0).setVisibility(View.GONE);
        relativeLayouts.get(1).setVisibility(View.GONE);
        relativeLayouts.get(2).setVisibility(View.GONE);
        if (bean.getSportsApplyList().size() > 0) {
            for (int i = 0; i < bean.getSportsApplyList().size(); i++) {
                // With more than three entries the method returns on the first pass, leaving every
                // bubble hidden and no countdown started, since there are only three bubble slots.
                if (bean.getSportsApplyList().size() > 3) {
                    return;
                }
                relativeLayouts.get(i).setVisibility(View.VISIBLE);
                AnimationUtil.floatAnim(relativeLayouts.get(i), 100);
                textViews.get(i).setText("" + bean.getSportsApplyList().get(i).getCoin());

                // Status 2 shows a countdown of getTime() seconds, and the page reloads when it
                // ends. The remaining milliseconds are truncated to whole seconds, so 90 seconds
                // left shows as 01:30. Each status-2 entry replaces countDownTimer, so only the
                // last one built is started.
                if (bean.getSportsApplyList().get(i).getStatus() == 2) {
                    mTimes.get(i).setVisibility(View.VISIBLE);
                    // A final copy of i is needed for the anonymous timer to capture the bubble
                    // index.
                    int finalI = i;
                    countDownTimer = new CountDownTimer(bean.getSportsApplyList().get(i).getTime() * 1000, 1000) {
                        @Override
                        public void onTick(long l) {
                            mTimes.get(finalI).setText(convertSecToTimeString(l / 1000));
                        }

                        @Override
                        public void onFinish() {
                            getSports();
                        }
                    };


                } else {
                    mTimes.get(i).setVisibility(View.GONE);
                }
            }

        }
        // Started only after the loop, so the timer that runs is the last one assigned.
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }


    /**
     * Each presenter success reloads the whole page rather than patching it locally.
     */
    @Override
    public void onSuccess(BaseBean bean) {
        getSports();
    }

    @Override
    public void onSuccess1(BaseBean bean) {
        getSports();
    }

    @Override
    public void onSuccess2(GoldBean bean) {
        // Confirms the coin claim with a toast, then reloads so the claimed bubble is redrawn from
        // the server's data.
        RxToast.info("领取成功");
        getSports();
    }

    /**
     * Builds a full-screen transparent dialog in which the two choices toggle the sex field and
     * swap their highlight. OK posts userId and sex to the presenter and closes the dialog. Back
     * and outside taps are disabled, so OK is the only way out.
     */
    private void showUpdateSex() {

        final Dialog dialog = new Dialog(SportsActivity.this, R.style.HelpDialog);
        RelativeLayout view = (RelativeLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_sports_update_sex_layout, null);
        dialog.setContentView(view);
        final TextView item_man_tv = dialog.findViewById(R.id.item_man_tv);
        final TextView item_girl_tv = dialog.findViewById(R.id.item_girl_tv);
        item_man_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex = 1;
                item_man_tv.setBackgroundResource(R.drawable.shape_item_bule);
                item_man_tv.setTextColor(getResources().getColor(R.color.white));

                item_girl_tv.setBackgroundResource(R.drawable.shape_white_gray);
                item_girl_tv.setTextColor(Color.parseColor("#0088FF"));
            }
        });
        item_girl_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex = 2;
                item_girl_tv.setBackgroundResource(R.drawable.shape_item_bule);
                item_girl_tv.setTextColor(getResources().getColor(R.color.white));

                item_man_tv.setBackgroundResource(R.drawable.shape_white_gray);
                item_man_tv.setTextColor(Color.parseColor("#0088FF"));
            }
        });

        View item_ok = dialog.findViewById(R.id.item_ok);
        item_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Map<String, Object> map = new HashMap<>();
                map.put("userId", SharedPreferenceHelper.getUerID(SportsActivity.this));
                map.put("sex", sex);
                sportsPresent.getUpdateSex(ParamUtil.getParam(map));
                dialog.dismiss();


            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Shows the rules full screen. Back and outside taps are disabled, so a tap anywhere on the
     * inflated root is what dismisses it.
     */
    private void showRule() {
        final Dialog dialog = new Dialog(SportsActivity.this, R.style.HelpDialog);
        RelativeLayout view = (RelativeLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_sports_rule_layout, null);
        dialog.setContentView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 将秒数转换成 "分:秒" 字符串，整小时部分不显示
     *
     * @param second
     * @return
     */
    public static String convertSecToTimeString(long second) {

        // Whole hours lead when there are any. For example, 3725 s is shown as "1:02:05", 125 s
        // as "02:05".
        long hours = second / 3600;
        // Minutes and seconds come from the remainder after whole hours, so both stay below 60.
        long left = second % 3600;
        long minutes = left / 60;
        long seconds = left % 60;
        return hours > 0 ? String.format("%d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);


    }

    /**
     * Runs on the main thread because it touches the UI; shows the error text and clears any
     * loading dialog left open by a failed request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(ExceptionEvent event) {
        RxToast.info(event.getMessage());
        dismissLoadingDialog();
    }

    /**
     * Every request carries the stored user id, wrapped by ParamUtil.getParam before it reaches
     * the presenter.
     */
    private void getSports() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        sportsPresent.getSports(ParamUtil.getParam(map));
    }

    /**
     * Applies for the given sports id; called with the list position from onItemClick.
     */
    private void getSportsApply(int sportsId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("sportsId", sportsId);
        sportsPresent.getSportsApply(ParamUtil.getParam(map));
    }

    /**
     * Claims the coins of one apply entry; called only from the rewarded video close callbacks.
     */
    private void getSportsGather(int sportsId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("sportsId", sportsId);
        sportsPresent.getSportsGather(ParamUtil.getParam(map));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling keeps a running countdown from calling getSports after the page is gone.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

    /**
     * Asks the server which ad platform serves this place. 1 plays pangolinIncentiveVideo and 2
     * plays qqIncentiveVideo; any other value, or an error, plays nothing, so no claim follows.
     */
    private void getAdvertising(int adPlaceId) {
        Map<String, Object> params = new HashMap<>();
        params.put("adPlaceId", adPlaceId);
        params.put("userId", SharedPreferenceHelper.getUerID(this));
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(params),
                new Observer<AdvertisingBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AdvertisingBean bean) {
                        if (bean.getAdPlatform() == 1) {
                            pangolinIncentiveVideo.starte();
                        } else if (bean.getAdPlatform() == 2) {
                            qqIncentiveVideo.start();
                        }
                    }
                });
    }

    /**
     * The adapter position is passed straight through as the sportsId of the apply request.
     */
    @Override
    public void onItemClick(int position) {
        getSportsApply(position);
    }
}

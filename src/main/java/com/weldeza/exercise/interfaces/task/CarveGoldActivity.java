/*
 * Scratch-card screen that shows up to five user avatars in fixed slots along with the user's coin
 * count. Tapping a slot asks the server which ad platform to use and plays a rewarded video on
 * that platform. When the ad closes, the screen claims coins for the chosen user, shows the amount
 * in a dialog and reloads the board. The field uid carries the tapped slot's user from the click
 * to the ad-close callback, and list maps slot index to user. The video players are created only
 * when the user bean's step switch equals 1.
 */
package com.weldeza.exercise.interfaces.task;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.weldeza.exercise.R;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.AdvertisingBean;
import com.weldeza.exercise.bean.CarveBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.netdata.httpdata.HttpData;
import com.weldeza.exercise.pangolin.PangolinIncentiveVideo;
import com.weldeza.exercise.qqunion.QQIncentiveVideo;
import com.xutli.cn.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * 刮刮乐
 **/
public class CarveGoldActivity extends BaseActivity {
    /**
     * Slots in fixed order one to five; slot i shows the entry list.get(i).
     */
    @BindViews({R.id.carve_one_layout, R.id.carve_two_layout, R.id.carve_three_layout,
            R.id.carve_four_layout, R.id.carve_five_layout})
    List<LinearLayout> linearLayouts;
    @BindViews({R.id.carve_one_iv, R.id.carve_two_iv, R.id.carve_three_iv,
            R.id.carve_four_iv, R.id.carve_five_iv})
    List<ImageView> imageViews;
    @BindView(R.id.title_iv_right)
    TextView title_iv_right;
    /**
     * Refilled on every successful load, so position i always matches slot i of the latest
     * response.
     */
    List<CarveBean.CarveUserBean> list;
    PangolinIncentiveVideo pangolinIncentiveVideo;
    QQIncentiveVideo qqIncentiveVideo;
    /**
     * Set by a slot tap and read when an ad closes; it stays 0 until a slot has been tapped.
     */
    private int uid = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_carve_gold;
    }

    @Override
    protected void initData() {
        getCarveGold();
        list = new ArrayList<>();
        //初始化激励视频
        if (MyApplication.userBean.getStepSwitch() == 1) {
            pangolinIncentiveVideo = new PangolinIncentiveVideo(CarveGoldActivity.this, "YOUR_PANGOLIN_CODE_ID", 1, new PangolinIncentiveVideo.GiftRainListener() {
                @Override
                public void onAdClose() {
                    // The reward request is sent only when the ad closes. It uses whichever uid
                    // the most recent tap stored.
                    getAddCarve(uid + "");
                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onVideoError() {

                }
            });
            qqIncentiveVideo = new QQIncentiveVideo("YOUR_QQ_AD_POS_ID", CarveGoldActivity.this, new QQIncentiveVideo.GiftRainListener() {
                @Override
                public void onAdClose() {
                    getAddCarve(uid + "");
                }

                @Override
                public void onVideoComplete() {

                }
            });
        }
    }

    private void getCarveGold() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        HttpData.getInstance().getCarveGold(ParamUtil.getParam(map), new Observer<CarveBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                RxToast.info(e.getMessage());
            }

            @Override
            public void onNext(CarveBean carveBean) {
                // Each successful load preloads a fresh ad on both platforms, so the next tap has
                // one ready.
                if (pangolinIncentiveVideo != null) {
                    pangolinIncentiveVideo.loadAd("YOUR_PANGOLIN_CODE_ID", 1);
                }
                if (qqIncentiveVideo != null) {
                    qqIncentiveVideo.loadAD("YOUR_QQ_AD_POS_ID");
                }
                // 刮刮乐
                for (int i = 0; i < linearLayouts.size(); i++) {
                    linearLayouts.get(i).setVisibility(View.GONE);
                }
                if (carveBean.getCarveUserList().size() == 0) {
                    for (int i = 0; i < linearLayouts.size(); i++) {
                        linearLayouts.get(i).setVisibility(View.GONE);
                    }
                } else {
                    list.clear();
                    list.addAll(carveBean.getCarveUserList());
                    // The list must hold at most five entries, because only indexes 0 to 4 have a
                    // layout and image.
                    for (int i = 0; i < list.size(); i++) {
                        linearLayouts.get(i).setVisibility(View.VISIBLE);
                        // The avatar URL is the base URL from the user bean with the entry's
                        // avatar path appended.
                        Glide.with(CarveGoldActivity.this).load(MyApplication.userBean.getBaseurl() + list.get(i).getAvatar()).centerCrop()
                                .placeholder(R.mipmap.item_new_person_defult).into(imageViews.get(i));
                    }
                }
                title_iv_right.setText(carveBean.getCoin() + "");
            }
        });
    }

    /**
     * Each slot reads list at a fixed index. Hidden (GONE) slots receive no taps, so a tapped slot
     * always has an entry.
     */
    @OnClick({R.id.title_layout_back, R.id.carve_one_layout, R.id.carve_two_layout,
            R.id.carve_three_layout, R.id.carve_four_layout, R.id.carve_five_layout})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.carve_one_layout:
                this.uid = list.get(0).getUid();
                // All five slots request the same ad place id, so only uid differs between them.
                getAdvertising(29);
                break;
            case R.id.carve_two_layout:
                this.uid = list.get(1).getUid();
                getAdvertising(29);
                break;
            case R.id.carve_three_layout:
                this.uid = list.get(2).getUid();
                getAdvertising(29);
                break;
            case R.id.carve_four_layout:
                this.uid = list.get(3).getUid();
                getAdvertising(29);
                break;
            case R.id.carve_five_layout:
                this.uid = list.get(4).getUid();
                getAdvertising(29);
                break;
        }
    }

    /**
     * Claims the reward for the chosen user. On success it shows the coins won and reloads, which
     * refreshes both the slots and the coin count.
     */
    private void getAddCarve(String uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        HttpData.getInstance().getAddCarve(ParamUtil.getParam(map), new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                RxToast.info(e.getMessage());
            }

            @Override
            public void onNext(GoldBean goldBean) {
                showCoinsWonDialog(goldBean.getGetCoin());
                getCarveGold();
            }
        });

    }

    /**
     * Shows a full-screen dialog on a transparent background with the coin amount. Only the OK
     * button closes it, since back-press and outside-touch cancelling are turned off.
     */
    private void showCoinsWonDialog(int money) {
        final Dialog dialog = new Dialog(this, R.style.HelpDialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the size comes from the window attributes set below.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_carve_gold_layout, null);
        dialog.setContentView(layout);//为dialog设置自定义布局
        TextView item_gold = dialog.findViewById(R.id.item_gold);
        item_gold.setText(money + "");
        dialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        //透明化背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Platform 1 plays the first video player and platform 2 the second. Any other value, or a
     * null player, plays nothing, and then no reward is claimed.
     */
    private void getAdvertising(int adPlaceId) {
        Map<String, Object> map = new HashMap<>();
        map.put("adPlaceId", adPlaceId);
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                RxToast.info(e.getMessage());
            }

            @Override
            public void onNext(AdvertisingBean advertisingBean) {
                if (advertisingBean.getAdPlatform() == 1) {
                    if (pangolinIncentiveVideo != null) {
                        pangolinIncentiveVideo.starte();
                    }
                } else if (advertisingBean.getAdPlatform() == 2) {
                    if (qqIncentiveVideo != null) {
                        qqIncentiveVideo.start();
                    }
                }
            }
        });

    }
}

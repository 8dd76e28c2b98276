/*
 * Runs a timed tap game on the main thread. startRain arms two Handler chains: one drops a packet
 * every DROP_INTERVAL ms and the other counts down once per second, calling finishRain at zero.
 * The playing flag is shared by both chains and by the packet taps, so taps and drops stop as soon
 * as it is cleared. finishRain sends the count to RedPacketPresent, which answers through newDatas
 * or showLoadFailMsg, with showProgress and hideProgress around the request.
 */
package com.weldeza.exercise.interfaces.home;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeza.exercise.R;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.base.BaseView;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.interfaces.DoubleAwardActivity;
import com.weldeza.exercise.mvp.home.present.RedPacketPresent;
import com.weldeza.exercise.utils.Utils;
import com.xutli.cn.RxToast;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Red-packet rain: for GAME_SECONDS red packets fall across the screen and each tap catches one.
 * The number caught goes to getRedPacket ("num"); the coins won are shown and handed on to
 * DoubleAwardActivity, which offers to double them. The next rain comes after the backend's
 * cool-down (HomeBean.lastRedPacketTime), so the start button stays hidden after a paid rain.
 */
public class RedPacketActivity extends BaseActivity implements BaseView<GoldBean> {
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.red_packet_layout)
    FrameLayout mRainLayout;
    @BindView(R.id.red_packet_time)
    TextView mTime;
    @BindView(R.id.red_packet_count)
    TextView mCount;
    @BindView(R.id.red_packet_start)
    TextView mStart;
    @BindView(R.id.red_packet_result)
    TextView mResult;

    private static final int GAME_SECONDS = 10;
    /**
     * A new packet starts falling every DROP_INTERVAL ms and takes FALL_DURATION ms to cross.
     */
    private static final int DROP_INTERVAL = 400;
    private static final int FALL_DURATION = 2500;

    RedPacketPresent redPacketPresent;
    /**
     * Bound to the main looper, so every runnable below may touch views directly. onDestroy
     * empties it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private int secondsLeft;
    private int caught;
    private boolean playing;

    /**
     * Re-posts itself until playing is cleared. At 400 ms per drop over a 10 s rain, this gives
     * about 25 packets (0, 400 … 9600 ms).
     */
    private final Runnable dropRunnable = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            dropPacket();
            mHandler.postDelayed(this, DROP_INTERVAL);
        }
    };

    /**
     * Runs for the first time 1000 ms after startRain. The label then walks 9s, 8s … 0s, and
     * finishRain runs on the tenth tick.
     */
    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            mTime.setText(secondsLeft + "s");
            if (secondsLeft > 0) {
                mHandler.postDelayed(this, 1000);
            } else {
                finishRain();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet;
    }

    @Override
    protected void initData() {
        mTitle.setText("红包雨");
        redPacketPresent = new RedPacketPresent(this);
        mTime.setText(GAME_SECONDS + "s");
        mCount.setText("0");
    }

    @OnClick({R.id.title_layout_back, R.id.red_packet_start})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.red_packet_start:
                // Returns early unless Utils.isFastClick approves. startRain also hides the start
                // view at once, so a running rain cannot be started a second time.
                if (!Utils.isFastClick()) return;
                startRain();
                break;
        }
    }

    /**
     * Resets the count and clock before posting. The first packet drops at once, while the first
     * tick waits a full second.
     */
    private void startRain() {
        playing = true;
        caught = 0;
        secondsLeft = GAME_SECONDS;
        mCount.setText("0");
        mTime.setText(secondsLeft + "s");
        mStart.setVisibility(View.GONE);
        mResult.setVisibility(View.GONE);
        mHandler.post(dropRunnable);
        mHandler.postDelayed(tickRunnable, 1000);
    }

    private void dropPacket() {
        final ImageView packet = new ImageView(this);
        packet.setImageResource(R.mipmap.icon_red_envelope);
        int size = dp2px(this, 56);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        // Keeps each packet inside the layout width. The floor of 1 keeps nextInt's bound positive
        // when the layout is narrower than a packet or not yet measured, and then every packet
        // lands at margin 0.
        int room = Math.max(mRainLayout.getWidth() - size, 1);
        params.leftMargin = random.nextInt(room);
        packet.setTranslationY(-size);
        mRainLayout.addView(packet, params);
        packet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!playing) return;
                caught++;
                mCount.setText(caught + "");
                mRainLayout.removeView(packet);
            }
        });
        // Moves the packet from one packet height above the top down to the layout height at
        // constant speed. For example, with a 1000 px layout and a 168 px packet, it covers 1168
        // px in 2500 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(packet, "translationY", -size, Math.max(mRainLayout.getHeight(), size));
        animator.setDuration(FALL_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        // Gone once it has fallen through.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRainLayout.removeView(packet);
            }
        }, FALL_DURATION);
    }

    /**
     * Ends the rain and reports the packets caught.
     */
    private void finishRain() {
        playing = false;
        mHandler.removeCallbacks(dropRunnable);
        // Clears packets still on screen. Their pending removal runnables then find nothing to
        // remove.
        mRainLayout.removeAllViews();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        // The caught count is the only score sent; the coin amount comes back from the server in
        // GoldBean.
        map.put("num", caught);
        redPacketPresent.getRedPacket(ParamUtil.getParam(map));
    }

    @Override
    public void newDatas(GoldBean bean) {
        mResult.setText("+" + bean.getGetCoin() + "金币");
        mResult.setVisibility(View.VISIBLE);
        DoubleAwardActivity.start(bean, this, "红包雨", "1");
    }

    @Override
    public void showLoadFailMsg(Throwable t) {
        // A refusal (none caught, or the rain not ready yet) is shown and the rain can be retried.
        RxToast.normal(t.getMessage());
        mStart.setVisibility(View.VISIBLE);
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
    protected void onDestroy() {
        playing = false;
        // Drops pending drops, ticks and packet removals together, so none of them runs after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

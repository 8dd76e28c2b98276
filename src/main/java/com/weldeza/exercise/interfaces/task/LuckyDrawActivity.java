/*
 * Runs the wheel screen. initData puts the eight prize cells into prizeViews and asks the
 * presenter for the wheel state, which comes back through newDatas. A start tap sets spinning and
 * requests a spin. onSuccess stores the result and posts spinRunnable, which moves the highlight
 * one cell per tick on the main-thread handler until stepsLeft reaches zero. spinEnd then opens
 * DoubleAwardActivity with the winnings and reloads the state. The extra button goes through
 * onSuccess1 in the same way, without a spin. Every request carries only the stored user id.
 */
package com.weldeza.exercise.interfaces.task;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeza.exercise.R;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.bean.DialBeginBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.LuckyBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.interfaces.DoubleAwardActivity;
import com.weldeza.exercise.mvp.task.present.LuckyDrawPresentImpl;
import com.weldeza.exercise.mvp.task.view.LuckyDrawView;
import com.weldeza.exercise.utils.Utils;
import com.xutli.cn.RxToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lucky wheel (幸运大转盘): eight prizes around a start button. getLucky loads the prizes and
 * today's spins, getLuckyData spins (the server picks and pays the prize, the highlight then runs
 * round the wheel and stops on it), getLuckyExtra claims the extra reward for enough spins in a
 * day.
 */
public class LuckyDrawActivity extends BaseActivity implements LuckyDrawView {
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.lucky_prize_0)
    TextView mPrize0;
    @BindView(R.id.lucky_prize_1)
    TextView mPrize1;
    @BindView(R.id.lucky_prize_2)
    TextView mPrize2;
    @BindView(R.id.lucky_prize_3)
    TextView mPrize3;
    @BindView(R.id.lucky_prize_4)
    TextView mPrize4;
    @BindView(R.id.lucky_prize_5)
    TextView mPrize5;
    @BindView(R.id.lucky_prize_6)
    TextView mPrize6;
    @BindView(R.id.lucky_prize_7)
    TextView mPrize7;
    @BindView(R.id.lucky_start)
    TextView mStart;
    @BindView(R.id.lucky_times)
    TextView mTimes;
    @BindView(R.id.lucky_extra_tv)
    TextView mExtraTv;
    @BindView(R.id.lucky_extra_btn)
    TextView mExtraBtn;

    /**
     * The prize cells clockwise from the top left, in the order of LuckyBean's prize list.
     */
    TextView[] prizeViews;
    /**
     * Created in initData with this activity as both context and view. Its results therefore come
     * back to newDatas, onSuccess, onSuccess1 and showLoadFailMsg.
     */
    LuckyDrawPresentImpl luckyDrawPresent;
    /**
     * Bound to the main looper so spinRunnable changes views on the UI thread. onDestroy clears
     * its queue.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True from the start tap until spinEnd or any failed request. While it is set, another spin
     * cannot be requested.
     */
    private boolean spinning;
    /**
     * Index of the highlighted cell, starting at 0. It is kept between spins, so the next spin
     * counts its steps from where the last one stopped.
     */
    private int current;
    /**
     * Ticks still to run in the current spin. Each tick moves the highlight one cell.
     */
    private int stepsLeft;
    private DialBeginBean result;

    private final Runnable spinRunnable = new Runnable() {
        @Override
        public void run() {
            // Wraps from the last cell back to 0.
            current = (current + 1) % prizeViews.length;
            highlight(current);
            stepsLeft--;
            // While more than one round (8 steps) remains, the delay is 60 ms. After that it is 60
            // + (8 - stepsLeft) * 30: 60 ms with 8 left, up to 270 ms with 1 left.
            if (stepsLeft > 0) {
                // Slows down over the last round.
                mHandler.postDelayed(this, stepsLeft > prizeViews.length ? 60 : 60 + (prizeViews.length - stepsLeft) * 30);
            } else {
                // stepsLeft reaches 0 on the tick that lands on the won cell.
                spinEnd();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lucky_draw;
    }

    @Override
    protected void initData() {
        mTitle.setText("幸运大转盘");
        // newDatas fills the cells by list index and onSuccess stops on getIndex() mod 8, so this
        // order decides which cell shows and wins which prize.
        prizeViews = new TextView[]{mPrize0, mPrize1, mPrize2, mPrize3, mPrize4, mPrize5, mPrize6, mPrize7};
        luckyDrawPresent = new LuckyDrawPresentImpl(this, this);
        getLucky();
    }

    private void getLucky() {
        luckyDrawPresent.getLucky(ParamUtil.getParam(userMap()));
    }

    private Map<String, Object> userMap() {
        Map<String, Object> map = new HashMap<>();
        // Every request sends just the user id read from shared preferences.
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        return map;
    }

    @OnClick({R.id.title_layout_back, R.id.lucky_start, R.id.lucky_extra_btn})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.lucky_start:
                // Taps are also ignored while spinning is set. Setting it before the request also
                // blocks a second tap during the network round trip.
                if (!Utils.isFastClick() || spinning) return;
                spinning = true;
                luckyDrawPresent.getLuckyData(ParamUtil.getParam(userMap()));
                break;
            case R.id.lucky_extra_btn:
                // No spinning check here, so the extra reward can be requested while the wheel is
                // turning.
                if (!Utils.isFastClick()) return;
                luckyDrawPresent.getLuckyExtra(ParamUtil.getParam(userMap()));
                break;
        }
    }

    @Override
    public void newDatas(LuckyBean bean) {
        List<LuckyBean.PrizeListBean> prizes = bean.getPrizeList();
        // Cells are filled only while both the array and the list have entries. A null or short
        // list leaves the remaining cells with their old text, and entries past eight are ignored.
        for (int i = 0; i < prizeViews.length && prizes != null && i < prizes.size(); i++) {
            prizeViews[i].setText(prizes.get(i).getTitle());
        }
        mTimes.setText("今日剩余" + bean.getTimes() + "次");
        mStart.setText("抽奖\n剩余" + bean.getTimes() + "次");
        // A value of 2 shows the claimed text and the grey button. Any other value shows the draw
        // count; only 1 also turns the button yellow.
        if (bean.getIsExtra() == 2) {
            mExtraTv.setText("今日额外奖励已领取");
            mExtraBtn.setText("已领取");
            mExtraBtn.setBackgroundResource(R.drawable.shape_home_no_bule);
        } else {
            mExtraTv.setText("今日已抽" + bean.getDrawNum() + "/" + bean.getExtraNum() + "次，抽满可领额外奖励");
            mExtraBtn.setText("领取");
            mExtraBtn.setBackgroundResource(bean.getIsExtra() == 1 ? R.drawable.shape_yellow_btn : R.drawable.shape_home_no_bule);
        }
    }

    /**
     * The spin is already paid; the highlight makes two rounds and stops on the prize won.
     */
    @Override
    public void onSuccess(DialBeginBean bean) {
        result = bean;
        int target = bean.getIndex() % prizeViews.length;
        // Worked example: with current 3 and index 6, steps = 16 + (6 - 3 + 8) % 8 = 19, and (3 +
        // 19) % 8 = 6. Adding 8 keeps the remainder non-negative when the target is behind
        // current. When target equals current the wheel makes exactly two rounds.
        stepsLeft = prizeViews.length * 2 + (target - current + prizeViews.length) % prizeViews.length;
        // post rather than a direct run: the first tick comes on the next looper pass with no
        // delay.
        mHandler.post(spinRunnable);
    }

    private void spinEnd() {
        spinning = false;
        // result was set in onSuccess before the animation began, so it is present here. Its coin
        // fields are copied into the same GoldBean type the extra reward passes on.
        GoldBean goldBean = new GoldBean();
        goldBean.setGetCoin(result.getGetCoin());
        goldBean.setCoin(result.getCoin());
        goldBean.setCoinToBalance(result.getCoinToBalance());
        DoubleAwardActivity.start(goldBean, this, "幸运大转盘", "0");
        // Reloads so the remaining spins and the extra-reward progress reflect this spin.
        getLucky();
    }

    @Override
    public void onSuccess1(GoldBean bean) {
        DoubleAwardActivity.start(bean, this, "转盘额外奖励", "0");
        // Reloads so the extra button switches to its claimed state.
        getLucky();
    }

    private void highlight(int index) {
        for (int i = 0; i < prizeViews.length; i++) {
            // Every cell is reset on each call, so exactly one cell is highlighted.
            prizeViews[i].setBackgroundResource(i == index ? R.drawable.shape_yellow_btn : R.drawable.shape_white_card);
        }
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        // Clears spinning after any failed request, so start works again. The highlight stays on
        // whichever cell it last reached.
        spinning = false;
        RxToast.normal(e.getMessage());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    protected void onDestroy() {
        // Drops pending spinRunnable ticks so none touch the views after destruction. A spin cut
        // short here never reaches spinEnd.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

/*
 * Tests DoubleAwardActivity, the screen that shows a granted reward and may double it, together
 * with the backend's refusals for the home rewards. Each screen is opened the way the app opens
 * it: start() on a host activity, then the launched intent builds the screen. The bean, type and
 * codeId passed to start() decide the texts and the button's job, which is to double the reward
 * once, only confirm it, or close. Rewards are created through HttpData calls or directly on the
 * User, and coins and ledger entries are checked afterwards.
 */
package com.weldeza.exercise.home;

import android.app.Activity;
import android.view.View;

import com.weldeza.exercise.R;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.interfaces.DoubleAwardActivity;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Rewards;
import backend.User;

import static com.weldeza.exercise.TestBackend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** N2: the reward screen and its x2, and the backend's rules for the home rewards. */
@RunWith(RobolectricTestRunner.class)
public class DoubleAwardTest {
    @Before
    public void setUp() {
        // Every test starts from a reset backend with the same ad setting.
        reset().settings().setAd(5, 1);
    }

    /**
     * started() hands back the intent start() launched, so the screen sees exactly the extras
     * start() packed.
     */
    private static DoubleAwardActivity show(GoldBean bean, String type, String codeId) {
        DoubleAwardActivity.start(bean, Robolectric.setupActivity(Activity.class), type, codeId);
        return Robolectric.buildActivity(DoubleAwardActivity.class, started()).setup().get();
    }

    @Test
    public void theRewardOutlivesTheScreensRecreation() {
        login(1);
        GoldBean bean = new GoldBean();
        bean.setGetCoin(30);
        DoubleAwardActivity.start(bean, Robolectric.setupActivity(Activity.class), "签到", "1");
        // The amount still reads 30 after recreate(), so the screen must restore it from its
        // intent or saved state rather than from a field set only on first creation.
        DoubleAwardActivity screen = Robolectric.buildActivity(DoubleAwardActivity.class, started()).setup().recreate().get();
        assertEquals("30", text(screen, R.id.award_gold_numebr_tv));
    }

    @Test
    public void lotteryRewardIsDoubledOnceAfterAVideo() {
        User user = login(1);
        // The lottery call grants its coins at once; the screen only offers to double them.
        GoldBean bean = (GoldBean) call(HttpData.getInstance()::getHomeLottery, user);
        int coin = bean.getGetCoin();
        DoubleAwardActivity screen = show(bean, "抽奖金币", "1");
        assertEquals("恭喜您完成抽奖金币 获得", text(screen, R.id.award_gold_type));
        assertEquals(String.valueOf(coin), text(screen, R.id.award_gold_numebr_tv));
        // The balance is coin / 100 / 100.0 with integer division first, so 250 coins shows
        // "250≈0.02元": 250/100 is 2, and 2/100.0 is 0.02.
        assertEquals(coin + "≈" + coin / 100 / 100.0 + "元", text(screen, R.id.coinToBalance));
        assertEquals("点击领取 x2 倍", text(screen, R.id.draw_gold));

        screen.findViewById(R.id.draw_gold).performClick();
        until(() -> "领取成功".equals(toast()));
        // Doubling adds the same amount again, so the balance becomes twice the lottery grant,
        // recorded as the second ledger entry.
        assertEquals(2 * coin, user.coins());
        assertEquals("抽奖金币翻倍", user.ledger().get(1).reason);
        idle(1000);
        assertTrue(screen.isFinishing());

        // The lottery reward can be doubled only once; the backend refuses the second call.
        assertEquals("该奖励已翻倍领取", call(HttpData.getInstance()::getGoldDouble, user));
    }

    @Test
    public void signInRewardIsDoubledThroughItsOwnCall() {
        User user = login(1);
        user.grant(30, "签到");
        // Rewards.last records the sign-in grant as the user's latest reward, which is what the
        // sign-in double call acts on.
        Rewards.last(user, 30, "签到");
        GoldBean bean = new GoldBean();
        bean.setGetCoin(30);
        DoubleAwardActivity screen = show(bean, "签到", "1");
        screen.findViewById(R.id.draw_gold).performClick();
        until(() -> "领取成功".equals(toast()));
        assertEquals(60, user.coins());
        assertEquals("签到翻倍", user.ledger().get(1).reason);

        call(HttpData.getInstance()::getHomeLottery, user);
        // After a lottery reward, a sign-in double finds nothing to double.
        assertEquals("没有可翻倍的签到奖励", call(HttpData.getInstance()::getSigninDouble, user));
    }

    @Test
    public void creditedRewardAndPointsModeOnlyConfirm() {
        User user = login(1);
        GoldBean bean = (GoldBean) call(HttpData.getInstance()::getHomeLottery, user);
        // codeId "0" marks the reward as already credited, so the button only confirms and closes
        // the screen.
        DoubleAwardActivity credited = show(bean, "抽奖奖励", "0");
        assertEquals("已领取成功", text(credited, R.id.draw_gold));
        credited.findViewById(R.id.draw_gold).performClick();
        assertTrue(credited.isFinishing());

        login(0);
        // In points mode (login(0), codeId null) the screen hides the coin block and its button is
        // a plain confirm.
        DoubleAwardActivity points = show(bean, "抽奖积分", null);
        assertEquals("恭喜您完成抽奖积分", text(points, R.id.award_gold_type));
        assertEquals("确认", text(points, R.id.draw_gold));
        assertEquals(View.GONE, points.findViewById(R.id.my_gold_layout).getVisibility());
        idle(600);
        points.findViewById(R.id.draw_gold).performClick();
        assertTrue(points.isFinishing());
    }

    @Test
    public void homeRewardsRefuseWhatIsNotDue() {
        User u = login(1);
        HttpData http = HttpData.getInstance();
        // The goal is 3000 steps: 2500 falls 500 short, 3000 pays 60 coins, and a later claim the
        // same day is refused.
        assertEquals("步数不达标，还差500步", call(http::getAward, u, "steps", 2500));
        call(http::getAward, u, "steps", 3000);
        assertEquals("今日步数奖励已领取", call(http::getAward, u, "steps", 4000));
        assertEquals(60, u.coins());
        // The exchange pays one coin per ten steps, 4000 steps giving 400 and 60 + 400 = 460; at
        // 4005 only 5 new steps remain, which are worth nothing, so the backend refuses.
        call(http::getExchange, u, "steps", 4000);
        assertEquals("没有可兑换的步数，请继续走路", call(http::getExchange, u, "steps", 4005));
        assertEquals(460, u.coins());
        call(http::getRandom, u);
        // The random reward and the red-packet rain each have a cooldown after use, given in their
        // refusal texts.
        assertEquals("奖励还未准备好，请10分钟后再来", call(http::getRandom, u));
        assertEquals("没有可翻倍的奖励", call(http::getGoldDouble, u));
        call(http::getRedPacket, u, "num", 50);
        assertEquals("红包雨还未准备好，请30分钟后再来", call(http::getRedPacket, u));
    }
}

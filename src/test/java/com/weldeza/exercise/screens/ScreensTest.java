/*
 * Opens each newer screen from the control that starts it in the app and checks that it does its
 * job against the backend that TestBackend provides, all under Robolectric. Each test calls
 * reset() first, fixes the clock with at() where the outcome depends on the time of day, and logs
 * in user 1. Screens.open taps a control on a hosting activity and returns the screen as the given
 * activity class. Results are read back from view texts, the latest toast, the last started
 * intent, and the User's coin balance and ledger, so each visible effect is tied to a backend
 * change.
 */
package com.weldeza.exercise.screens;

import android.content.Intent;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.weldeza.exercise.R;
import com.weldeza.exercise.interfaces.DoubleAwardActivity;
import com.weldeza.exercise.interfaces.MainActivity;
import com.weldeza.exercise.interfaces.ShareActivity;
import com.weldeza.exercise.interfaces.home.DifferClockActivity;
import com.weldeza.exercise.interfaces.home.DifferShareActivity;
import com.weldeza.exercise.interfaces.home.RedPacketActivity;
import com.weldeza.exercise.interfaces.me.BmiActivity;
import com.weldeza.exercise.interfaces.me.FeedBackActivity;
import com.weldeza.exercise.interfaces.me.FeedBackMsgActivity;
import com.weldeza.exercise.interfaces.task.FarmActivity;
import com.weldeza.exercise.interfaces.task.LuckyDrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.LocalDate;

import backend.StubBackend;
import backend.Steps;
import backend.User;

import static com.weldeza.exercise.TestBackend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Issue 4: each new screen opened the way the app opens it (a tap on its starter, the starter's
 * intent), doing its job against the stand-in backend. Jobs an area's test drives on the same path
 * are left to it: the spin (quiz/LuckyDrawTest), sending feedback and its empty text (me/MeTest),
 * changing the check-in picture (card/DifferClockTest), the challenge's rules and records
 * (challenge/WalkChallengeTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void redPacketRainFromHomePaysThePacketsCaught() {
        reset();
        // The clock is fixed at 10:00 today so the outcome does not depend on when the test runs.
        at(LocalDate.now().atTime(10, 0));
        User user = login(1);
        RedPacketActivity rain = Screens.open(Screens.main(), R.id.red_envelope, RedPacketActivity.class);
        // animation frames follow the looper's clock instead of running ahead of it
        ShadowChoreographer.setPaused(true);
        tap(rain, R.id.red_packet_start);
        FrameLayout packets = rain.findViewById(R.id.red_packet_layout);
        // Waits until at least two packets are in the layout. Both clicks below hit child 0, which
        // works only because a caught packet is removed and the next one moves to index 0. The
        // zero count afterwards confirms this.
        until(() -> packets.getChildCount() >= 2);
        packets.getChildAt(0).performClick();
        packets.getChildAt(0).performClick();
        assertEquals(0, packets.getChildCount());
        assertEquals("2", text(rain, R.id.red_packet_count));
        // The end of the round shows up as the intent it starts, DoubleAwardActivity.
        assertEquals(DoubleAwardActivity.class.getName(), started().getComponent().getClassName());
        // Two packets at 5 coins each gives 2 × 5 = 10. The balance is exactly 10, so the user
        // started here with 0 coins.
        assertEquals(2 * 5, user.coins());
        assertEquals("红包雨", user.ledger().get(0).reason);
        assertEquals("+10金币", text(rain, R.id.red_packet_result));
    }

    @Test
    public void luckyWheelOpensFromTheTaskTab() {
        reset();
        login(1);
        LuckyDrawActivity wheel = Screens.open(Screens.main(), R.id.service_lucky_draw_layout, LuckyDrawActivity.class);
        // Passes once the wheel has loaded and shows ten spins left for today.
        until(() -> text(wheel, R.id.lucky_times).equals("今日剩余10次"));
    }

    @Test
    public void farmFromTaskTabIsSownGrownAndHarvested() {
        reset();
        at(LocalDate.now().atTime(10, 0));
        User user = login(1);
        FarmActivity farm = Screens.open(Screens.main(), R.id.service_red_envelope_farm_layout, FarmActivity.class);
        // A new user's farm starts empty, with the seed button offering today's seed. Sowing
        // without a seed is refused first.
        until(() -> "空地，播下种子吧".equals(text(farm, R.id.farm_state)));
        assertEquals("领种子", text(farm, R.id.farm_seed_btn));
        tap(farm, R.id.farm_sow_btn);
        until(() -> "没有种子了，先领取种子吧".equals(toast()));

        // Claiming the daily seed gives one seed and one prop, and the button then reads 今日已领. A
        // second claim the same day is refused with a toast.
        tap(farm, R.id.farm_seed_btn);
        until(() -> "今日已领".equals(text(farm, R.id.farm_seed_btn)));
        assertEquals("领取种子成功", toast());
        assertEquals("种子 1", text(farm, R.id.farm_seed_num));
        assertEquals("道具 1", text(farm, R.id.farm_prop_num));
        tap(farm, R.id.farm_seed_btn);
        until(() -> "今天的种子已经领过了，明天再来吧".equals(toast()));

        tap(farm, R.id.farm_sow_btn);
        until(() -> text(farm, R.id.farm_state).startsWith("果树成长中"));
        assertEquals("播种成功", toast());
        assertEquals("种子 0", text(farm, R.id.farm_seed_num));
        // Maturing at once costs 200 coins while the tree grows. Using the prop lowers the price
        // to 150, so here the prop is worth 50 coins.
        assertEquals("200金币立即成熟", text(farm, R.id.farm_mature_btn));
        tap(farm, R.id.farm_prop_btn);
        until(() -> "150金币立即成熟".equals(text(farm, R.id.farm_mature_btn)));
        assertEquals("使用道具成功", toast());
        assertTrue(text(farm, R.id.farm_time).startsWith("距离成熟 03:"));

        // The user still has 0 coins, below the 150 asked, so the first try is refused. After a
        // grant of 200 the second try succeeds and leaves 200 − 150 = 50.
        tap(farm, R.id.farm_mature_btn);
        until(() -> "金币不足".equals(toast()));
        user.grant(200, "test");
        tap(farm, R.id.farm_mature_btn);
        until(() -> "果子成熟啦".equals(text(farm, R.id.farm_state)));
        assertEquals("果树已成熟", toast());
        assertEquals(50, user.coins());
        assertEquals("收获可得500金币", text(farm, R.id.farm_time));

        // A ripe tree pays 500 at harvest, so the balance goes 50 + 500 = 550 and the plot is
        // empty again.
        tap(farm, R.id.farm_gather_btn);
        until(() -> "空地，播下种子吧".equals(text(farm, R.id.farm_state)));
        assertEquals("收获成功，获得500金币", toast());
        assertEquals(550, user.coins());
    }

    @Test
    public void bmiFromMeShowsTodaysStepsAndKeepsTheValues() {
        StubBackend backend = reset();
        at(LocalDate.now().atTime(10, 0));
        User user = login(1);
        // 4321 steps are stored under the backend's today, giving the BMI screen a known count to
        // show.
        Steps.record(user, backend.store().today(), 4321);
        MainActivity main = Screens.main();
        // The Me tab is selected and the test waits for the user ID there before tapping the BMI
        // entry on that tab.
        tap(main, R.id.ll_mine);
        until(() -> text(main, R.id.me_id_tv).equals("ID：" + user.id));
        BmiActivity bmi = Screens.open(main, R.id.my_bmi_layout, BmiActivity.class);
        assertEquals("4321", text(bmi, R.id.bmi_steps));
        assertEquals("20.8", text(bmi, R.id.bmi_value));

        ((EditText) bmi.findViewById(R.id.bmi_weight)).setText("");
        // With the weight cleared, calculating is refused with a toast naming age, height and
        // weight.
        tap(bmi, R.id.bmi_calculate);
        assertEquals("请填写年龄、身高和体重", toast());
        ((EditText) bmi.findViewById(R.id.bmi_weight)).setText("80");
        tap(bmi, R.id.bmi_calculate);
        // 80 kg at the 170 cm height checked below gives 80 / 1.70² = 80 / 2.89 ≈ 27.68, shown to
        // one place as 27.7 and labelled 偏胖.
        assertEquals("27.7", text(bmi, R.id.bmi_value));
        assertEquals("偏胖", text(bmi, R.id.bmi_state));
        // The body values are kept for the next opening.
        BmiActivity again = Robolectric.buildActivity(BmiActivity.class).setup().get();
        // The second activity is built without extras, so the 170, 80 and 27.7 it shows can only
        // come from what the first screen saved.
        assertEquals("170", text(again, R.id.bmi_height));
        assertEquals("80", text(again, R.id.bmi_weight));
        assertEquals("27.7", text(again, R.id.bmi_value));
    }

    @Test
    public void feedbackFromMeAndItsTitleIconOpensTheMessages() {
        reset();
        login(1);
        FeedBackActivity form = Screens.open(Screens.main(), R.id.my_feedback_layout, FeedBackActivity.class);
        // Only the title and the route from the right title-bar icon to FeedBackMsgActivity are
        // checked here.
        assertEquals("意见反馈", text(form, R.id.title_tv_title));
        Screens.open(form, R.id.title_iv_right, FeedBackMsgActivity.class);
    }

    @Test
    public void morningCheckInOpensItsPosterAndTheShareSheet() {
        reset();
        // 06:30 lies inside the morning window, 05:00 to 08:00 in CardApi.DIFFER_WINDOWS, so the
        // button offers an immediate check-in.
        at(LocalDate.now().atTime(6, 30));
        login(1);
        // The check-in screen is built directly. The test then waits for the greeting, so the
        // loaded data is on screen before the button is read.
        DifferClockActivity clock = Robolectric.buildActivity(DifferClockActivity.class).setup().get();
        until(() -> text(clock, R.id.differ_name).startsWith("Hi,"));
        assertEquals("立即打卡", text(clock, R.id.differ_clock));
        tap(clock, R.id.differ_clock);
        Intent intent = started();
        assertEquals(DifferShareActivity.class.getName(), intent.getComponent().getClassName());
        // The poster is built from the exact intent the check-in started, so it reads the extras
        // the check-in screen passed.
        DifferShareActivity poster = Robolectric.buildActivity(DifferShareActivity.class, intent).setup().get();
        assertEquals("早起打卡", text(poster, R.id.title_tv_title));
        assertEquals("今日早起", text(poster, R.id.differ_share_kind));
        assertEquals("testImg", poster.findViewById(R.id.differ_share_iv).getTransitionName());

        tap(poster, R.id.differ_share_btn);
        Intent share = started();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The link handed to ShareActivity has the share?code= form that CardApi.differCard builds
        // from the user's invite code.
        assertTrue(share.getStringExtra("ShareUrl").contains("share?code="));
    }
}

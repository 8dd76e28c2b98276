package com.weldeza.exercise.screens;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.exercise.R;
import com.weldeza.exercise.interfaces.DoubleAwardActivity;
import com.weldeza.exercise.interfaces.MainActivity;
import com.weldeza.exercise.interfaces.ShareActivity;
import com.weldeza.exercise.interfaces.home.DescriptionActivity;
import com.weldeza.exercise.interfaces.home.DifferChangeBgActivity;
import com.weldeza.exercise.interfaces.home.DifferClockActivity;
import com.weldeza.exercise.interfaces.home.DifferShareActivity;
import com.weldeza.exercise.interfaces.home.MyChallengeRecordActivity;
import com.weldeza.exercise.interfaces.home.RedPacketActivity;
import com.weldeza.exercise.interfaces.home.WalkChallengeActivity;
import com.weldeza.exercise.interfaces.me.BmiActivity;
import com.weldeza.exercise.interfaces.me.FeedBackActivity;
import com.weldeza.exercise.interfaces.me.FeedBackMsgActivity;
import com.weldeza.exercise.interfaces.task.FarmActivity;
import com.weldeza.exercise.interfaces.task.LuckyDrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import backend.StubBackend;
import backend.Steps;
import backend.User;

import static com.weldeza.exercise.TestBackend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Issue 4: each new screen opened the way the app opens it (a tap on its starter, the starter's
 * intent), doing its job against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void redPacketRainFromHomePaysThePacketsCaught() {
        reset();
        at(LocalDate.now().atTime(10, 0));
        User user = login(1);
        RedPacketActivity rain = Screens.open(Screens.main(), R.id.red_envelope, RedPacketActivity.class);
        // animation frames follow the looper's clock instead of running ahead of it
        ShadowChoreographer.setPaused(true);
        tap(rain, R.id.red_packet_start);
        FrameLayout packets = rain.findViewById(R.id.red_packet_layout);
        until(() -> packets.getChildCount() >= 2);
        packets.getChildAt(0).performClick();
        packets.getChildAt(0).performClick();
        assertEquals(0, packets.getChildCount());
        assertEquals("2", text(rain, R.id.red_packet_count));
        assertEquals(DoubleAwardActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(2 * 5, user.coins());
        assertEquals("红包雨", user.ledger().get(0).reason);
        assertEquals("+10金币", text(rain, R.id.red_packet_result));
    }

    @Test
    public void luckyWheelFromTaskTabSpinsAndPays() {
        reset();
        at(LocalDate.now().atTime(10, 0));
        User user = login(1);
        LuckyDrawActivity wheel = Screens.open(Screens.main(), R.id.service_lucky_draw_layout, LuckyDrawActivity.class);
        until(() -> text(wheel, R.id.lucky_times).equals("今日剩余10次"));
        tap(wheel, R.id.lucky_start);
        assertEquals(DoubleAwardActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(user.coins() > 0);
        until(() -> text(wheel, R.id.lucky_times).equals("今日剩余9次"));
    }

    @Test
    public void farmFromTaskTabGrowsAndIsHarvested() {
        reset();
        at(LocalDate.now().atTime(10, 0));
        User user = login(1);
        FarmActivity farm = Screens.open(Screens.main(), R.id.service_red_envelope_farm_layout, FarmActivity.class);
        until(() -> text(farm, R.id.farm_seed_num).equals("种子 0"));
        tap(farm, R.id.farm_seed_btn);
        until(() -> text(farm, R.id.farm_seed_num).equals("种子 1"));
        tap(farm, R.id.farm_sow_btn);
        until(() -> text(farm, R.id.farm_state).startsWith("果树成长中"));
        assertEquals(View.VISIBLE, farm.findViewById(R.id.farm_mature_btn).getVisibility());

        user.grant(1000, "测试");
        int cost = Integer.parseInt(text(farm, R.id.farm_mature_btn).replace("金币立即成熟", ""));
        tap(farm, R.id.farm_mature_btn);
        until(() -> text(farm, R.id.farm_state).equals("果子成熟啦"));
        tap(farm, R.id.farm_gather_btn);
        until(() -> "收获成功，获得500金币".equals(toast()));
        assertEquals(1000 - cost + 500, user.coins());
        until(() -> text(farm, R.id.farm_state).equals("空地，播下种子吧"));
    }

    @Test
    public void bmiFromMeShowsTodaysSteps() {
        StubBackend backend = reset();
        at(LocalDate.now().atTime(10, 0));
        User user = login(1);
        Steps.record(user, backend.store().today(), 4321);
        MainActivity main = Screens.main();
        tap(main, R.id.ll_mine);
        until(() -> text(main, R.id.me_id_tv).equals("ID：" + user.id));
        BmiActivity bmi = Screens.open(main, R.id.my_bmi_layout, BmiActivity.class);
        assertEquals("4321", text(bmi, R.id.bmi_steps));
        assertEquals("20.8", text(bmi, R.id.bmi_value));
    }

    @Test
    public void feedbackFromMeIsSentAndItsMessagesOpen() {
        reset();
        at(LocalDate.now().atTime(10, 0));
        User user = login(1);
        MainActivity main = Screens.main();
        FeedBackActivity form = Screens.open(main, R.id.my_feedback_layout, FeedBackActivity.class);
        assertEquals("意见反馈", text(form, R.id.title_tv_title));
        Screens.open(form, R.id.title_iv_right, FeedBackMsgActivity.class);

        ((EditText) form.findViewById(R.id.input_et2)).setText("步数不准");
        assertEquals("4/200", text(form, R.id.count_tv2));
        ((EditText) form.findViewById(R.id.mobile_et)).setText("13800000000");
        tap(form, R.id.submit_feed);
        until(form::isFinishing);
        assertEquals("提交成功", toast());
        List<Map<String, Object>> stored = feedback(user);
        assertEquals("步数不准", stored.get(0).get("content"));
        assertEquals("13800000000", stored.get(0).get("phone"));
    }

    @Test
    public void emptyFeedbackIsRefusedWithAMessage() {
        reset();
        at(LocalDate.now().atTime(10, 0));
        User user = login(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class).putExtra("isRead", 0);
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.input_et2)).setText("   ");
        tap(form, R.id.submit_feed);
        idle(500);
        assertEquals("请输入反馈内容", toast());
        assertFalse(form.isFinishing());
        assertTrue(feedback(user).isEmpty());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> feedback(User user) {
        return (List<Map<String, Object>>) user.data.getOrDefault("me.feedback", new java.util.ArrayList<>());
    }

    @Test
    public void morningCheckInOpensItsPosterAndTheShareSheet() {
        reset();
        at(LocalDate.now().atTime(6, 30));
        login(1);
        DifferClockActivity clock = Robolectric.buildActivity(DifferClockActivity.class).setup().get();
        until(() -> text(clock, R.id.differ_name).startsWith("Hi,"));
        assertEquals("立即打卡", text(clock, R.id.differ_clock));
        tap(clock, R.id.differ_clock);
        Intent intent = started();
        assertEquals(DifferShareActivity.class.getName(), intent.getComponent().getClassName());
        DifferShareActivity poster = Robolectric.buildActivity(DifferShareActivity.class, intent).setup().get();
        assertEquals("早起打卡", text(poster, R.id.title_tv_title));
        assertEquals("今日早起", text(poster, R.id.differ_share_kind));
        assertEquals("06:30", text(poster, R.id.differ_share_time));
        assertEquals("已坚持1天", text(poster, R.id.differ_share_total));
        assertEquals("testImg", poster.findViewById(R.id.differ_share_iv).getTransitionName());

        tap(poster, R.id.differ_share_btn);
        Intent share = started();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getStringExtra("ShareUrl").contains("share?code="));
    }

    @Test
    public void checkInPictureIsChangedAndSaved() {
        StubBackend backend = reset();
        at(LocalDate.now().atTime(6, 30));
        User user = login(1);
        Map<String, String> mornings = new java.util.LinkedHashMap<>();
        mornings.put(backend.store().today().toString(), "06:10");
        user.data.put("card.differ.days.1", mornings);
        DifferClockActivity clock = Robolectric.buildActivity(DifferClockActivity.class).setup().get();
        until(() -> text(clock, R.id.differ_name).startsWith("Hi,"));
        assertEquals("打卡成功", text(clock, R.id.differ_clock));
        DifferChangeBgActivity change = Screens.open(clock, R.id.differ_replace, DifferChangeBgActivity.class);
        assertEquals("更换早起图片", text(change, R.id.title_tv_title));
        assertEquals("今日已打卡", text(change, R.id.differ_change_tip));
        until(() -> text(change, R.id.differ_change_desc).equals("一日之计在于晨"));
        tap(change, R.id.differ_change_btn);
        until(() -> text(change, R.id.differ_change_desc).equals("迎着朝阳出发"));
        tap(change, R.id.differ_save_btn);
        until(change::isFinishing);
        assertEquals("保存成功", toast());
        assertEquals(2, user.data.get("card.differ.pic.1"));
    }

    @Test
    public void challengeRulesAndOwnRecordsFromTheChallenge() {
        reset();
        at(LocalDate.now().atTime(10, 0));
        login(0);
        WalkChallengeActivity challenge = Robolectric.buildActivity(WalkChallengeActivity.class).setup().get();
        until(() -> text(challenge, R.id.apply_person_number).equals("0"));
        DescriptionActivity rules = Screens.open(challenge, R.id.walk_description, DescriptionActivity.class);
        assertEquals("挑战规则", text(rules, R.id.title_tv_title));

        tap(challenge, R.id.walk_immediate_challenges_btn);
        until(() -> challenge.findViewById(R.id.walk_immediate_challenges_btn).getVisibility() == View.GONE);
        MyChallengeRecordActivity records = Screens.open(challenge, R.id.my_challenge_tv, MyChallengeRecordActivity.class);
        until(() -> text(records, R.id.my_challenge_num).equals("1次"));
        RecyclerView list = records.findViewById(R.id.my_challenge_recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("0积分", text(records, R.id.my_challenge_total_coin));
    }
}

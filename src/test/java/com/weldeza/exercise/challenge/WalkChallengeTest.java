/*
 * Tests the daily walking contests, one for 3000 and one for 8000 steps, through
 * WalkChallengeActivity, the records screen and the rules page. setUp resets the backend, sets the
 * clock to 10:00 on DAY and changes an ad setting; open waits until the applicant count shows,
 * which marks the contests as loaded. Sign-ups are stored per user in a map under
 * "challenge.entries", keyed "<DAY>-3000" or "<DAY>-8000". The 3000 contest is entered free after
 * a video, and the 8000 one for a fee of 1000 coins. Opening the screen on a later day settles
 * earlier contests and pays their pools.
 */
package com.weldeza.exercise.challenge;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.exercise.R;
import com.weldeza.exercise.interfaces.home.DescriptionActivity;
import com.weldeza.exercise.interfaces.home.MyChallengeRecordActivity;
import com.weldeza.exercise.interfaces.home.WalkChallengeActivity;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Endpoint;
import backend.Refused;
import backend.StubBackend;
import backend.Steps;
import backend.User;

import static com.weldeza.exercise.TestBackend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** D1 sign-up for the daily 3000/8000-step contests, D2 my records after settling, D3 the rules page. */
@RunWith(RobolectricTestRunner.class)
public class WalkChallengeTest {
    private static final LocalDate DAY = LocalDate.of(2026, 12, 15);

    private StubBackend backend;

    @Before
    public void setUp() {
        backend = reset();
        at(DAY.atTime(10, 0));
        backend.settings().setAd(15, 1);
    }

    private static Activity open() {
        Activity activity = Robolectric.buildActivity(WalkChallengeActivity.class).setup().get();
        until(() -> !text(activity, R.id.apply_person_number).isEmpty());
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> entries(User user) {
        Map<String, Object> entries = (Map<String, Object>) user.data.get("challenge.entries");
        // An absent map reads as empty, so containsKey and size work before any sign-up.
        return entries == null ? new HashMap<>() : entries;
    }

    @Test
    public void signsUpFor3000AfterAVideoAndFor8000ForItsFee() {
        User user = login(1);
        // 1500 coins cover the 1000 fee of the 8000 contest, leaving 500.
        user.grant(1500, "test");
        Activity activity = open();
        View button = activity.findViewById(R.id.walk_immediate_challenges_btn);
        assertEquals("10000", text(activity, R.id.my_challenge_gold_number));
        assertEquals("0", text(activity, R.id.apply_person_number));
        assertEquals(View.VISIBLE, button.getVisibility());

        // The 3000 tab is selected first, and its sign-up costs nothing, so coins stay at 1500.
        tap(button);
        until(() -> button.getVisibility() == View.GONE);
        assertTrue(entries(user).containsKey(DAY + "-3000"));
        assertEquals(1500, user.coins());

        // Switching tabs changes the pool shown and the button text, which now offers the paid
        // entry.
        tap(activity.findViewById(R.id.challenge_8000_tv));
        assertEquals("20000", text(activity, R.id.my_challenge_gold_number));
        assertEquals("1000金币 立即报名 \n参赛满8000步瓜分奖金", text(activity, R.id.walk_immediate_challenges_btn));
        tap(button);
        until(() -> button.getVisibility() == View.GONE);
        assertTrue(entries(user).containsKey(DAY + "-8000"));
        assertEquals(500, user.coins());

        Activity again = open();
        // Reopened, the 3000 pool reads 10100 and the 8000 pool 21000, each up from its start
        // after this user's entry: by 100 and by the 1000 fee.
        assertEquals("10100", text(again, R.id.my_challenge_gold_number));
        assertEquals("1", text(again, R.id.apply_person_number));
        assertEquals(View.GONE, again.findViewById(R.id.walk_immediate_challenges_btn).getVisibility());
        tap(again.findViewById(R.id.challenge_8000_tv));
        assertEquals("21000", text(again, R.id.my_challenge_gold_number));
    }

    @Test
    public void refusesAShortBalanceASecondSignUpAndALateOne() {
        User user = login(1);
        // 999 coins are one short of the 1000 fee.
        user.grant(999, "test");
        Activity activity = open();
        View button = activity.findViewById(R.id.walk_immediate_challenges_btn);
        tap(activity.findViewById(R.id.challenge_8000_tv));
        tap(button);
        // The shortfall is reported through the log tag "exercise", not as a toast, so the test
        // waits on the log.
        until(() -> ShadowLog.getLogsForTag("exercise").stream().anyMatch(l -> "金币不足".equals(l.msg)));
        assertEquals(999, user.coins());
        assertFalse(entries(user).containsKey(DAY + "-8000"));
        assertEquals(View.VISIBLE, button.getVisibility());

        HttpData http = HttpData.getInstance();
        // Direct calls: the first 3000 sign-up succeeds, a repeat is refused, and yesterday's
        // contest is unknown.
        call(http::getStpsApply, user, "stepDareId", DAY + "-3000");
        assertEquals("您已经报名过该挑战赛了", call(http::getStpsApply, user, "stepDareId", DAY + "-3000"));
        assertEquals("该挑战赛不存在或已结束", call(http::getStpsApply, user, "stepDareId", DAY.minusDays(1) + "-3000"));

        // The extra coin brings the balance to 1000, so only the deadline refuses the 20:00
        // sign-up. The fee is not taken, and only the 3000 entry exists.
        user.grant(1, "test");
        at(DAY.atTime(20, 0));
        assertEquals("今天的报名已截止，明天再来吧", call(http::getStpsApply, user, "stepDareId", DAY + "-8000"));
        assertEquals(1000, user.coins());
        assertEquals(1, entries(user).size());
    }

    @Test
    public void settlesTheDayAfterAndShowsMyRecords() {
        // There are two users: other also enters the 3000 contest but records only 2999 steps.
        User other = login(1);
        User user = login(1);
        // 1000 coins pay for the 8000 entry, leaving user at 0 before settling.
        user.grant(1000, "test");
        HttpData http = HttpData.getInstance();
        for (String id : new String[]{DAY + "-3000", DAY + "-8000"}) {
            call(http::getStpsApply, user, "stepDareId", id);
        }
        call(http::getStpsApply, other, "stepDareId", DAY + "-3000");
        Steps.record(user, DAY, 4000);
        Steps.record(other, DAY, 2999);

        // Opening the screen the next day settles DAY's contests. Only user reached 3000, so user
        // takes the whole 10200 pool (10000 plus 100 for each of the two entries), and other gets
        // nothing.
        at(DAY.plusDays(1).atTime(8, 0));
        Activity walk = open();
        assertEquals(10200, user.coins());
        assertEquals(0, other.coins());
        tap(walk.findViewById(R.id.my_challenge_tv));
        Intent started = started();
        assertEquals(MyChallengeRecordActivity.class.getName(), started.getComponent().getClassName());
        Activity records = Robolectric.buildActivity(MyChallengeRecordActivity.class, started).setup().get();
        RecyclerView list = records.findViewById(R.id.my_challenge_recycler);
        until(() -> list.getChildCount() == 2);
        assertEquals("10200金币", text(records, R.id.my_challenge_total_coin));
        assertEquals("2次", text(records, R.id.my_challenge_num));
        assertEquals("4000步", text(records, R.id.my_challenge_max_step));
        // The 8000 row comes first. It was not reached with 4000 steps, so it keeps its 21000 pool
        // and pays user no bounty.
        View eight = list.getChildAt(0);
        assertEquals(DAY + " 8000步挑战赛", text(eight, R.id.item_title));
        assertEquals("未达标", text(eight, R.id.item_state));
        assertEquals("21000", text(eight, R.id.item_total_gold));
        assertEquals("0", text(eight, R.id.item_bounty));
        View three = list.getChildAt(1);
        assertEquals("已达标", text(three, R.id.item_state));
        assertEquals("3000", text(three, R.id.item_number_standard));
        assertEquals("10200", text(three, R.id.item_bounty));
    }

    @Test
    public void rulesPageOpensFromTheChallenge() {
        login(1);
        Activity walk = open();
        tap(walk.findViewById(R.id.walk_description));
        Intent started = started();
        Activity rules = Robolectric.buildActivity(DescriptionActivity.class, started).setup().get();
        assertEquals("挑战规则", text(rules, R.id.title_tv_title));
    }

    /**
     * Returns the current getSteps handler so a test can wrap or replace it and put it back in
     * finally.
     */
    private Endpoint contests() {
        return backend.endpoint("getSteps");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachContestCountsDownToItsOwnEndAndStopsWithTheScreen() {
        login(1);
        Endpoint contests = contests();
        // In seconds, matching the endTime values written below.
        long now = System.currentTimeMillis() / 1000;
        backend.on("getSteps", r -> {
            // Builds the normal answer, then overwrites the two contests' end times: the first an
            // hour away, the second a minute past.
            Map<String, Object> attr = (Map<String, Object>) contests.handle(r);
            List<Map<String, Object>> list = (List<Map<String, Object>>) attr.get("stepDareList");
            list.get(0).put("endTime", now + 3600);
            list.get(1).put("endTime", now - 60);
            return attr;
        });
        try {
            ActivityController<WalkChallengeActivity> walk = Robolectric.buildActivity(WalkChallengeActivity.class).setup();
            Activity activity = walk.get();
            until(() -> !text(activity, R.id.apply_person_number).isEmpty());
            // One second of idling lets the countdowns tick, so the ended contest shows its closed
            // text.
            idle(1000);
            assertEquals("报名结束", text(activity, R.id.count_down_2));
            // After destroy the first countdown must freeze, checked by comparing its text three
            // seconds apart.
            walk.destroy();
            String left = text(activity, R.id.count_down_1);
            idle(3000);
            assertEquals(left, text(activity, R.id.count_down_1));
        } finally {
            backend.on("getSteps", contests);
        }
    }

    @Test
    public void tabsAndTheButtonBeforeTheContestsLoadOnlySwitchTheTab() {
        login(1);
        Endpoint contests = contests();
        // Every contest load fails, so the tabs and the button act with no contest data.
        backend.on("getSteps", r -> {
            throw new Refused("网络繁忙");
        });
        try {
            Activity activity = Robolectric.buildActivity(WalkChallengeActivity.class).setup().get();
            tap(activity.findViewById(R.id.challenge_8000_tv));
            tap(activity.findViewById(R.id.walk_immediate_challenges_btn));
            // The taps only switched the tab; without a contest the button did nothing.
            assertTrue(activity.findViewById(R.id.challenge_8000_tv).isSelected());
        } finally {
            backend.on("getSteps", contests);
        }
    }
}

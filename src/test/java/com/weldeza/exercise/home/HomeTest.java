/*
 * Drives the Home tab that MainActivity opens, checking its texts, visibility and started screens
 * as the fake pedometer reports steps and as backend settings change. open() must run first in
 * each test: it sets the user, pedometer, controller and the HomeFragment view that every helper
 * reads. Values the fragment takes from the server change only when it fetches home data again,
 * which walk() triggers with a pause and resume. Taps go through TestBackend's tap, and started
 * intents are popped from the activity's shadow.
 */
package com.weldeza.exercise.home;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.weldeza.exercise.R;
import com.weldeza.exercise.interfaces.DoubleAwardActivity;
import com.weldeza.exercise.interfaces.MainActivity;
import com.weldeza.exercise.interfaces.fragment.HomeFragment;
import com.weldeza.exercise.interfaces.home.DifferClockActivity;
import com.weldeza.exercise.interfaces.home.RedPacketActivity;
import com.weldeza.exercise.interfaces.home.WalkChallengeActivity;
import com.weldeza.exercise.interfaces.me.InviteFriendsActivity;
import com.weldeza.exercise.interfaces.task.LuckyDrawActivity;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Steps;
import backend.StubBackend;
import backend.User;

import static com.weldeza.exercise.TestBackend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** B1–B8: the Home tab as MainActivity opens it, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private StubBackend backend;
    private ActivityController<MainActivity> controller;
    private User user;
    private Fixture.Pedometer pedometer;
    private View home;

    @Before
    public void setUp() {
        backend = reset();
    }

    /**
     * stepSwitch is passed to login(): 1 runs the coin mode these tests check and 0 the points
     * mode. The pedometer exists before the activity, so the sensor and service binding are ready
     * when the app binds.
     */
    private void open(int stepSwitch) {
        user = login(stepSwitch);
        pedometer = new Fixture.Pedometer();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                // The home view is taken from whichever fragment is a HomeFragment; it stays null
                // if none is attached.
                home = f.getView();
            }
        }
        // A non-empty steps tip is the sign that the first home response has been applied.
        until(() -> text(R.id.steps_tip).length() > 0);
    }

    /** Walks, lets the 3 s poll read it, and comes back to the screen (getHome again). */
    private void walk(int steps) {
        pedometer.walk(steps);
        idle(3000);
        ((TextView) view(R.id.steps_tip)).setText("");
        controller.pause().resume();
        until(() -> text(R.id.steps_tip).length() > 0);
    }

    private View view(int id) {
        return home.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Each call removes the intent it returns, so startedName() reads a new one each time and
     * fails with a NullPointerException if nothing was started.
     */
    private Intent next() {
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    private String startedName() {
        return next().getComponent().getClassName();
    }

    @Test
    public void stepsComeFromTheSensorAndGoWithTheDashboard() {
        open(1);
        // Walking without a resume shows that the 3 s poll alone updates stepTextView from the
        // sensor.
        pedometer.walk(1234);
        idle(3000);
        assertEquals("1234", text(R.id.stepTextView));
        walk(0);
        // walk(0) causes a new home request, which carries the steps; the backend then stores 1234
        // for today.
        assertEquals(1234, Steps.of(user, backend.store().today()));
    }

    @Test
    public void dashboardFollowsTheStepsSent() {
        open(1);
        walk(1000);
        assertEquals("步数不达标请努力", text(R.id.draw_gold));
        // 1000 steps is 2000 short of the 3000-step goal; time walked is worked out at 100 steps a
        // minute, so 1000 steps is 0 h 10 min.
        assertEquals("再走2000步可领取60金币", text(R.id.steps_tip));
        assertEquals("0", text(R.id.home_hour));
        assertEquals("10", text(R.id.home_minute));
        assertEquals(View.VISIBLE, view(R.id.walk_convert).getVisibility());
        assertEquals(String.valueOf(user.data.get("home.lotteryCoin")), text(R.id.exchangeCoin));

        walk(8000);
        idle(1100);
        assertEquals("领取金币", text(R.id.draw_gold));
        assertEquals("已走满3000步，可领取60金币", text(R.id.steps_tip));
        // 9000 steps in all gives 6.3 and 360.0, which is 0.0007 km and 0.04 kcal a step, and 90
        // minutes, shown as 1 h 30.
        assertEquals("6.3", text(R.id.home_mileage));
        assertEquals("360.0", text(R.id.home_kilocalorie));
        assertEquals("1", text(R.id.home_hour));
        assertEquals("30", text(R.id.home_minute));

        walk(2900);  // 119 minutes
        idle(1100);
        assertEquals("59", text(R.id.home_minute));
    }

    @Test
    public void pointsModeHidesTheCoinFeatures() {
        open(0);
        walk(9000);
        assertEquals("6.3", text(R.id.home_mileage));
        for (int id : new int[]{R.id.exchangeCoin, R.id.random_iv, R.id.walk_convert, R.id.steps_tip, R.id.draw_gold}) {
            assertEquals(View.INVISIBLE, view(id).getVisibility());
        }
        for (int id : new int[]{R.id.shuffling_iv, R.id.home_take_phone, R.id.invite_friends, R.id.red_envelope}) {
            assertEquals(View.GONE, view(id).getVisibility());
        }
    }

    /**
     * 3500 steps passes the 3000 goal; after the claim the button reverts and the tip says today's
     * reward is taken.
     */
    @Test
    public void stepGoalRewardIsClaimedOnce() {
        open(1);
        walk(3500);
        tap(view(R.id.draw_gold));
        until(() -> "今日步数奖励已领取".equals(text(R.id.steps_tip)));
        assertEquals("领取步数奖励成功", toast());
        assertEquals("步数不达标请努力", text(R.id.draw_gold));
        assertEquals(60, user.coins());
        assertEquals("步数达标奖励", user.ledger().get(0).reason);
    }

    @Test
    public void stepsAreExchangedOnlyOnceAndAVideoComesFirstAbove1500() {
        backend.settings().setAd(2, 1);
        open(1);
        walk(1200);
        tap(view(R.id.walk_convert));
        until(() -> view(R.id.walk_convert).getVisibility() == View.INVISIBLE);
        // 1200 steps pays 120 coins at ten steps a coin, and the button hides until more steps
        // come.
        assertEquals("恭喜获得120金币", toast());

        walk(600);
        assertEquals(View.VISIBLE, view(R.id.walk_convert).getVisibility());
        tap(view(R.id.walk_convert));
        // The second exchange pays only the 600 new steps, even though the day's total of 1800 is
        // above 1500: 120 + 60 = 180.
        until(() -> "恭喜获得60金币".equals(toast()));
        assertEquals(180, user.coins());
    }

    @Test
    public void randomRewardAfterAVideoOpensTheRewardScreen() {
        backend.settings().setAd(4, 1);
        open(1);
        tap(view(R.id.random_iv));
        until(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        assertEquals(DoubleAwardActivity.class.getName(), startedName());
        // The random reward is the only grant, so the toast's amount equals the whole balance.
        assertEquals("恭喜获得" + user.coins() + "金币", toast());
        until(() -> view(R.id.random_iv).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void lotteryBubbleGrantsItsCoins() {
        open(1);
        int shown = Integer.parseInt(text(R.id.exchangeCoin));
        tap(view(R.id.exchangeCoin));
        until(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        assertEquals(DoubleAwardActivity.class.getName(), startedName());
        // Tapping the bubble grants exactly the amount it showed.
        assertEquals(shown, user.coins());
        until(() -> view(R.id.exchangeCoin).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void bannerIsReloadedAfterAdvertTime() {
        backend.settings().setAd(3, 1);
        open(1);
        FrameLayout pangolin = (FrameLayout) view(R.id.express_container);
        until(() -> pangolin.getChildCount() > 0);
        assertEquals(View.VISIBLE, pangolin.getVisibility());

        // Once the ad setting changes, the 30 s countdown reloads the banner into the second
        // container and hides the first.
        backend.settings().setAd(3, 2);
        idle(30_000);
        until(() -> view(R.id.express_container2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pangolin.getVisibility());
    }

    @Test
    public void leavingTheScreenEndsTheStepPollAndTheBannerCountdown() {
        backend.settings().setAd(3, 1);
        open(1);
        String steps = text(R.id.stepTextView);
        // After destroy, neither the 100 extra steps nor the changed ad setting may reach the
        // view, which shows that both the step poll and the banner countdown stop.
        controller.pause().stop().destroy();
        backend.settings().setAd(3, 2);
        pedometer.walk(100);
        idle(60_000);
        settle();
        assertEquals(steps, text(R.id.stepTextView));
        assertEquals(View.GONE, view(R.id.express_container2).getVisibility());
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        open(1);
        int[] ids = {R.id.red_envelope, R.id.home_take_phone, R.id.home_step_challenge_iv,
                R.id.invite_friends, R.id.zao_wan_iv, R.id.shuffling_iv};
        Class<?>[] screens = {RedPacketActivity.class, LuckyDrawActivity.class, WalkChallengeActivity.class,
                InviteFriendsActivity.class, DifferClockActivity.class, InviteFriendsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tap(view(ids[i]));
            // The rotating image first opens the invite screen; ten minutes later it opens the
            // red-packet rain instead.
            assertEquals(screens[i].getName(), startedName());
        }

        // ten minutes on, the rotating image is the red-packet rain: open while it is ready
        idle(10 * 60 * 1000);
        tap(view(R.id.shuffling_iv));
        assertEquals(RedPacketActivity.class.getName(), startedName());

        // after a rain it cools down
        call(HttpData.getInstance()::getRedPacket, user, "num", 3);
        // A rain of 3 packets paid 15 coins, 5 a packet; walk(0) refreshes the home data so the
        // image knows the rain is cooling down.
        assertEquals(15, user.coins());
        walk(0);
        tap(view(R.id.shuffling_iv));
        // While it cools down, the tap starts nothing and only shows the not-ready toast.
        assertNull(next());
        assertEquals("红包雨还未准备好", toast());
    }
}

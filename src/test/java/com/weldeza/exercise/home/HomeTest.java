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
import org.robolectric.shadows.ShadowToast;

import backend.Steps;
import backend.StubBackend;
import backend.User;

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
        backend = Fixture.reset();
    }

    private void open(int stepSwitch) {
        user = Fixture.login(stepSwitch);
        pedometer = new Fixture.Pedometer();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = f.getView();
            }
        }
        Fixture.until(() -> text(R.id.steps_tip).length() > 0);
    }

    /** Walks, lets the 3 s poll read it, and comes back to the screen (getHome again). */
    private void walk(int steps) {
        pedometer.walk(steps);
        Fixture.idle(3000);
        ((TextView) view(R.id.steps_tip)).setText("");
        controller.pause().resume();
        Fixture.until(() -> text(R.id.steps_tip).length() > 0);
    }

    private View view(int id) {
        return home.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) {
        Fixture.idle(600);
        view(id).performClick();
    }

    private Intent started() {
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    private String startedName() {
        return started().getComponent().getClassName();
    }

    @Test
    public void stepsComeFromTheSensorAndGoWithTheDashboard() {
        open(1);
        pedometer.walk(1234);
        Fixture.idle(3000);
        assertEquals("1234", text(R.id.stepTextView));
        walk(0);
        assertEquals(1234, Steps.of(user, backend.store().today()));
        assertEquals("0.86", text(R.id.home_mileage));
    }

    @Test
    public void dashboardFollowsTheStepsSent() {
        open(1);
        walk(1000);
        assertEquals("步数不达标请努力", text(R.id.draw_gold));
        assertEquals("再走2000步可领取60金币", text(R.id.steps_tip));
        assertEquals("0", text(R.id.home_hour));
        assertEquals("10", text(R.id.home_minute));
        assertEquals(View.VISIBLE, view(R.id.walk_convert).getVisibility());
        assertEquals(String.valueOf(user.data.get("home.lotteryCoin")), text(R.id.exchangeCoin));

        walk(8000);
        Fixture.idle(1100);
        assertEquals("领取金币", text(R.id.draw_gold));
        assertEquals("已走满3000步，可领取60金币", text(R.id.steps_tip));
        assertEquals("6.3", text(R.id.home_mileage));
        assertEquals("360.0", text(R.id.home_kilocalorie));
        assertEquals("1", text(R.id.home_hour));
        assertEquals("30", text(R.id.home_minute));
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

    @Test
    public void stepGoalRewardIsClaimedOnce() {
        open(1);
        walk(3500);
        click(R.id.draw_gold);
        Fixture.until(() -> "今日步数奖励已领取".equals(text(R.id.steps_tip)));
        assertEquals("领取步数奖励成功", ShadowToast.getTextOfLatestToast());
        assertEquals("步数不达标请努力", text(R.id.draw_gold));
        assertEquals(60, user.coins());
        assertEquals("步数达标奖励", user.ledger().get(0).reason);
    }

    @Test
    public void stepsAreExchangedOnlyOnceAndAVideoComesFirstAbove1500() {
        backend.settings().setAd(2, 1);
        open(1);
        walk(1200);
        click(R.id.walk_convert);
        Fixture.until(() -> view(R.id.walk_convert).getVisibility() == View.INVISIBLE);
        assertEquals("恭喜获得120金币", ShadowToast.getTextOfLatestToast());

        walk(600);
        assertEquals(View.VISIBLE, view(R.id.walk_convert).getVisibility());
        click(R.id.walk_convert);
        Fixture.until(() -> "恭喜获得60金币".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(180, user.coins());
    }

    @Test
    public void randomRewardAfterAVideoOpensTheRewardScreen() {
        backend.settings().setAd(4, 1);
        open(1);
        click(R.id.random_iv);
        Fixture.until(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        assertEquals(DoubleAwardActivity.class.getName(), startedName());
        assertEquals("恭喜获得" + user.coins() + "金币", ShadowToast.getTextOfLatestToast());
        Fixture.until(() -> view(R.id.random_iv).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void lotteryBubbleGrantsItsCoins() {
        open(1);
        int shown = Integer.parseInt(text(R.id.exchangeCoin));
        click(R.id.exchangeCoin);
        Fixture.until(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        assertEquals(DoubleAwardActivity.class.getName(), startedName());
        assertEquals(shown, user.coins());
        Fixture.until(() -> view(R.id.exchangeCoin).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void bannerIsReloadedAfterAdvertTime() {
        backend.settings().setAd(3, 1);
        open(1);
        FrameLayout pangolin = (FrameLayout) view(R.id.express_container);
        Fixture.until(() -> pangolin.getChildCount() > 0);
        assertEquals(View.VISIBLE, pangolin.getVisibility());

        backend.settings().setAd(3, 2);
        Fixture.idle(30_000);
        Fixture.until(() -> view(R.id.express_container2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pangolin.getVisibility());
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        open(1);
        int[] ids = {R.id.red_envelope, R.id.home_take_phone, R.id.home_step_challenge_iv,
                R.id.invite_friends, R.id.zao_wan_iv, R.id.shuffling_iv};
        Class<?>[] screens = {RedPacketActivity.class, LuckyDrawActivity.class, WalkChallengeActivity.class,
                InviteFriendsActivity.class, DifferClockActivity.class, InviteFriendsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            assertEquals(screens[i].getName(), startedName());
        }

        // ten minutes on, the rotating image is the red-packet rain: open while it is ready
        Fixture.idle(10 * 60 * 1000);
        click(R.id.shuffling_iv);
        assertEquals(RedPacketActivity.class.getName(), startedName());

        // after a rain it cools down
        Fixture.call(HttpData.getInstance()::getRedPacket, Fixture.map(user, "num", 3));
        assertEquals(15, user.coins());
        walk(0);
        click(R.id.shuffling_iv);
        assertNull(started());
        assertEquals("红包雨还未准备好", ShadowToast.getTextOfLatestToast());
    }
}

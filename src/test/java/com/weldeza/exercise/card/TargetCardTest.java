/*
 * Drives the habit check-in screen through the stub backend. Each test resets the backend and its
 * clock, logs a user in, opens TargetCardActivity with the type and title extras, and waits for
 * the button text to settle. It then taps the button and checks the toast, the started reward
 * screen, the coins and the stored record. Tests that need another hour reset again with their own
 * time, overriding the one set in setUp.
 */
package com.weldeza.exercise.card;

import android.content.Intent;

import com.weldeza.exercise.R;
import com.weldeza.exercise.interfaces.DoubleAwardActivity;
import com.weldeza.exercise.interfaces.card.TargetCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Endpoint;
import backend.Refused;
import backend.StubBackend;
import backend.User;

import static com.weldeza.exercise.TestBackend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** E3: the habit check-ins (targets 2–8), opened as HomeCardAdapter opens them. */
@RunWith(RobolectricTestRunner.class)
public class TargetCardTest {
    private User user;
    private ActivityController<TargetCardActivity> controller;
    private TargetCardActivity activity;

    @Before
    public void setUp() {
        Fixture.reset(6, 0);
    }

    /**
     * Waits for the button to start with the given prefix so the detail has loaded before any tap;
     * an empty prefix matches any text and so waits for nothing.
     */
    private void open(int stepSwitch, int type, String title, String button) {
        user = login(stepSwitch);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TargetCardActivity.class)
                .putExtra("type", type).putExtra("title", title);
        activity = (controller = Robolectric.buildActivity(TargetCardActivity.class, intent).setup()).get();
        until(() -> button(button));
        assertEquals(title, text(activity, R.id.title_tv_title));
    }

    private boolean button(String prefix) {
        return text(activity, R.id.target_clock_btn).startsWith(prefix);
    }

    /**
     * Clears the previous toast first so toast() reads only this tap's answer.
     */
    private void press() {
        ShadowToast.reset();
        tap(activity.findViewById(R.id.target_clock_btn));
    }

    @Test
    public void aCheckInInTheWindowIsRewardedAndASecondIsRefused() {
        // At 06:00 type 4 is inside its window, so the button offers an immediate check-in.
        open(0, 4, "晨跑打卡", "立即打卡");
        press();
        assertEquals("打卡成功", toast());
        assertEquals(DoubleAwardActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(50, user.coins());
        // The backend records the day under "card.days.<type>", here type 4.
        assertTrue(((java.util.Map<?, ?>) user.data.get("card.days.4")).containsKey(Fixture.DAY));
        until(() -> button("打卡成功"));

        press();
        // A second press the same day is refused and pays nothing more, so coins stay at 50.
        assertEquals("今天已经打过卡了", toast());
        assertEquals(50, user.coins());
    }

    @Test
    public void aMakeUpAfterTheWindowComesAfterTheVideo() {
        // At 15:00 this type's window has passed, so with the step switch on the button offers a
        // make-up, which pays 30 coins.
        Fixture.reset(15, 0).settings().setAd(8, 2);
        open(1, 7, "午休打卡", "立即补签");
        press();
        assertEquals("补卡成功", toast());
        assertEquals(30, user.coins());
        until(() -> button("打卡成功"));
    }

    @Test
    public void beforeTheWindowItCountsDownAndTheBackendRefuses() {
        // At 20:00 the window opens at 21:00, so after the first tick the countdown reads one hour
        // less a second, 00:59.
        Fixture.reset(20, 0);
        open(0, 3, "早睡打卡", "距离打卡(00:59");
        press();
        assertEquals("还没到打卡时间(21:00-23:00)", toast());
        assertEquals(0, user.coins());

        // Left before the countdown ends: it stops with the screen.
        controller.destroy();
        // The text after destroy is compared with the text three seconds later; an unchanged value
        // shows the countdown stopped with the screen.
        String left = text(activity, R.id.target_clock_btn);
        idle(3000);
        assertEquals(left, text(activity, R.id.target_clock_btn));
    }

    @Test
    public void aCheckInTappedWithNoDetailLoadedIsRewarded() {
        StubBackend backend = Fixture.reset(6, 0);
        Endpoint detail = backend.endpoint("getTargetDetail");
        // Every detail load fails, so the button never gets a loaded detail; the tap still checks
        // in.
        backend.on("getTargetDetail", r -> {
            throw new Refused("网络繁忙");
        });
        try {
            open(0, 4, "晨跑打卡", "");
            press();
            until(() -> "打卡成功".equals(ShadowToast.getTextOfLatestToast()));
            settle();  // the reload after the check-in is refused here, not in the next test
        } finally {
            // Restored in finally so the replaced handler cannot leak into later tests when an
            // assertion fails.
            backend.on("getTargetDetail", detail);
        }
    }
}

/*
 * Tests the lucky wheel screen against the stub backend, which is reset before each test. open
 * builds the activity and waits until the remaining-spins label is filled from the backend. spin
 * taps start and waits until the wheel has started the reward screen. Spin counts live in the
 * user's data under a key holding today's date, and tests set that key beforehand to put the
 * screen at its limits. tearDown closes whichever screen was opened.
 */
package com.weldeza.exercise.quiz;

import android.content.Intent;

import com.weldeza.exercise.R;
import com.weldeza.exercise.interfaces.DoubleAwardActivity;
import com.weldeza.exercise.interfaces.task.LuckyDrawActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.StubBackend;
import backend.User;

import static com.weldeza.exercise.TestBackend.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** M: the lucky wheel: prizes, a spin landing on the prize paid, the extra reward, the daily limits. */
@RunWith(RobolectricTestRunner.class)
public class LuckyDrawTest {
    /**
     * The eight prize slots in wheel order. A spin's index into this array picks the label that
     * must show the paid prize.
     */
    private static final int[] PRIZES = {R.id.lucky_prize_0, R.id.lucky_prize_1, R.id.lucky_prize_2,
            R.id.lucky_prize_3, R.id.lucky_prize_4, R.id.lucky_prize_5, R.id.lucky_prize_6, R.id.lucky_prize_7};
    private StubBackend backend;
    private ActivityController<LuckyDrawActivity> controller;

    @Before
    public void setUp() {
        backend = reset();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // The controller stays null when a test fails before opening the screen.
            controller.pause().stop().destroy();
        }
    }

    private LuckyDrawActivity open() {
        controller = Robolectric.buildActivity(LuckyDrawActivity.class).setup();
        LuckyDrawActivity screen = controller.get();
        // The label is empty until the backend has answered, so waiting here means every later
        // assertion sees loaded data.
        until(() -> text(screen, R.id.lucky_times).length() > 0);
        return screen;
    }

    private String spins() {
        // The key carries today's date, so counts from different days stay apart.
        return "lucky.spins." + backend.store().today();
    }

    /** Taps start and waits for the wheel to stop and open the reward screen. */
    private static void spin(LuckyDrawActivity screen) {
        tap(screen.findViewById(R.id.lucky_start));
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent reward = started();
        assertEquals(DoubleAwardActivity.class.getName(), reward.getComponent().getClassName());
    }

    @Test
    public void spinLandsOnThePrizeTheBackendPaid() {
        User user = login(1);
        LuckyDrawActivity screen = open();
        assertEquals("幸运大转盘", text(screen, R.id.title_tv_title));
        assertEquals("今日剩余10次", text(screen, R.id.lucky_times));
        assertEquals("今日已抽0/5次，抽满可领额外奖励", text(screen, R.id.lucky_extra_tv));
        assertEquals("5金币", text(screen, R.id.lucky_prize_0));

        spin(screen);
        // The whole balance is read as the prize, so this relies on the new user holding no coins
        // before the spin.
        int won = user.coins();
        assertEquals("幸运大转盘", user.ledger().get(0).reason);
        int lit = -1;
        // The lit slot is the one whose background was created from shape_yellow_btn. If several
        // match, the last one found is kept.
        for (int i = 0; i < PRIZES.length; i++) {
            if (shadowOf(screen.findViewById(PRIZES[i]).getBackground()).getCreatedFromResId() == R.drawable.shape_yellow_btn) {
                lit = i;
            }
        }
        assertEquals(won + "金币", text(screen, PRIZES[lit]));
        until(() -> text(screen, R.id.lucky_times).equals("今日剩余9次"));
        assertEquals(1, user.data.get(spins()));
    }

    @Test
    public void extraRewardAfterFiveSpinsAndTenSpinsADay() {
        User user = login(1);
        // With four spins already done, the extra-reward button still refuses and asks for one
        // more spin.
        user.data.put(spins(), 4);
        LuckyDrawActivity screen = open();
        tap(screen.findViewById(R.id.lucky_extra_btn));
        until(() -> "再抽1次可领取额外奖励".equals(toast()));

        spin(screen);
        until(() -> text(screen, R.id.lucky_extra_tv).equals("今日已抽5/5次，抽满可领额外奖励"));
        int before = user.coins();
        tap(screen.findViewById(R.id.lucky_extra_btn));
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // The fifth spin unlocks the extra reward, which adds 100 coins.
        assertEquals(before + 100, user.coins());
        until(() -> text(screen, R.id.lucky_extra_tv).equals("今日额外奖励已领取"));
        assertEquals("已领取", text(screen, R.id.lucky_extra_btn));

        // Forcing the count to ten reaches the daily limit, so start only toasts and the balance
        // stays unchanged.
        user.data.put(spins(), 10);
        tap(screen.findViewById(R.id.lucky_start));
        until(() -> "今日抽奖次数已用完，明天再来".equals(toast()));
        assertEquals(before + 100, user.coins());
    }
}

/*
 * Exercises the drinking-water screen. setUp fixes the clock at 11:30, and open logs in with a
 * step switch, starts WaterClockActivity and waits for its eight cups. The tests tap a cup or the
 * main button. Each successful take starts the reward screen, adds the cup number to a sorted set
 * under "card.cups.<DAY>" and pays 20 coins; refusals arrive as toasts carrying the backend's
 * message. The countdown tests move the clock and idle the looper to follow the button's text over
 * time.
 */
package com.weldeza.exercise.card;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.exercise.R;
import com.weldeza.exercise.interfaces.DoubleAwardActivity;
import com.weldeza.exercise.interfaces.card.WaterClockActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.TreeSet;

import backend.User;

import static com.weldeza.exercise.TestBackend.*;
import static org.junit.Assert.assertEquals;

/** E2: the drinking-water check-in. At 11:30 cups 1–3 are due and cup 3 is the current one. */
@RunWith(RobolectricTestRunner.class)
public class WaterClockTest {
    private User user;
    private ActivityController<WaterClockActivity> controller;
    private WaterClockActivity activity;

    @Before
    public void setUp() {
        Fixture.reset(11, 30);
    }

    private void open(int stepSwitch) {
        user = login(stepSwitch);
        activity = (controller = Robolectric.buildActivity(WaterClockActivity.class).setup()).get();
        until(() -> cups().getChildCount() == 8);
    }

    private RecyclerView cups() {
        return activity.findViewById(R.id.water_clock_recycler);
    }

    /**
     * Positions are zero-based, so cup n is at adapter position n - 1; settle lets pending layout
     * finish so its holder exists.
     */
    private void tapCup(int num) {
        settle();
        tap(cups().findViewHolderForAdapterPosition(num - 1).itemView);
    }

    private void reward() {
        assertEquals(DoubleAwardActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void aMissedCupAndTheCurrentOneAreTakenOnceEach() {
        open(0);
        assertEquals("每天八杯水", text(activity, R.id.water_titles));

        // Cup 1 was missed but is still due, so tapping it takes it.
        tapCup(1);
        reward();
        assertEquals(new TreeSet<>(Arrays.asList(1)), user.data.get("card.cups." + Fixture.DAY));
        assertEquals(20, user.coins());

        // The main button takes the current cup, 3, bringing the set to {1, 3} and the coins to
        // 40.
        tap(activity.findViewById(R.id.water_clock_btn));
        reward();
        assertEquals(new TreeSet<>(Arrays.asList(1, 3)), user.data.get("card.cups." + Fixture.DAY));
        assertEquals(40, user.coins());
        // Cup 3 taken: the button counts down to cup 4 at 13:00.
        until(() -> text(activity, R.id.water_clock_btn).startsWith("距离打卡(01:29"));

        ShadowToast.reset();
        tap(activity.findViewById(R.id.water_clock_btn));
        // Pressing again for cup 3 is refused and pays no extra coins.
        assertEquals("第3杯水已经打过卡了", toast());
        assertEquals(40, user.coins());

        // The schedule: each cup's time and whether it is drunk.
        tap(activity, R.id.android_water_clock);
        // The schedule opens as a dialog, so its rows are read from the latest dialog.
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycle);
        until(() -> rows.getChildCount() > 1);
        View first = rows.getChildAt(0);
        assertEquals("第1杯 07:00 已完成", text(first, R.id.item_num) + " " + text(first, R.id.item_time) + " " + text(first, R.id.item_state));
        assertEquals("未完成", text(rows.getChildAt(1), R.id.item_state));
    }

    @Test
    public void withStepSwitchOnACupIsTakenAfterTheVideo() {
        // The ad setting is changed before the screen opens. With the step switch on, the title
        // differs and a cup is taken only after the video.
        Fixture.reset(11, 30).settings().setAd(8, 1);
        open(1);
        assertEquals("喝水赚金币", text(activity, R.id.water_titles));
        tapCup(2);
        reward();
        assertEquals(new TreeSet<>(Arrays.asList(2)), user.data.get("card.cups." + Fixture.DAY));
        // Position 1 is cup 2, whose number label reads "2".
        TextView num = cups().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_cup_num);
        assertEquals("2", num.getText().toString());
    }

    @Test
    public void aCupNotYetDueIsRefusedWithTheBackendsMessage() {
        open(0);
        ShadowToast.reset();
        // Cup 5 is due at 15:00, three and a half hours away, so the backend refuses and no coins
        // are paid.
        tapCup(5);
        assertEquals("还没到第5杯水的时间(15:00)", toast());
        assertEquals(0, user.coins());
    }

    @Test
    public void theCountdownGivesWayToTheButtonAndStopsWithTheScreen() {
        // At 12:59 the current cup is 3, and cup 4 falls due at 13:00, less than a minute away.
        Fixture.reset(12, 59);
        open(0);
        tap(activity.findViewById(R.id.water_clock_btn));
        reward();
        until(() -> text(activity, R.id.water_clock_btn).startsWith("距离打卡(00:0"));
        // The clock is moved to 13:00 and the looper idled 61 seconds so the countdown passes zero
        // and the button offers cup 4.
        at(LocalDate.parse(Fixture.DAY).atTime(13, 0));
        idle(61_000);
        until(() -> text(activity, R.id.water_clock_btn).equals("立即打卡"));

        tap(activity.findViewById(R.id.water_clock_btn));
        reward();
        // After cup 4, cup 5 at 15:00 is two hours off, which reads 01:59 after a tick.
        until(() -> text(activity, R.id.water_clock_btn).startsWith("距离打卡(01:59"));
        // Destroying the screen must stop the countdown: the text is sampled, the looper idled
        // three seconds, and the text compared.
        controller.destroy();
        String left = text(activity, R.id.water_clock_btn);
        idle(3000);
        assertEquals(left, text(activity, R.id.water_clock_btn));
    }
}

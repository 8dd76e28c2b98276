/*
 * Tests the sports screen end to end against the stub backend. setUp resets the backend, sets the
 * clock to 09:00 on DAY and changes an ad setting; each test logs in with the step switch on and
 * opens SportsActivity, waiting for its five rows. Starting a sport from a row shows one of three
 * coin bubbles with a countdown. Tapping the bubble before the time is up is refused; tapping it
 * afterwards pays the row's coins and hides the bubble. Backend refusals are also checked by
 * calling HttpData directly through call.
 */
package com.weldeza.exercise.challenge;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.exercise.R;
import com.weldeza.exercise.interfaces.task.SportsActivity;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import backend.StubBackend;
import backend.User;

import static com.weldeza.exercise.TestBackend.*;
import static org.junit.Assert.assertEquals;

/** K2: the sex picker, starting a sport from its row and collecting its coins after the video once it is over. */
@RunWith(RobolectricTestRunner.class)
public class SportsTest {
    private static final LocalDate DAY = LocalDate.of(2026, 12, 15);

    private StubBackend backend;

    @Before
    public void setUp() {
        backend = reset();
        at(DAY.atTime(9, 0));
        backend.settings().setAd(21, 1);
    }

    private static Activity open() {
        Activity activity = Robolectric.buildActivity(SportsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.sports_recycler);
        // Waits for five items and at least one laid-out child, so rows can be looked up.
        until(() -> list.getAdapter().getItemCount() == 5 && list.getChildCount() > 0);
        return activity;
    }

    /** The row at that position, scrolled into view. */
    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.sports_recycler);
        // A RecyclerView makes view holders only for rows on screen, so the row is scrolled into
        // view and awaited before its holder is read.
        list.scrollToPosition(position);
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps "开始运动" of the row at that position. */
    private static void start(Activity activity, int position) {
        // settle runs before the tap so earlier work, such as a dialog or a reload, has finished.
        settle();
        tap(row(activity, position).findViewById(R.id.item_btn));
    }

    @Test
    public void startsASportAndCollectsItsCoinsOnceItIsOver() {
        User user = login(1);
        Activity activity = open();
        // With no sex stored, opening shows the picker dialog; choosing the girl option stores 2
        // under "sports.sex".
        Dialog picker = ShadowDialog.getLatestDialog();
        tap(picker.findViewById(R.id.item_girl_tv));
        tap(picker.findViewById(R.id.item_ok));
        until(() -> Integer.valueOf(2).equals(user.data.get("sports.sex")));
        assertEquals("每日活动时间06:00-22:00\r\r\r运动完即可领取金币哦~", text(activity, R.id.time));

        assertEquals("跑步15分钟", text(row(activity, 1), R.id.item_title));
        assertEquals("+40金币", text(row(activity, 1), R.id.item_coin));
        // Row 1 is the 15-minute run worth 40 coins, and starting it fills bubble 1.
        start(activity, 1);
        View bubble = activity.findViewById(R.id.gold_layout_1);
        until(() -> bubble.getVisibility() == View.VISIBLE);
        assertEquals("40", text(activity, R.id.gold_1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gold_time_1).getVisibility());
        assertEquals("进行中", text(row(activity, 1), R.id.item_btn));

        tap(bubble);
        // Tapped before the run ends, the collect is refused with the 15 minutes still left and
        // pays nothing.
        until(() -> "运动还没完成，还需15分钟".equals(toast()));
        assertEquals(0, user.coins());

        // Moving the clock 16 minutes on and idling as long lets the countdown finish: its timer
        // hides and the calorie count reads 120.
        at(DAY.atTime(9, 16));
        idle(16 * 60_000);
        until(() -> activity.findViewById(R.id.gold_time_1).getVisibility() == View.GONE);
        assertEquals("卡路里:120", text(activity, R.id.sports_calorie_tv));
        tap(bubble);
        until(() -> "领取成功".equals(toast()));
        assertEquals(40, user.coins());
        until(() -> bubble.getVisibility() == View.GONE);
        // Row position 1 is sportsId 2; asking the backend for it again is refused, so its coins
        // are paid only once.
        assertEquals("这项运动的金币已经领取过了", call(HttpData.getInstance()::getSportsGather, user, "sportsId", 2));
    }

    @Test
    public void leavingTheScreenStopsTheSlotCountdown() {
        // The sex is stored beforehand so no picker dialog opens.
        login(1).data.put("sports.sex", 1);
        ActivityController<SportsActivity> c = Robolectric.buildActivity(SportsActivity.class).setup();
        RecyclerView list = c.get().findViewById(R.id.sports_recycler);
        until(() -> list.getAdapter().getItemCount() == 5 && list.getChildCount() > 0);
        start(c.get(), 1);
        until(() -> text(c.get(), R.id.gold_time_1).length() > 0);
        // Walking the controller through pause, stop and destroy must stop the bubble countdown,
        // checked by comparing its text three seconds apart.
        c.pause().stop().destroy();
        String left = text(c.get(), R.id.gold_time_1);
        idle(3000);
        assertEquals(left, text(c.get(), R.id.gold_time_1));
    }

    @Test
    public void refusesAFourthWaitingSportAStartOutsideTheHoursAndAMissingSex() {
        User user = login(1);
        user.data.put("sports.sex", 1);
        Activity activity = open();
        for (int i = 0; i < 3; i++) {
            start(activity, i);
            // Copied into an effectively final local so the lambda can capture it.
            int shown = i;
            until(() -> activity.findViewById(new int[]{R.id.gold_layout_1, R.id.gold_layout_2,
                    R.id.gold_layout_3}[shown]).getVisibility() == View.VISIBLE);
        }
        // Three sports are already waiting, the most allowed, so a fourth start is refused.
        start(activity, 3);
        until(() -> "最多同时进行3项运动，请先领取金币".equals(toast()));

        // A start at exactly 22:00 is refused, so the activity hours exclude their end.
        at(DAY.atTime(22, 0));
        start(activity, 4);
        until(() -> "不在每日活动时间(06:00-22:00)内".equals(toast()));

        // A sex of 0 is refused, and the stored value 1 stays.
        assertEquals("请选择性别", call(HttpData.getInstance()::getUpdateSex, user, "sex", 0));
        assertEquals(1, user.data.get("sports.sex"));
    }
}

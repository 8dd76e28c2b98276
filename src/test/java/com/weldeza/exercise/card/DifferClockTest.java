/*
 * Tests the morning and night check-in screen, DifferClockActivity, along with its share card and
 * background picture. Each test sets the time, logs in a user with a given stepSwitch, builds the
 * activity and waits until the check-in button's text starts with an expected prefix. That label
 * is the test's sign of which state the screen loaded. Assertions check the views and what the
 * backend stored in user.data. Some tests call HttpData directly through TestBackend.call to read
 * the backend's refusal messages.
 */
package com.weldeza.exercise.card;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.weldeza.exercise.R;
import com.weldeza.exercise.TestBackend;
import com.weldeza.exercise.bean.DifferSoonerBean;
import com.weldeza.exercise.interfaces.home.DifferChangeBgActivity;
import com.weldeza.exercise.interfaces.home.DifferClockActivity;
import com.weldeza.exercise.interfaces.home.DifferShareActivity;

import com.weldeza.exercise.netdata.httpdata.HttpData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.Map;

import backend.Endpoint;
import backend.Refused;
import backend.StubBackend;
import backend.User;

import static com.weldeza.exercise.TestBackend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** C1–C3: the morning / night check-in, its share card and its picture. */
@RunWith(RobolectricTestRunner.class)
public class DifferClockTest {
    private User user;
    private ActivityController<DifferClockActivity> controller;
    private DifferClockActivity activity;

    @Before
    public void setUp() {
        // Default time is 06:00; tests that need another time call reset again.
        Fixture.reset(6, 0);
    }

    private void open(int stepSwitch, String button) {
        user = login(stepSwitch);
        controller = Robolectric.buildActivity(DifferClockActivity.class).setup();
        activity = controller.get();
        // Waits on a prefix because a countdown label keeps changing as the looper clock moves.
        until(() -> button(button));
        // initData and onResume both load it: let the second answer come too
        settle();
    }

    private boolean button(String prefix) {
        return text(activity, R.id.differ_clock).startsWith(prefix);
    }

    private DifferSoonerBean shared(Intent intent) {
        assertEquals(DifferShareActivity.class.getName(), intent.getComponent().getClassName());
        // The share screen receives the check-in as JSON in the "share" extra, which is parsed
        // back here so its fields can be compared.
        return new Gson().fromJson(intent.getStringExtra("share"), DifferSoonerBean.class);
    }

    @Test
    public void aMorningCheckInOpensTheShareCardAndTheScreenStaysOnMorning() {
        // Another user checked in first, so this user's check-in reports a joinNum of 2 while
        // their own total is 1.
        Fixture.done(TestBackend.get().store().createUser("other", null, 0), "card.differ.days.1", Fixture.DAY);
        open(0, "立即打卡");
        assertEquals("早起打卡", text(activity, R.id.title_tv_title));
        assertEquals("早起打卡时间 05:00-08:00", text(activity, R.id.clock_tip));
        assertEquals("Hi,用户" + user.id, text(activity, R.id.differ_name));

        activity.findViewById(R.id.differ_clock).performClick();
        DifferSoonerBean bean = shared(started());
        assertEquals(1, bean.getType());
        // getUpTime is the backend's time at the check-in, 06:00 from setUp.
        assertEquals("06:00", bean.getGetUpTime());
        assertEquals(1, bean.getTotalNum());
        assertEquals(2, bean.getJoinNum());
        assertTrue(((Map<?, ?>) user.data.get("card.differ.days.1")).containsKey(Fixture.DAY));

        // Back from the share card: the same check-in, now done.
        controller.pause().resume();
        until(() -> button("打卡成功"));
        assertEquals("早起打卡", text(activity, R.id.title_tv_title));

        // The title-right switch shows the night check-in, which opens at 20:00.
        activity.findViewById(R.id.title_layout_right).performClick();
        // At 06:00 the night check-in, which opens at 20:00, is 14 hours away, so its countdown
        // begins with "(1".
        until(() -> button("距离早睡打卡(1"));
        assertEquals("早睡打卡", text(activity, R.id.title_tv_title));
    }

    @Test
    public void beforeTheWindowItCountsDownAndTheBackendRefusesTheCheckIn() {
        // Reset again before open so the screen loads at 04:00, an hour before the 05:00 window;
        // the countdown therefore starts at 00:59.
        Fixture.reset(4, 0);
        open(0, "距离早起打卡(00:59");
        HttpData http = HttpData.getInstance();
        // A direct call at 04:00 is refused with the window message.
        assertEquals("还没到早起打卡时间(05:00-08:00)", call(http::getDifferSooner, user, "type", 1));
        // Only the backend's clock moves to 06:00 on the fixture day; the next call succeeds, and
        // a second one that day is refused.
        at(LocalDate.parse(Fixture.DAY).atTime(6, 0));
        call(http::getDifferSooner, user, "type", 1);
        assertEquals("今天已经打过早起卡了", call(http::getDifferSooner, user, "type", 1));
        // Three calls leave exactly one recorded day.
        assertEquals(1, ((Map<?, ?>) user.data.get("card.differ.days.1")).size());
    }

    @Test
    public void aMakeUpAfterTheWindowComesAfterTheVideo() {
        Fixture.reset(9, 0).settings().setAd(8, 1);
        open(1, "立即补签");
        activity.findViewById(R.id.differ_clock).performClick();
        // The make-up records 09:00, the backend's time when the button was clicked after the
        // 08:00 window had closed.
        assertEquals("09:00", shared(started()).getGetUpTime());
        assertTrue(((Map<?, ?>) user.data.get("card.differ.days.1")).containsKey(Fixture.DAY));
    }

    @Test
    public void aFinishedCheckInShowsTheStreakAndALongPressSharesIt() {
        user = login(0);
        // Three consecutive days ending on the fixture day give a streak of 3.
        for (String day : new String[]{"2026-12-12", "2026-12-13", Fixture.DAY}) {
            Fixture.done(user, "card.differ.days.1", day);
        }
        controller = Robolectric.buildActivity(DifferClockActivity.class).setup();
        activity = controller.get();
        until(() -> button("打卡成功"));
        assertEquals("已连续早起3天", text(activity, R.id.differ_tip));
        assertEquals("3", text(activity, R.id.differ_day_tv));
        assertEquals("长按图片分享给好友", text(activity, R.id.clock_tip));

        // The long press on the picture is what shares; it opens the share screen with the same
        // total.
        activity.findViewById(R.id.differ_iv).performLongClick();
        Intent intent = started();
        assertEquals(3, shared(intent).getTotalNum());
        // The share screen is built from that intent so its labels can be read.
        DifferShareActivity share = Robolectric.buildActivity(DifferShareActivity.class, intent).setup().get();
        assertEquals("已坚持3天", text(share, R.id.differ_share_total));
        assertEquals("06:00", text(share, R.id.differ_share_time));
    }

    @Test
    public void aNewPictureIsChosenAndSavedForTheCheckIn() {
        open(0, "立即打卡");
        // The check-in is marked done on the backend directly; the resume below reloads it, and
        // then the replace button appears.
        Fixture.done(user, "card.differ.days.1", Fixture.DAY);
        controller.pause().resume();
        until(() -> activity.findViewById(R.id.differ_replace).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.differ_replace).performClick();
        Intent intent = started();
        assertEquals(DifferChangeBgActivity.class.getName(), intent.getComponent().getClassName());
        // The check-in type travels as the string "1", not as an int.
        assertEquals("1", intent.getStringExtra("type"));

        DifferChangeBgActivity change = Robolectric.buildActivity(DifferChangeBgActivity.class, intent).setup().get();
        // The first picture's description shows once loaded; the change button then moves to the
        // next picture.
        until(() -> text(change, R.id.differ_change_desc).equals("一日之计在于晨"));
        tap(change.findViewById(R.id.differ_change_btn));
        until(() -> text(change, R.id.differ_change_desc).equals("迎着朝阳出发"));
        tap(change.findViewById(R.id.differ_save_btn));
        assertEquals("保存成功", toast());
        // The backend now stores picture 2 for check-in type 1.
        assertEquals(2, user.data.get("card.differ.pic.1"));

        controller.pause().resume();
        // After resuming, the main screen shows the chosen picture's tip.
        until(() -> text(activity, R.id.differ_bottom_tip).equals("迎着朝阳出发"));
    }

    @Test
    public void tapsBeforeTheCheckInLoadsDoNothing() {
        StubBackend backend = TestBackend.get();
        // The original handler is kept so finally can restore it, because the backend is shared by
        // every test in the JVM.
        Endpoint clock = backend.endpoint("getDifferClock");
        // Every load of the check-in is refused, so the screen never receives data.
        backend.on("getDifferClock", r -> {
            throw new Refused("网络繁忙");
        });
        try {
            login(0);
            activity = Robolectric.buildActivity(DifferClockActivity.class).setup().get();
            tap(activity.findViewById(R.id.differ_clock));
            // performLongClick returns false when no listener handled the press, showing the
            // picture does nothing before the check-in loads.
            assertFalse(activity.findViewById(R.id.differ_iv).performLongClick());
        } finally {
            backend.on("getDifferClock", clock);
        }
    }
}

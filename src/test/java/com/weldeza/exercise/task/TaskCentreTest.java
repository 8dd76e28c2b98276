/*
 * Checks the task tab, TaskFragment, hosted alone in a plain FragmentActivity: sign-in streaks,
 * newcomer and daily tasks, the extra award and sign-up tasks. setUp resets the backend, logs in
 * user 1 and writes a two-day streak ending yesterday, so every test starts on day 3 of a streak.
 * open() builds the tab and waits for its first answer in taskBean. reload() makes the tab ask
 * again by pausing and resuming the host. The row helpers read views from the recycler lists once
 * they are bound. Backend effects are checked through the screen and also by calling HttpData
 * methods directly for the user.
 */
package com.weldeza.exercise.task;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.exercise.R;
import com.weldeza.exercise.TestBackend;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.ServiceBean;
import com.weldeza.exercise.interfaces.DoubleAwardActivity;
import com.weldeza.exercise.interfaces.ShareActivity;
import com.weldeza.exercise.interfaces.fragment.TaskFragment;
import com.weldeza.exercise.interfaces.task.BindPhoneActivity;
import com.weldeza.exercise.interfaces.task.MoreTaskDetailActivity;
import com.weldeza.exercise.interfaces.task.UpdaloadActivity;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;

import backend.StubBackend;
import backend.User;

import static com.weldeza.exercise.TestBackend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** F1–F5: the task tab against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class TaskCentreTest {
    private StubBackend backend;
    private User user;
    private LocalDate today;
    /**
     * host and tab are set by open(), or by a test that builds them itself. reload() and the row
     * helpers use them, so open() must come first.
     */
    private ActivityController<FragmentActivity> host;
    private TaskFragment tab;

    @Before
    public void setUp() {
        backend = TestBackend.get();
        reset();
        user = login(1);
        // Data keys below are built from the backend's today, so they match the dates the backend
        // stores under.
        today = backend.store().today();
        // Signed in the two days before today.
        user.data.put("task.clock.last", today.minusDays(1).toString());
        // Two days ending yesterday make today day 3 of an unbroken streak, which
        // signInOnceADayKeepsTheStreak relies on.
        user.data.put("task.clock.streak", 2);
    }

    private View open() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        tab = new TaskFragment();
        // commitNow adds the fragment synchronously, so its view exists on return. Only the data
        // arrives later, hence the wait on taskBean.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        until(() -> tab.taskBean != null);
        return tab.getView();
    }

    /** Leaves and comes back to the tab: it reloads, and waits for the new answer. */
    private void reload() {
        ServiceBean before = tab.taskBean;
        host.pause().resume();
        // Compared by reference: this passes only once a new ServiceBean object replaces the old
        // one, even if its contents are equal.
        until(() -> tab.taskBean != before);
    }

    private View item(int recycler, int position) {
        RecyclerView list = tab.getView().findViewById(recycler);
        // findViewHolderForAdapterPosition gives null until the list has laid out that position,
        // which happens only after the adapter gets data. So the helper waits instead of failing
        // on a late bind.
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private View row(int recycler, int position, int id) {
        return item(recycler, position).findViewById(id);
    }

    private String rowText(int recycler, int position, int id) {
        return ((TextView) row(recycler, position, id)).getText().toString();
    }

    @Test
    public void taskCentreShowsTheUsersProgress() {
        // 12345 coins show as ≈1.23元, which is 12345 / 10000 to two places. One daily video task
        // marked done today gives progress 1 of 3.
        user.grant(12345, "test");
        user.data.put("task.videoDone.201." + today, Boolean.TRUE);
        View root = open();
        // With a streak of 2, the counter shows 2 and today's cell (day 3) shows no amount.
        // Tomorrow's cell (day 4) shows 80.
        assertEquals("2", text(root, R.id.sing_day_number));
        assertEquals("80", text(root, R.id.sing_tomorrow_number));
        assertEquals("", text(root, R.id.gold_day3));
        assertEquals("80", text(root, R.id.gold_day4));
        assertEquals("12345", text(root, R.id.task_my_3000_tv));
        assertEquals("≈1.23元", text(root, R.id.task_my_3));
        assertEquals("任务进度1/3", text(root, R.id.task_progress));
        assertEquals("wx00000000standin", MyApplication.WX_BIND_APP_ID);
        // In row 0 of each list: the 2000-coin phone-binding task is still to do, and daily video
        // task 201 (done above) is ready to collect. The second daily task is still to do, and the
        // first sign-up task pays 3000.
        assertEquals("绑定手机号+2000", rowText(R.id.welfare_recycler, 0, R.id.app_name));
        assertEquals("去完成", rowText(R.id.welfare_recycler, 0, R.id.item_gold));
        assertEquals("立即领取", rowText(R.id.daily_recycler, 0, R.id.item_btn));
        assertEquals("去完成", rowText(R.id.daily_recycler, 1, R.id.item_btn));
        assertEquals("+3000", rowText(R.id.recyclerView, 0, R.id.item_gold));
    }

    @Test
    public void signInOnceADayKeepsTheStreak() {
        View root = open();
        // Day 2 is past, so tapping it is refused; only today's cell, day 3, signs in.
        tap(root.findViewById(R.id.gold_day2));
        assertEquals("未到签到时间", toast());
        tap(root.findViewById(R.id.gold_day3));
        // Day 3 pays 70, taking the balance from 0 to 70. It raises the stored streak to 3 and
        // opens DoubleAwardActivity.
        until(() -> user.coins() == 70);
        assertEquals(DoubleAwardActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(3, user.data.get("task.clock.streak"));
        assertEquals("1天", text(root, R.id.gold_day_tv1));

        // A second sign-in the same day, sent straight to the backend, is refused and pays
        // nothing.
        Object again = call(HttpData.getInstance()::getClock, user);
        assertEquals("今天已经签到过了，明天再来吧", again);
        assertEquals(70, user.coins());

        // A day missed: the streak starts again at day 1.
        backend.store().setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(2)));
        // With the backend clock two days ahead, a day is missed after today's sign-in. getTask
        // therefore reports 0 days and marks the first cell as today.
        ServiceBean later = (ServiceBean) call(HttpData.getInstance()::getTask, user, "phoneType", "Android");
        assertEquals(0, later.getSignClockData().getDays());
        assertEquals(1, later.getSignClockData().getDayList().get(0).getIsToday());
        call(HttpData.getInstance()::getClock, user);
        // Day 1 of the new streak pays 120 − 70 = 50, and the stored streak restarts at 1.
        assertEquals(120, user.coins());
        assertEquals(1, user.data.get("task.clock.streak"));
    }

    @Test
    public void newcomerTaskIsPaidOnceTheUserHasDoneIt() {
        open();
        settle();
        // Before a phone is stored, the row's button opens BindPhoneActivity. Collecting task 101
        // directly is refused as not done.
        tap(row(R.id.welfare_recycler, 0, R.id.item_gold));
        assertEquals(BindPhoneActivity.class.getName(), started().getComponent().getClassName());
        Object early = call(HttpData.getInstance()::getTaskGather, user, "taskId", 101);
        assertEquals("任务还未完成，完成后再来领取", early);

        // Both values are in place before the reload, after which the row offers collection.
        user.data.put("me.phone", "13800138000");
        user.data.put("me.withdrawCount", 1);
        reload();
        assertEquals("立即领取", rowText(R.id.welfare_recycler, 0, R.id.item_gold));
        settle();
        tap(row(R.id.welfare_recycler, 0, R.id.item_gold));
        until(() -> "领取成功".equals(toast()));
        // Task 101 pays 2000 into an empty balance, and the row then turns to 已领取.
        assertEquals(2000, user.coins());
        until(() -> "已领取".equals(rowText(R.id.welfare_recycler, 0, R.id.item_gold)));

        settle();
        // Row 1, task 102, pays 3000 − 2000 = 1000 and opens DoubleAwardActivity. A second
        // collection is refused, and row 2 is still to do.
        tap(row(R.id.welfare_recycler, 1, R.id.item_gold));
        until(() -> user.coins() == 3000);
        assertEquals(DoubleAwardActivity.class.getName(), started().getComponent().getClassName());
        Object twice = call(HttpData.getInstance()::getTaskGather, user, "taskId", 102);
        assertEquals("该任务奖励已领取", twice);
        assertEquals("去完成", rowText(R.id.welfare_recycler, 2, R.id.item_gold));
    }

    @Test
    public void dailyVideoTaskIsReportedThenCollected() {
        backend.settings().setAd(6, 1);
        open();
        settle();
        // Tapping the video task plays its video. The task is then stored as done for today under
        // task.videoDone.201.<date>, and the button turns to collection.
        tap(row(R.id.daily_recycler, 0, R.id.item_btn));
        until(() -> "立即领取".equals(rowText(R.id.daily_recycler, 0, R.id.item_btn)));
        assertEquals(Boolean.TRUE, user.data.get("task.videoDone.201." + today));
        assertEquals("任务进度1/3", text(tab.getView(), R.id.task_progress));

        settle();
        tap(row(R.id.daily_recycler, 0, R.id.item_btn));
        // Collecting pays 100 into an empty balance and opens DoubleAwardActivity; the row then
        // shows 已完成.
        until(() -> user.coins() == 100);
        assertEquals(DoubleAwardActivity.class.getName(), started().getComponent().getClassName());
        until(() -> "已完成".equals(rowText(R.id.daily_recycler, 0, R.id.item_btn)));

        // The share task hands its id to the WeChat callback and opens the share sheet.
        settle();
        tap(row(R.id.daily_recycler, 2, R.id.item_btn));
        assertEquals(ShareActivity.class.getName(), started().getComponent().getClassName());
        // 203 is the id of the share task in row 2.
        assertEquals(203, MyApplication.getInstance().getShareReport());
    }

    @Test
    public void extraAwardPlaysItsVideoAndReportsNothing() {
        // Marks all three daily tasks, 201 to 203, done for today, which makes the tab's answer
        // offer the extra award (isExtraAward 1).
        for (int id = 201; id <= 203; id++) {
            user.data.put("task.videoDone." + id + "." + today, Boolean.TRUE);
        }
        backend.settings().setAd(26, 1);
        View root = open();
        assertEquals(1, tab.taskBean.getIsExtraAward());
        // The log is cleared so the reward-verify line waited for below can only come from this
        // tap's video.
        ShadowLog.clear();
        tap(root.findViewById(R.id.answer_one_layout));
        until(() -> ShadowLog.getLogsForTag("PangolinIncentiveVideo").stream()
                .anyMatch(l -> l.msg.startsWith("reward verify")));
        until(() -> true);
        // The extra award grants nothing and reports no task. The ledger stays empty and the video
        // task still waits to be collected.
        assertTrue(user.ledger().isEmpty());
        assertEquals("立即领取", rowText(R.id.daily_recycler, 0, R.id.item_btn));
    }

    @Test
    public void extraAwardTappedBeforeTheTasksLoadDoesNothing() {
        // With no logged-in user no taskBean arrives, so the fragment is built by hand: open()
        // would wait for taskBean forever.
        MyApplication.userBean = null;
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        tab = new TaskFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // An extra-award tap while taskBean is null must not throw, and taskBean stays null.
        tap(tab.getView().findViewById(R.id.answer_one_layout));
        assertEquals(null, tab.taskBean);
    }

    @Test
    public void moreTaskOpensItsDetailAndIsTakenOneAtATime() {
        open();
        // Tapping sign-up task 1 starts MoreTaskDetailActivity. The detail is then built from that
        // intent to check its title, reward of 3000, steps and two sample pictures.
        tap(item(R.id.recyclerView, 0));
        Intent detail = started();
        assertEquals(MoreTaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        MoreTaskDetailActivity screen = Robolectric.buildActivity(MoreTaskDetailActivity.class, detail).setup().get();
        View page = screen.getWindow().getDecorView();
        assertEquals("注册赚金币", text(page, R.id.title_tv_title));
        assertEquals("注册有礼", text(page, R.id.more_title));
        assertEquals("3000", text(page, R.id.more_coin));
        assertTrue(text(page, R.id.flow).startsWith("1.点击立即报名"));
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.recycler_layout)).getAdapter().getItemCount());
        assertEquals("立即报名", text(page, R.id.textView));
        // Signing up toasts success and closes the detail screen.
        tap(page.findViewById(R.id.textView));
        until(() -> "报名成功".equals(toast()));
        assertTrue(screen.isFinishing());

        reload();
        // After the reload, the taken task shows 待上传 with its in-progress marker. A second sign-up
        // is refused both from the list and by the backend, so only one task can be under way.
        assertEquals("待上传", rowText(R.id.recyclerView, 0, R.id.item_gold));
        assertEquals(View.VISIBLE, row(R.id.recyclerView, 0, R.id.is_underway_layout).getVisibility());
        tap(item(R.id.recyclerView, 1));
        assertEquals("有任务正在进行中", toast());
        Object second = call(HttpData.getInstance()::getMoreTaskDetail, user, "taskMoreId", 2);
        assertEquals("有任务正在进行中", second);

        // Signed up: the detail counts down the upload time and hides the sign-up button.
        tap(item(R.id.recyclerView, 0));
        MoreTaskDetailActivity signed = Robolectric.buildActivity(MoreTaskDetailActivity.class, started()).setup().get();
        View again = signed.getWindow().getDecorView();
        assertEquals(View.INVISIBLE, again.findViewById(R.id.textView).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.more_time).getVisibility());
        tap(again.findViewById(R.id.upload_screenshot));
        Intent upload = started();
        assertEquals(UpdaloadActivity.class.getName(), upload.getComponent().getClassName());
        // The upload screen receives task 1's id as the taskMoreId extra.
        assertEquals(1, upload.getIntExtra("taskMoreId", -1));

        // The upload time runs out: the sign-up button is back.
        idle(3_600_000);
        // The countdown is run out by idling 3 600 000 ms, one hour of looper time, so the upload
        // time is no longer than that.
        assertEquals(View.VISIBLE, again.findViewById(R.id.textView).getVisibility());
    }
}

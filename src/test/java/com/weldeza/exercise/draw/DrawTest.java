/*
 * Tests the coin draws: the list of packets, extra chances, a packet's detail, my draws and the
 * rules, and the draw that pays winners. setUp resets the backend, sets the clock to 09:00 on DAY,
 * takes the user from Fixture.sharer and changes an ad setting. Tests either go through the
 * screens or write state straight into user.data. "draw.times" and "draw.timesDay" hold the day's
 * chances, "draw.videoAdds.<day>" the chances added by video, and "draw.coupons.<id>" a user's
 * coupon codes in a packet. Joining with a chance spends one; with none left, a video joins
 * instead, and joined users add coupons by video or share.
 */
package com.weldeza.exercise.draw;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.superluo.textbannerlibrary.TextBannerView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.weldeza.exercise.R;
import com.weldeza.exercise.event.ExceptionEvent;
import com.weldeza.exercise.interfaces.ShareActivity;
import com.weldeza.exercise.interfaces.task.Description2Activity;
import com.weldeza.exercise.interfaces.task.MyDrawActivity;
import com.weldeza.exercise.interfaces.task.RedDetailActivity;
import com.weldeza.exercise.interfaces.task.WelfareRedPackageActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.StubBackend;
import backend.User;

import static com.weldeza.exercise.TestBackend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1-J5: the draw list, more chances, a draw's detail, my draws, the rules; the draw. */
@RunWith(RobolectricTestRunner.class)
public class DrawTest {
    private static final LocalDate DAY = LocalDate.of(2026, 12, 15);
    /** id = (epochDay * 2 + half) * 10 + kind: the 5000-coin packet drawn at 12:00 (+1: 1000 coins). */
    private static final int FIRST = (int) (DAY.toEpochDay() * 20 + 1);

    private StubBackend backend;
    private User user;

    @Before
    public void setUp() throws Exception {
        backend = reset();
        at(DAY.atTime(9, 0));
        user = Fixture.sharer();
        backend.settings().setAd(7, 1);
    }

    private static Activity open() {
        Activity activity = Robolectric.buildActivity(WelfareRedPackageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.welfare_red_package_recycler);
        // The list holds three packets; waiting for three children means all of them are laid out.
        until(() -> list.getChildCount() == 3);
        return activity;
    }

    private static View row(Activity activity, int position) {
        // getChildAt goes by layout order, which matches the adapter position here because open
        // waits until all three rows are laid out.
        return ((RecyclerView) activity.findViewById(R.id.welfare_red_package_recycler)).getChildAt(position);
    }

    private void noChancesLeft() {
        // The count is paired with the day it belongs to, here DAY, so the zero stands for today's
        // chances used up.
        user.data.put("draw.times", 0);
        user.data.put("draw.timesDay", DAY.toString());
    }

    private List<?> coupons(int id) {
        Object list = user.data.get("draw.coupons." + id);
        // No entry means the user has not joined, which reads as an empty list.
        return list == null ? new ArrayList<>() : (List<?>) list;
    }

    private static void join(User u, int id, String... codes) {
        // Writes the codes directly, bypassing the backend's join and its chances.
        u.data.put("draw.coupons." + id, new ArrayList<>(Arrays.asList(codes)));
    }

    @Test
    public void joinsWithAChanceThenAddsCouponsAfterVideos() {
        Activity activity = open();
        // A fresh user starts with three chances for the day.
        assertEquals("3次", text(activity, R.id.lucky_draw_today_number));
        assertEquals("每12小时开奖一次，中奖金币自动到账", text(activity, R.id.every_12_hours));
        assertEquals("5000金币大红包", text(row(activity, 0), R.id.item_title));
        assertEquals("奖品：5000金币", text(row(activity, 0), R.id.item_prize));
        // From 09:00 to the 12:00 draw is three hours; the text reads 03:00:00 or 02:59:59
        // depending on whether a tick has run.
        assertTrue(text(row(activity, 0), R.id.item_time).matches("距开奖 0(3:00:00|2:59:59)"));
        assertEquals("立即报名", text(row(activity, 0), R.id.item_btn));

        row(activity, 0).findViewById(R.id.item_btn).performClick();
        // Joining spends a chance, 3 down to 2, and gives one coupon.
        until(() -> "报名成功".equals(toast()) && text(activity, R.id.lucky_draw_today_number).equals("2次"));
        until(() -> text(row(activity, 0), R.id.item_btn).equals("看视频加福券"));
        assertEquals(1, coupons(FIRST).size());

        // Once joined, the button adds a coupon after a video without spending a chance, so
        // draw.times stays at 2.
        row(activity, 0).findViewById(R.id.item_btn).performClick();
        until(() -> coupons(FIRST).size() == 2);
        assertEquals(2, user.data.get("draw.times"));
    }

    @Test
    public void withoutChancesAVideoJoinsAndTheDialogAddsAChanceUpToACap() {
        noChancesLeft();
        Activity activity = open();
        assertEquals("看视频报名", text(row(activity, 1), R.id.item_btn));
        // With no chance left, the row's button joins after a video, and draw.times stays at 0.
        row(activity, 1).findViewById(R.id.item_btn).performClick();
        until(() -> coupons(FIRST + 1).size() == 1);
        assertEquals(0, user.data.get("draw.times"));

        tap(activity, R.id.lucky_draw_today_number);
        // The dialog's yellow option adds one chance after a video.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yellow_layout).performClick();
        until(() -> text(activity, R.id.lucky_draw_today_number).equals("1次"));

        noChancesLeft();
        // Three video additions today reach the cap, so a fourth is refused and draw.times stays
        // at 0.
        user.data.put("draw.videoAdds." + DAY, 3);
        tap(activity, R.id.lucky_draw_today_number);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yellow_layout).performClick();
        until(() -> "今日看视频增加次数已用完".equals(toast()));
        assertEquals(0, user.data.get("draw.times"));
    }

    @Test
    public void theDialogSharesAndTheTitleBarOpensRulesAndRecords() {
        noChancesLeft();
        Activity activity = open();
        tap(activity, R.id.lucky_draw_today_number);
        // The dialog's other option opens the share screen with the user's invite link.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_video_layout).performClick();
        Intent share = started();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("type", share.getStringExtra("type"));
        assertEquals(backend.url() + "share?code=" + user.inviteCode, share.getStringExtra("url"));

        tap(activity, R.id.title_tv_right);
        Intent rules = started();
        Activity page = Robolectric.buildActivity(Description2Activity.class, rules).setup().get();
        assertEquals("活动说明", text(page, R.id.title_tv_title));

        tap(activity, R.id.my_draw_layout);
        assertEquals(MyDrawActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void joinsFromTheDetailThenAddsCouponsByVideoAndShare() {
        Activity list = open();
        row(list, 1).performClick();
        // Tapping a row starts RedDetailActivity; the started intent is used to build it, and its
        // static redEnvelopeId holds the packet's id.
        Activity detail = Robolectric.buildActivity(RedDetailActivity.class, started()).setup().get();
        int id = FIRST + 1;
        assertEquals(id, RedDetailActivity.redEnvelopeId);
        until(() -> text(detail, R.id.lottery_time).equals("开奖时间：2026-12-15 12:00"));
        assertEquals("奖品：1000金币", text(detail, R.id.lottery_prize));
        assertEquals("数量：3|参与人数：0", text(detail, R.id.lottery_number) + "|" + text(detail, R.id.red_detail_number));
        assertEquals("待报名", text(detail, R.id.red_state));

        // The first tap joins with a chance, 3 down to 2, and the first coupon code is 100001.
        tap(detail, R.id.red_detail_state);
        until(() -> text(detail, R.id.red_detail_number).equals("参与人数：1"));
        assertEquals("待分享", text(detail, R.id.red_state));
        assertEquals(2, user.data.get("draw.times"));
        RecyclerView codes = detail.findViewById(R.id.red_detail_recycler);
        until(() -> codes.getChildCount() == 1);
        assertEquals("100001", text(codes.getChildAt(0), R.id.item_number));

        // Joined now: the button adds a coupon after a video.
        tap(detail, R.id.red_detail_state);
        until(() -> codes.getAdapter().getItemCount() == 2);

        // The share intent carries the packet id as its type; WeChat is installed so the share
        // sheet offers it.
        tap(detail, R.id.red_detail_share);
        Intent share = started();
        assertEquals(String.valueOf(id), share.getStringExtra("type"));
        installWeChat();
        Activity sheet = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        RecyclerView targets = sheet.findViewById(R.id.content_rv);
        until(() -> targets.getChildCount() == 4);
        // The second share target is chosen, then a WeChat success answer is delivered, which adds
        // a third coupon.
        targets.getChildAt(1).performClick();
        Fixture.weChatAnswers(BaseResp.ErrCode.ERR_OK);
        until(() -> "分享成功".equals(toast()));
        assertEquals(3, coupons(id).size());

        // A second success answer for the same packet is refused, so only the first share of a
        // packet adds a coupon.
        Fixture.weChatAnswers(BaseResp.ErrCode.ERR_OK);
        until(() -> "该红包已分享过".equals(toast()));
        assertEquals(3, coupons(id).size());
    }

    @Test
    public void aQqVideoAddsTheLastCouponAndTheDetailCountsDownToTheDraw() {
        backend.settings().setAd(7, 2);
        // With four coupons already, the video adds a fifth, the last, after which the state moves
        // to waiting for the draw.
        join(user, FIRST, "100001", "100002", "100003", "100004");
        Intent intent = new Intent().putExtra("redEnvelopeId", FIRST).putExtra("status", 1).putExtra("drawTime", 3);
        ActivityController<RedDetailActivity> c = Robolectric.buildActivity(RedDetailActivity.class, intent).setup();
        Activity detail = c.get();
        until(() -> text(detail, R.id.red_detail_number).equals("参与人数：1"));
        assertEquals("观看视频增加福券", text(detail, R.id.red_detail_state));
        tap(detail, R.id.red_detail_state);
        until(() -> coupons(FIRST).size() == 5 && text(detail, R.id.red_state).equals("待开奖"));
        // The join was written directly and the video spends no chance, so draw.times was never
        // set.
        assertNull(user.data.get("draw.times"));  // no chance spent
        until(() -> text(detail, R.id.red_time).startsWith("(距离开奖还剩：("));
        assertTrue(text(detail, R.id.red_time), text(detail, R.id.red_time).matches("\\(距离开奖还剩：\\((3:00:00|2:59:\\d\\d)\\)"));

        // Loaded again on return, then left: no countdown goes on.
        c.pause().resume();
        settle();
        c.pause().stop().destroy();
        String left = text(detail, R.id.red_time);
        idle(3000);
        assertEquals(left, text(detail, R.id.red_time));
    }

    @Test
    public void aRefusedLoadIsShownAndLeavesTheShareButtonsInert() {
        // After the store reset, every request is refused with the user-not-found message.
        backend.store().reset();  // the server no longer knows the user: every load is refused
        Activity activity = Robolectric.buildActivity(WelfareRedPackageActivity.class).setup().get();
        until(() -> "用户不存在，请重新启动应用".equals(toast()));
        settle();
        SmartRefreshLayout refresh = activity.findViewById(R.id.my_smart);
        // Waits for the refresh to end before tapping, so the taps act on the failed state.
        until(() -> refresh.getState() == RefreshState.None);
        tap(activity, R.id.lucky_draw_today_number);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_video_layout).performClick();

        Activity detail = Robolectric.buildActivity(RedDetailActivity.class,
                new Intent().putExtra("redEnvelopeId", FIRST)).setup().get();
        tap(detail, R.id.red_detail_share);
        tap(detail, R.id.red_detail_state);
        // None of the taps above started an activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * An EventBus subscriber that keeps the latest message posted as an ExceptionEvent in an
     * AtomicReference, from which await reads it.
     */
    public static class Refusals {
        final AtomicReference<String> message = new AtomicReference<>();

        @Subscribe
        public void on(ExceptionEvent event) {
            message.set(event.getMessage());
        }
    }

    @Test
    public void joiningWithAChanceNoLongerLeftIsRefused() {
        noChancesLeft();
        Intent intent = new Intent().putExtra("redEnvelopeId", FIRST).putExtra("status", 0).putExtra("drawTime", 1);
        Activity detail = Robolectric.buildActivity(RedDetailActivity.class, intent).setup().get();
        until(() -> text(detail, R.id.red_detail_number).equals("参与人数：0"));
        Refusals refusals = new Refusals();
        // Registered only around the tap so that only this refusal is caught, then unregistered so
        // the subscriber does not outlive the test.
        EventBus.getDefault().register(refusals);
        tap(detail, R.id.red_detail_state);
        // A join from the detail with no chance left is refused, and the refusal is reported
        // through an ExceptionEvent rather than a toast.
        assertEquals("今日抽奖次数已用完，看视频也可以报名哦", await(refusals.message));
        EventBus.getDefault().unregister(refusals);
        assertEquals(0, coupons(FIRST).size());
    }

    /** My draws' tab (0 待开奖, 1 未中奖, 2 已中奖) as "title|code|prize" lines. */
    private static String tab(Activity activity, int index) {
        ((ViewPager) activity.findViewById(R.id.main_home_vp)).setCurrentItem(index, false);
        // The page's fragment and list exist only after the switch, and page returns null until
        // then, so it is looked up again on every check.
        until(() -> page(activity, index) != null && page(activity, index).getChildCount() > 0);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < page(activity, index).getChildCount(); i++) {
            View row = page(activity, index).getChildAt(i);
            rows.append(text(row, R.id.item_time) + "|" + text(row, R.id.time_state) + "|" + text(row, R.id.item_type) + "\n");
        }
        return rows.toString();
    }

    private static RecyclerView page(Activity activity, int index) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", which
        // is how a tab's fragment is found.
        Fragment f = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.main_home_vp + ":" + index);
        // Null while the fragment or its view has not been created yet.
        return f == null || f.getView() == null ? null : f.getView().findViewById(R.id.friend_recycler);
    }

    @Test
    public void aFailedPageOfMyDrawsIsAskedForAgain() {
        // Joins one packet on each of eleven days, with ids (epochDay of that day) * 20 + 1. That
        // is one more than a first page of ten.
        for (int day = 0; day < 11; day++) {
            join(user, (int) ((DAY.toEpochDay() + day) * 20 + 1), "100001");
        }
        Activity activity = Robolectric.buildActivity(MyDrawActivity.class).setup().get();
        tab(activity, 0);
        RecyclerView list = page(activity, 0);
        until(() -> list.getAdapter().getItemCount() == 10);
        // The next page fails once and is then let through, after which the list must reach all
        // eleven.
        Fixture.loadMoreFailsThenAgain((SmartRefreshLayout) list.getParent(), user);
        until(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void theDrawPaysItsWinnersAndMyDrawsSortsTheRecords() {
        // A second participant, given a nickname for the winner notice.
        User other = backend.store().createUser("other", null, 1);
        other.nickName = "小明";
        // The 1000-coin packet FIRST + 1 gets three coupons in all, and the 5000-coin FIRST three
        // more. FIRST + 10 belongs to the next half and is not drawn by 12:00.
        join(user, FIRST + 1, "100001", "100003");
        join(other, FIRST + 1, "100002");
        join(user, FIRST, "100004");
        join(other, FIRST, "100005", "100006");
        join(user, FIRST + 10, "100001");

        // At 12:00 the first half's draws are due, and my draws, opened afterwards, shows them
        // settled.
        at(DAY.atTime(12, 0));
        Activity activity = Robolectric.buildActivity(MyDrawActivity.class).setup().get();
        // Only the next-half packet is still waiting.
        assertEquals("5000金币大红包 2026-12-16 00:00开奖|100001|5000金币\n", tab(activity, 0));
        assertTrue(tab(activity, 2).startsWith("1000金币红包 2026-12-15 12:00开奖|1000"));
        assertEquals(7000, user.coins() + other.coins());  // 1000 each, 5000 to one
        String row = "5000金币大红包 2026-12-15 12:00开奖|100004|5000金币\n";
        // Which user wins the 5000 is not fixed. If user has 6000 (1000 plus 5000), the row is
        // among the won ones; otherwise it is alone in the not-won tab.
        assertTrue(user.coins() == 6000 ? tab(activity, 2).contains(row) : tab(activity, 1).equals(row));

        // The banner on the draw list announces the 5000-coin winner by nickname.
        TextBannerView banner = open().findViewById(R.id.tv_banner);
        StringBuilder notices = new StringBuilder();
        for (int i = 0; i < banner.getChildCount(); i++) {
            notices.append(((TextView) banner.getChildAt(i)).getText()).append('\n');
        }
        // The winner is chosen by the same 6000 check as above.
        String winner = user.coins() == 6000 ? user.nickName : "小明";
        assertTrue(notices.toString(), notices.toString().contains("公告：恭喜" + winner + "抽中5000金币大红包"));
    }
}

/*
 * Exercises the invite screen and the ShareActivity share sheet, then checks what the backend
 * recorded: coins, per-user data keys and the draw count. Each test starts from a reset backend, a
 * fixed clock and a fresh sharer. Shares to WeChat are completed by feeding answers through
 * Fixture.weChatAnswers. The MyApplication share-report value left by the screen decides whether
 * that answer pays an invite reward, marks a task done or adds draw chances. Toasts and started
 * intents are read back through Robolectric's shadows.
 */
package com.weldeza.exercise.draw;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.weldeza.exercise.R;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.ActivateBean;
import com.weldeza.exercise.constant.Constant;
import com.weldeza.exercise.interfaces.ShareActivity;
import com.weldeza.exercise.interfaces.me.InviteFriendsActivity;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.LocalDateTime;

import backend.StubBackend;
import backend.User;

import static com.weldeza.exercise.TestBackend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** I1 invite screen, I2 friends, I4 and N1: the share sheet and each share's answer reported to the backend. */
@RunWith(RobolectricTestRunner.class)
public class InviteShareTest {
    /**
     * The reserved .invalid domain never resolves, so the sheet's url is only carried along, never
     * loaded.
     */
    private static final String URL = "http://x.invalid/s";
    private StubBackend backend;
    private User user;

    @Before
    public void setUp() throws Exception {
        backend = reset();
        // A fixed clock makes the day-keyed data and the once-a-day limits below predictable.
        at(LocalDateTime.of(2026, 12, 15, 9, 0));
        user = Fixture.sharer();
    }

    /**
     * Each call removes the next started intent from the application's queue, so a second call
     * returns null when only one activity was started.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theInviteScreenShowsTheCodeAndSharesTheImage() {
        installWeChat();
        // Removing the image first means the length check below proves the screen wrote it during
        // this test.
        new File(Constant.SHARE_PATH, "share.png").delete();
        Activity activity = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        assertEquals(user.inviteCode, text(activity, R.id.code_tv));
        assertTrue(new File(Constant.SHARE_PATH, "share.png").length() > 0);
        settle();
        // No users were created with this code, so the friends list stays empty once the request
        // settles.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.friend_recycler)).getAdapter().getItemCount());

        activity.findViewById(R.id.copy).performClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(user.inviteCode, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue("复制成功".equals(toast()));

        // Share clicks are spaced a second apart, as tap() spaces the sheet's taps.
        idle(1000);
        activity.findViewById(R.id.share_qq_layout).performClick();
        // The QQ share reports success with a toast alone; no WeChat answer is involved.
        until(() -> "分享成功".equals(toast()));

        idle(1000);
        activity.findViewById(R.id.wx_share_pyq_layout).performClick();
        assertEquals("com.tencent.mm", nextStarted().getComponent().getPackageName());
        // Unreported: this screen leaves mShareReport at -1.
        Fixture.weChatAnswers(BaseResp.ErrCode.ERR_OK);
        idle(1000);
        // Zero coins shows this ERR_OK answer paid nothing, while the same answer after the
        // sheet's friend share pays 50.
        assertEquals(0, user.coins());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")  // a phone's height leaves the list below the invite card room for rows
    public void listsTheInvitedFriendsPageByPage() {
        for (int i = 1; i <= 10; i++) {
            // Ten friends point at this user as inviter; the stranger below has no inviter and
            // must not be listed.
            backend.store().createUser("friend-" + i, user.id, 1).nickName = "好友" + i;
        }
        backend.store().createUser("stranger", null, 1);
        at(LocalDateTime.of(2026, 12, 15, 8, 30));  // the newest signs up with the code
        // Signing up through getSplash with the invite code makes an eleventh friend, the only one
        // with the 08:30 time.
        ActivateBean newest = (ActivateBean) call(HttpData.getInstance()::getSplash, user,
                "userId", "0", "deviceNumber", "friend-11", "inviteCode", user.inviteCode);
        at(LocalDateTime.of(2026, 12, 15, 9, 0));
        Activity host = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        RecyclerView list = host.findViewById(R.id.friend_recycler);
        // The first page holds ten of the eleven friends, so the eleventh can only arrive by
        // paging; the child check waits for the rows to be laid out.
        until(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0);
        assertEquals(newest.getNickName(), text(list.getChildAt(0), R.id.item_name));
        assertEquals("2026-12-15 08:30", text(list.getChildAt(0), R.id.item_time));
        assertEquals("2026-12-15 09:00", text(list.getChildAt(1), R.id.item_time));  // listed first now

        Fixture.loadMoreFailsThenAgain(host.findViewById(R.id.my_smart), user);
        // Exactly 11 after the failed page and the retry means no row was lost or added twice.
        until(() -> list.getAdapter().getItemCount() == 11);
    }

    /**
     * The sheet's type and url extras decide the share-report value it sets; the four rows are the
     * targets listed on tap().
     */
    private static Activity sheet(String type, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("type", type).putExtra("title", "t").putExtra("doc", "d").putExtra("url", url);
        Activity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.content_rv);
        until(() -> list.getChildCount() == 4);
        return activity;
    }

    /** 0 微信, 1 微信群, 2 朋友圈, 3 QQ. */
    private static void tap(Activity activity, int position) {
        idle(1000);
        ((RecyclerView) activity.findViewById(R.id.content_rv)).getChildAt(position).performClick();
    }

    @Test
    public void anInviteSharedToWeChatIsRewardedOnceADay() {
        installWeChat();
        tap(sheet("friend", URL), 0);
        assertEquals("com.tencent.mm", nextStarted().getComponent().getPackageName());
        // A second pop returning null proves the tap sent exactly one request to WeChat.
        assertNull(nextStarted());  // one request only
        // The friend-type sheet sets the share report to 0, which makes an ERR_OK answer pay the
        // invite reward.
        assertEquals(0, MyApplication.getInstance().getShareReport());

        // A cancelled answer only shows its toast; the ERR_OK answer after it is the one that pays
        // 50.
        Fixture.weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        until(() -> "取消分享".equals(toast()));
        Fixture.weChatAnswers(BaseResp.ErrCode.ERR_OK);
        until(() -> "分享成功".equals(toast()));
        assertEquals(50, user.coins());

        // A second ERR_OK on the same day is refused and the balance stays at 50.
        Fixture.weChatAnswers(BaseResp.ErrCode.ERR_OK);
        until(() -> "今日邀请分享奖励已领取".equals(toast()));
        assertEquals(50, user.coins());
    }

    @Test
    public void weChatSharesOfADailyTaskAndForDrawChancesAreReported() {
        installWeChat();
        MyApplication.getInstance().setShareReport(203);  // as the task list's share task leaves it
        tap(sheet(null, null), 2);
        assertEquals("com.tencent.mm", nextStarted().getComponent().getPackageName());
        Fixture.weChatAnswers(BaseResp.ErrCode.ERR_OK);
        until(() -> "分享成功".equals(toast()));
        // The backend marks the task done under a key made of the task id from the share report
        // and the current day.
        assertEquals(Boolean.TRUE, user.data.get("task.videoDone.203.2026-12-15"));

        tap(sheet("type", URL), 2);
        // A sheet opened with a type and url sets the share report to 1, so its WeChat answer adds
        // draw chances instead.
        assertEquals(1, MyApplication.getInstance().getShareReport());
        Fixture.weChatAnswers(BaseResp.ErrCode.ERR_OK);
        until(() -> Integer.valueOf(4).equals(user.data.get("draw.times")));
    }

    @Test
    public void aQqShareForDrawChancesAddsOneADayOnceStorageIsAllowed() {
        Activity activity = sheet("type", URL);
        // Before installWeChat() the QQ share stops at the storage-permission toast; after it, the
        // same tap succeeds.
        tap(activity, 3);
        assertTrue("请在应用管理中打开“读写存储”访问权限！".equals(toast()));
        installWeChat();
        tap(activity, 3);
        until(() -> "分享成功".equals(toast()));
        assertEquals(4, user.data.get("draw.times"));
        // A third tap on the same day only shows the limit toast and leaves draw.times at 4.
        tap(activity, 3);
        until(() -> "今日分享增加次数已用完".equals(toast()));
        assertEquals(4, user.data.get("draw.times"));
    }
}

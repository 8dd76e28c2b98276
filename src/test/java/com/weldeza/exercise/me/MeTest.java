/*
 * Checks the Me tab and the screens it opens against the stub backend: profile and coin summary,
 * copying the invite code, a failed summary, the banner after the tab goes, target steps, invite
 * codes, feedback with replies, contacts and settings. Each test logs a user in during setUp,
 * opens the tab through Fixture into the shared main array, then follows taps to started intents
 * and builds the next activity from each intent. What the app sent is read back from the user
 * object the backend keeps.
 */
package com.weldeza.exercise.me;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.weldeza.exercise.R;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.interfaces.MainActivity;
import com.weldeza.exercise.interfaces.fragment.MeFragment;
import com.weldeza.exercise.interfaces.me.AddCodeActivity;
import com.weldeza.exercise.interfaces.me.FeedBackActivity;
import com.weldeza.exercise.interfaces.me.FeedBackMsgActivity;
import com.weldeza.exercise.interfaces.me.RelationActivity;
import com.weldeza.exercise.interfaces.me.SettingActivity;
import com.weldeza.exercise.interfaces.me.TargetStepsNumberActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import backend.MeApi;
import backend.Steps;
import backend.StubBackend;
import backend.User;

import static com.weldeza.exercise.TestBackend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H1–H3, H9, H10, H14 (its entry), O1. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    private StubBackend backend;
    private User user;
    /**
     * One-element array that Fixture fills with the MainActivity, so tests can reach its fragment
     * manager and shadow.
     */
    private final MainActivity[] main = new MainActivity[1];
    /**
     * View of MeFragment, set by each test before tapInMe is used.
     */
    private View me;

    @Before
    public void setUp() {
        backend = reset();
        user = login(1);
    }

    /**
     * Taps a row in the Me view and returns the intent it started, which tests pass to
     * buildActivity to open the next screen.
     */
    private Intent tapInMe(int id) {
        tap(me.findViewById(id));
        return started();
    }

    @Test
    public void meTabShowsProfileCoinsAndTodayAndCopiesTheCode() {
        // Yesterday 8000, today 4000, then 1000 spent: balance 11000 (1.1 yuan at 10000 coins a
        // yuan), today's coins 4000 and total received 12000, as asserted below.
        Fixture.earn(user, 8000, "步数兑换", 1);
        Fixture.earn(user, 4000, "签到奖励", 0);
        user.grant(-1000, "抽奖消耗");
        me = Fixture.openMe(main);
        assertEquals("用户" + user.id, text(me, R.id.me_name_tv));
        assertEquals("ID：" + user.id, text(me, R.id.me_id_tv));
        assertEquals(user.inviteCode, text(me, R.id.me_invitation_code_tv));
        assertEquals("可提现1.1元", text(me, R.id.withdrawBalance));
        assertEquals("4000", text(me, R.id.todayCoin));
        // The balance and received totals are asserted only after 1.5 s of idle time.
        idle(1500);
        assertEquals("11000", text(me, R.id.my_gold));
        assertEquals("12000", text(me, R.id.receiveCoin));
        tap(me.findViewById(R.id.code_copy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(user.inviteCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());

        user.grant(6 - user.coins(), "抽奖消耗");  // a balance below a cent
        ((SmartRefreshLayout) me.findViewById(R.id.my_smart)).autoRefresh();
        // A refresh reloads the summary; 6 coins is 0.0006 yuan, which shows as 0.0.
        until(() -> "6".equals(text(me, R.id.my_gold)));
        assertEquals("可提现0.0元", text(me, R.id.withdrawBalance));
    }

    @Test
    public void aFailedSummaryEndsTheSpinnerWithItsMessageAndTheRowsNeedingItWait() {
        // An ID the backend does not know makes the summary request fail, and its message is shown
        // as a toast.
        SharedPreferenceHelper.saveUserID(RuntimeEnvironment.getApplication(), "nobody");
        me = Fixture.showMe(main);
        assertEquals("用户不存在，请重新启动应用", toast());
        SmartRefreshLayout smart = me.findViewById(R.id.my_smart);
        // The refresh spinner must end even though the request failed.
        until(() -> smart.getState() == RefreshState.None);
        tap(me.findViewById(R.id.my_service_layout));
        tap(me.findViewById(R.id.my_bmi_layout));
        // The rows that need the summary start nothing while it is missing.
        assertNull(shadowOf(main[0]).getNextStartedActivity());
    }

    @Test
    public void theBannerCountdownEndsWithTheTab() {
        // Ad setting 16 is 1 while the tab opens and 2 after MeFragment is removed; a minute of
        // idle must still leave the removed view's express_container2 hidden.
        backend.settings().setAd(16, 1);
        me = Fixture.openMe(main);
        for (Fragment f : main[0].getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                // commitNow removes the fragment at once, before the backend setting changes.
                main[0].getSupportFragmentManager().beginTransaction().remove(f).commitNow();
            }
        }
        backend.settings().setAd(16, 2);
        idle(60_000);
        settle();
        assertEquals(View.GONE, me.findViewById(R.id.express_container2).getVisibility());
    }

    @Test
    public void theTargetStepsRowOpensTheTargetScreenWhoseSaveTheBackendHolds() {
        me = Fixture.openMe(main);
        Intent intent = tapInMe(R.id.my_target_steps_layout);
        TargetStepsNumberActivity target = Robolectric.buildActivity(TargetStepsNumberActivity.class, intent).setup().get();
        tap(target, R.id.title_tv_right);
        // The target is read from the backend only after the success toast, since the save answer
        // arrives asynchronously.
        until(() -> ShadowToast.showedToast("设置步数成功"));
        assertEquals(16000, Steps.target(user));  // the item the wheel starts on
    }

    @Test
    public void entersAnInvitersCodeOnce() {
        // A second user whose code this user can bind.
        User inviter = backend.store().createUser("device-inviter", null, 1);
        me = Fixture.openMe(main);
        assertEquals(View.VISIBLE, me.findViewById(R.id.me_add_code).getVisibility());
        AddCodeActivity add = Robolectric.buildActivity(AddCodeActivity.class, tapInMe(R.id.me_add_code)).setup().get();
        tap(add, R.id.add_submit);
        assertEquals("邀请码为空", toast());
        // Order matters: empty, own code, unknown code, then a valid one; the final repeat is
        // refused because a code is already bound.
        submit(add, user.inviteCode, "不能填写自己的邀请码");
        submit(add, "ZZZZ0000", "邀请码不存在");
        submit(add, inviter.inviteCode, "绑定成功");
        // The backend records the inviter on the user.
        assertEquals(inviter.id, user.inviterId);
        submit(add, inviter.inviteCode, "已填写过邀请码");
    }

    /**
     * Types the code, submits and waits for the given toast, since the backend answer arrives
     * asynchronously.
     */
    private static void submit(AddCodeActivity add, String code, String shown) {
        Fixture.type(add, R.id.add_code, code);
        tap(add, R.id.add_submit);
        until(() -> ShadowToast.showedToast(shown));
    }

    @Test
    public void feedbackIsSentAndItsRepliesCountedShownAndRead() {
        me = Fixture.openMe(main);
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class, tapInMe(R.id.my_feedback_layout)).setup().get();
        tap(form, R.id.submit_feed);
        assertEquals("请输入反馈内容", toast());
        // The counter shows 7/200 for the raw text including both spaces, while the content stored
        // below is trimmed to its five characters.
        Fixture.type(form, R.id.input_et2, " 金币没到账 ");
        assertEquals("7/200", text(form, R.id.count_tv2));
        Fixture.type(form, R.id.mobile_et, "13800138000");
        tap(form, R.id.submit_feed);
        until(() -> ShadowToast.showedToast("提交成功"));
        assertTrue(form.isFinishing());
        // Reads the first feedback the backend stored for this user.
        Map<?, ?> sent = (Map<?, ?>) ((List<?>) user.data.get("me.feedback")).get(0);
        assertEquals("金币没到账 13800138000", sent.get("content") + " " + sent.get("phone"));

        // After a backend reply and a refresh, the red badge counts one unread reply.
        MeApi.reply(backend, user, "已为您补发");
        ((SmartRefreshLayout) me.findViewById(R.id.my_smart)).autoRefresh();
        until(() -> me.findViewById(R.id.red_count_tv).getVisibility() == View.VISIBLE);
        assertEquals("1", text(me, R.id.red_count_tv));
        FeedBackMsgActivity messages = Robolectric.buildActivity(FeedBackMsgActivity.class, tapInMe(R.id.my_feedback_layout)).setup().get();
        RecyclerView list = messages.findViewById(R.id.feed_back_msg_recycler);
        until(() -> Fixture.rows(list) == 1);
        assertEquals("金币没到账", Fixture.row(list, 0, R.id.item_content));
        assertEquals("回复：已为您补发", Fixture.row(list, 0, R.id.item_reply));
        tap(messages, R.id.title_layout_back);
        // Going back from the messages screen must hide the badge once the reply has been shown.
        until(() -> me.findViewById(R.id.red_count_tv).getVisibility() == View.GONE);
    }

    @Test
    public void contactUsShowsTheServiceContacts() {
        me = Fixture.openMe(main);
        Intent intent = tapInMe(R.id.my_service_layout);
        RelationActivity relation = Robolectric.buildActivity(RelationActivity.class, intent).setup().get();
        assertEquals("联系客服： QQ 800800123", text(relation, R.id.one_tv));
        assertEquals("商务合作 ：bd@weldeza.example", text(relation, R.id.business_tv));
        tap(relation, R.id.clear_cache_tv);
        // On this screen the clear_cache_tv id is the QQ contact row; the started intent's data
        // ends with the service number as uin.
        assertTrue(started().getDataString().endsWith("uin=800800123"));
    }

    @Test
    public void settingsClearTheCacheAndOpenThePrivacyPage() throws IOException {
        // 2048 bytes in a cache subfolder shows as 2.00KB (2048 / 1024); clearing must delete it
        // and show 0.0Byte.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/cached.bin");
        Files.createDirectories(cached.getParentFile().toPath());
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("2.00KB", text(setting, R.id.cache_number_tv));
        tap(setting, R.id.clear_cache_tv);
        until(() -> ShadowToast.showedToast("清理完成"));
        assertEquals("0.0Byte", text(setting, R.id.cache_number_tv));
        assertTrue(!cached.exists());
        // The privacy row opens the same asset page and title as the splash's privacy link.
        tap(setting, R.id.private_agree_tv);
        Intent web = started();
        assertEquals("file:///android_asset/agree_private2.html", web.getStringExtra("url"));
        assertEquals("隐私政策", web.getStringExtra("title"));
    }
}

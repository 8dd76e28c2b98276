/*
 * Tests the quiz home, a round, its rewards, the red package and the energy refill through the
 * screens, and checks the backend's rules directly through HttpData. Every controller a test opens
 * is kept in opened and torn down afterwards. play drives a whole round. It taps start and builds
 * the quiz activity from the started intent. For each question it waits for the ViewPager page
 * under its fragment tag and finds the right option through QuizApi.rightIdent over the round ids
 * the backend stored in the user's data. It then waits for the page to advance or the screen to
 * finish, and returns the latest dialog. Per-day counters live in user data keys ending in today's
 * date, and tests set them to reach each limit.
 */
package com.weldeza.exercise.quiz;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.weldeza.exercise.R;
import com.weldeza.exercise.bean.AnswerResultBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.QuestionsBean;
import com.weldeza.exercise.interfaces.task.DialogInterestingAnswerActivity;
import com.weldeza.exercise.interfaces.task.InterestingAnswerActivity;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.QuizApi;
import backend.StubBackend;
import backend.User;

import static com.weldeza.exercise.TestBackend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** G1–G4: the quiz home, a round, the red package with its x2, the energy refill; and their rules. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * The options are in ident order, so an ident letter minus 'A' gives an index here.
     */
    private static final int[] OPTIONS = {R.id.ra_a, R.id.ra_b, R.id.ra_c};
    private StubBackend backend;
    /**
     * Kept in opening order. The polling test removes index 0 to destroy the home screen itself.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        backend = reset();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    private InterestingAnswerActivity open() {
        ActivityController<InterestingAnswerActivity> c = Robolectric.buildActivity(InterestingAnswerActivity.class).setup();
        opened.add(c);
        InterestingAnswerActivity screen = c.get();
        until(() -> text(screen, R.id.balance).length() > 0);
        return screen;
    }

    private String today() {
        // This is the suffix of the backend's per-day keys, such as "quiz.rounds." plus this date.
        return backend.store().today().toString();
    }

    @SuppressWarnings("unchecked")
    private static List<Integer> roundIds(User user) {
        // The backend keeps the current round under "quiz.round" as a map whose "ids" list is in
        // question order, and play reads page i as ids.get(i).
        return (List<Integer>) ((Map<String, Object>) user.data.get("quiz.round")).get("ids");
    }

    private static int background(View view) {
        // An option's state shows in the resource its background was created from: answer_yes for
        // right and answer_no for a wrong pick.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Starts a round from the screen and answers it page by page: picks[i] is the option tapped on
     * question i ('R' the right one, 'W' a wrong one, '-' none: the 10 s timer answers "D").
     * Returns the result dialog shown once the quiz screen closes.
     */
    private Dialog play(InterestingAnswerActivity screen, User user, String picks) {
        tap(screen.findViewById(R.id.start_challenge));
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent started = started();
        assertEquals(DialogInterestingAnswerActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<DialogInterestingAnswerActivity> c =
                Robolectric.buildActivity(DialogInterestingAnswerActivity.class, started).setup();
        DialogInterestingAnswerActivity quiz = c.get();
        List<Integer> ids = roundIds(user);
        for (int i = 0; i < picks.length(); i++) {
            // This is the tag a FragmentPagerAdapter gives the fragment at position i, built from
            // the pager's view id.
            String tag = "android:switcher:" + R.id.view_pager + ":" + i;
            until(() -> quiz.getSupportFragmentManager().findFragmentByTag(tag) != null);
            View page = quiz.getSupportFragmentManager().findFragmentByTag(tag).getView();
            assertEquals("第" + (i + 1) + "题/共3题", text(page, R.id.tv_number));
            // For example, ident "C" gives index 2.
            int right = QuizApi.rightIdent(ids.get(i)).charAt(0) - 'A';
            if (picks.charAt(i) == 'R') {
                tap(page.findViewById(OPTIONS[right]));
                until(() -> background(page.findViewById(OPTIONS[right])) == R.mipmap.answer_yes);
            } else if (picks.charAt(i) == 'W') {
                // Taking the next option cyclically always differs from the right one: right 2
                // gives wrong 0.
                int wrong = (right + 1) % 3;
                tap(page.findViewById(OPTIONS[wrong]));
                until(() -> background(page.findViewById(OPTIONS[wrong])) == R.mipmap.answer_no);
                // A wrong pick must also reveal the right option.
                assertEquals(R.mipmap.answer_yes, background(page.findViewById(OPTIONS[right])));
            }
            // For '-' nothing is tapped, so this wait is what lets the timer's answer move the
            // pager on. After the last question the quiz screen finishes instead of advancing.
            int answered = i + 1;
            until(() -> answered == picks.length() ? quiz.isFinishing()
                    : ((androidx.viewpager.widget.ViewPager) quiz.findViewById(R.id.view_pager)).getCurrentItem() == answered);
        }
        // Closing the quiz screen returns control to the home, whose result dialog is then the
        // latest.
        c.pause().stop().destroy();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void homeShowsBalanceEnergyAndNoRedPackageYet() {
        login(1).grant(500, "测试");
        InterestingAnswerActivity screen = open();
        assertEquals("趣味答题", text(screen, R.id.title_tv_title));
        assertEquals("500", text(screen, R.id.balance));
        assertEquals("100", text(screen, R.id.energy_value));
        tap(screen.findViewById(R.id.answer_red_package));
        // No round has been completed yet today, so the red package refuses.
        assertEquals("次数还未达到", toast());
    }

    @Test
    public void aQuestionIsAnsweredOnceAndItsPageOutlivesARecreate() {
        User user = login(1);
        tap(open().findViewById(R.id.start_challenge));
        ActivityController<DialogInterestingAnswerActivity> c =
                Robolectric.buildActivity(DialogInterestingAnswerActivity.class, started()).setup();
        opened.add(c);
        String tag = "android:switcher:" + R.id.view_pager + ":0";
        until(() -> c.get().getSupportFragmentManager().findFragmentByTag(tag) != null);
        View page = c.get().getSupportFragmentManager().findFragmentByTag(tag).getView();
        int right = QuizApi.rightIdent(roundIds(user).get(0)).charAt(0) - 'A';
        tap(page.findViewById(OPTIONS[right]));
        until(() -> background(page.findViewById(OPTIONS[right])) == R.mipmap.answer_yes);
        // A second tap on another option must not reach the backend, because its refusal would
        // show the "该题已作答" toast.
        tap(page.findViewById(OPTIONS[(right + 1) % 3]));
        settle();
        assertFalse(ShadowToast.showedToast("该题已作答"));

        // The page fragment must come back under the same tag after a recreate.
        c.recreate();
        View again = c.get().getSupportFragmentManager().findFragmentByTag(tag).getView();
        assertEquals("第1题/共3题", text(again, R.id.tv_number));
    }

    @Test
    public void fullScoreRoundPaysTheAnswerReward() {
        User user = login(1);
        InterestingAnswerActivity screen = open();
        Dialog result = play(screen, user, "RRR");
        assertEquals("+50", text(result, R.id.gold_answer));
        assertEquals(user.nickName, text(result, R.id.dialog_name));
        assertEquals("领取答题积分", text(result, R.id.draw_gold));
        // A round costs 20 energy, so 100 drops to 80.
        until(() -> text(screen, R.id.energy_value).equals("80"));

        tap(result.findViewById(R.id.draw_gold));
        // Claiming closes the result and opens a new dialog, so the wait is for the latest dialog
        // to change.
        until(() -> ShadowDialog.getLatestDialog() != result);
        Dialog claimed = ShadowDialog.getLatestDialog();
        assertEquals("50金币", text(claimed, R.id.dialog_number));
        assertEquals("观看视频领取翻倍", text(claimed, R.id.dialog_video_tv));
        assertEquals(50, user.coins());
        assertEquals("答题奖励", user.ledger().get(0).reason);
        until(() -> text(screen, R.id.balance).equals("50"));
    }

    @Test
    public void aRoundRecreatedMidwayKeepsItsQuestions() {
        login(1);
        InterestingAnswerActivity screen = open();
        tap(screen.findViewById(R.id.start_challenge));
        ActivityController<DialogInterestingAnswerActivity> c =
                Robolectric.buildActivity(DialogInterestingAnswerActivity.class, started()).create();
        // Recreated at once, as when its portrait lock turns a landscape screen.
        opened.add(c.recreate().start().resume().visible());
        // The round's three questions must survive the immediate recreate.
        assertEquals(3, ((ViewPager) c.get().findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    @Test
    public void missedQuestionsEarnTheConsolationAfterAVideo() {
        backend.settings().setAd(12, 1);
        User user = login(1);
        InterestingAnswerActivity screen = open();
        // One wrong answer, one timeout and one right answer is not a full score, so only the
        // consolation of 10 is offered.
        Dialog result = play(screen, user, "W-R");
        assertEquals("领取安慰奖", text(result, R.id.draw_gold));
        assertEquals("+10", text(result, R.id.gold_answer));

        tap(result.findViewById(R.id.draw_gold));
        until(() -> "领取成功".equals(toast()));
        assertEquals(10, user.coins());
        assertEquals("答题安慰奖", user.ledger().get(0).reason);
    }

    @Test
    public void redPackageAfterThreeRoundsIsPaidAndDoubledAfterVideos() {
        backend.settings().setAd(10, 1);
        User user = login(1);
        // Three rounds finished today unlock the red package.
        user.data.put("quiz.rounds." + today(), 3);
        InterestingAnswerActivity screen = open();

        tap(screen.findViewById(R.id.answer_red_package));
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("66金币", text(offer, R.id.dialog_number));
        // The 66 coins are paid as soon as the offer opens, before any video.
        assertEquals(66, user.coins());

        tap(offer.findViewById(R.id.dialog_video_layout));
        until(() -> "领取成功".equals(toast()));
        // The video doubles the payment to 132. The ledger keeps entries in order, so the doubling
        // is the second entry.
        assertEquals(132, user.coins());
        assertEquals("答题红包翻倍", user.ledger().get(1).reason);
        until(() -> text(screen, R.id.balance).equals("132"));

        // The red package is paid once a day, so a second tap is refused.
        tap(screen.findViewById(R.id.answer_red_package));
        assertEquals("次数还未达到", toast());
    }

    @Test
    public void theRedPackageDoesNothingBeforeTheHomeHasLoaded() {
        login(1);
        backend.store().reset();  // the server no longer knows the user: the home is refused
        ActivityController<InterestingAnswerActivity> c = Robolectric.buildActivity(InterestingAnswerActivity.class).setup();
        opened.add(c);
        until(() -> "用户不存在，请重新启动应用".equals(toast()));
        tap(c.get().findViewById(R.id.answer_red_package));
        // The toast is unchanged, showing the tap did nothing while the home had no data.
        assertEquals("用户不存在，请重新启动应用", toast());
    }

    @Test
    public void theRedPackageStopsWagglingWhenTheScreenCloses() {
        User user = login(1);
        user.data.put("quiz.rounds." + today(), 3);
        InterestingAnswerActivity screen = open();
        // The home's polling tasks are read by reflection. A claimable red package keeps a task
        // running, so the map is filled after loading.
        Map<?, ?> polling = ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "pollingUtil"), "mTaskMap");
        assertFalse(polling.isEmpty());
        opened.remove(0).pause().stop().destroy();
        assertTrue(polling.isEmpty());
    }

    @Test
    public void energyIsRefilledForCoinsOrAVideo() {
        backend.settings().setAd(11, 1);
        User user = login(1);
        user.grant(500, "测试");
        // With energy at 0, a refill for coins costs 100 (500 to 400) and fills back to 100.
        user.data.put("quiz.energy." + today(), 0);
        InterestingAnswerActivity screen = open();

        tap(screen.findViewById(R.id.answer_energy_layout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("0", text(dialog, R.id.dialog_number));
        tap(dialog.findViewById(R.id.dialog_yellow_layout));
        until(() -> "充值成功".equals(toast()));
        until(() -> text(screen, R.id.energy_value).equals("100"));
        assertEquals(400, user.coins());

        user.data.put("quiz.energy." + today(), 20);
        // Clearing toasts keeps the first "充值成功" from satisfying the next wait.
        ShadowToast.reset();
        tap(screen.findViewById(R.id.answer_energy_layout));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_video_layout));
        until(() -> "充值成功".equals(toast()));
        // The video refill takes 20 back to 100 without spending coins.
        assertEquals(100, user.data.get("quiz.energy." + today()));
        assertEquals(400, user.coins());
    }

    @Test
    public void aRoundWithoutEnergyAndARefillWithoutCoinsAreRefused() {
        User user = login(1);
        user.grant(50, "测试");
        // Ten energy is below the 20 a round costs, and 50 coins is below the 100 a refill costs.
        user.data.put("quiz.energy." + today(), 10);
        InterestingAnswerActivity screen = open();

        tap(screen.findViewById(R.id.start_challenge));
        until(() -> "能量不足，请先补充能量".equals(toast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // A refused start must leave no round stored.
        assertFalse(user.data.containsKey("quiz.round"));

        tap(screen.findViewById(R.id.answer_energy_layout));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yellow_layout));
        until(() -> "金币不足".equals(toast()));
        assertEquals(50, user.coins());
        assertEquals(10, user.data.get("quiz.energy." + today()));
    }

    @Test
    public void backendGradesOnceAndPaysEachRoundOnce() {
        User user = login(1);
        HttpData http = HttpData.getInstance();
        // call returns either the server's refusal message or the data bean, which is why the
        // results are compared with strings or cast.
        assertEquals("请先开始答题", call(http::getAnswerResult, user, "questionsId", 1, "ident", "A"));
        assertEquals("没有可领取的答题奖励", call(http::getAnswerReward, user, "type", 2));
        // A new user's energy is already at 100, so a refill is refused.
        assertEquals("能量槽已满", call(http::getAnswerPhysical, user, "type", 1));

        QuestionsBean round = (QuestionsBean) call(http::getAnswerData, user);
        assertEquals(3, round.getQuestionsList().size());
        List<Integer> ids = roundIds(user);
        // This is the smallest positive id outside the round, so an answer for a question that was
        // not dealt is refused.
        int outside = 1;
        while (ids.contains(outside)) {
            outside++;
        }
        assertEquals("题目不在本轮答题中",
                call(http::getAnswerResult, user, "questionsId", outside, "ident", "A"));
        AnswerResultBean last = null;
        for (int id : ids) {
            // Ident "D" is never right among the three options A to C, so each answer scores 0.
            // The reply still carries the right ident.
            last = (AnswerResultBean) call(http::getAnswerResult, user, "questionsId", id, "ident", "D");
            assertEquals(0, last.getIsTrue());
            assertEquals(QuizApi.rightIdent(id), last.getIdent());
            if (id == ids.get(0)) {
                assertEquals("该题已作答", call(http::getAnswerResult, user, "questionsId", id, "ident", "A"));
            }
        }
        // The third answer ends the round, so a further answer is refused as if no round had
        // started.
        assertEquals(0, last.getTrueNum());
        assertEquals("请先开始答题",
                call(http::getAnswerResult, user, "questionsId", ids.get(0), "ident", "A"));
        // Reward type 1 needs a full score and type 3 needs three rounds today. Type 2, the
        // consolation, pays 10 once.
        assertEquals("本轮未全部答对", call(http::getAnswerReward, user, "type", 1));
        assertEquals("今日完成3轮答题后可领取红包", call(http::getAnswerReward, user, "type", 3));
        assertEquals(10, ((GoldBean) call(http::getAnswerReward, user, "type", 2)).getGetCoin());
        assertEquals("没有可领取的答题奖励", call(http::getAnswerReward, user, "type", 2));
    }
}

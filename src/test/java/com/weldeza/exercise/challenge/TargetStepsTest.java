/*
 * Tests the daily step target screen. setUp resets the backend and sets the clock to 18:00 on DAY;
 * each test records the day's steps and opens TargetStepsNumberActivity, waiting for the target
 * text. The wheel picks a new target that the save button sends. The backend allows one change per
 * day and pays a reward once the day's steps reach the target. Refusals are checked by calling
 * HttpData directly.
 */
package com.weldeza.exercise.challenge;

import android.app.Activity;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.weldeza.exercise.R;
import com.weldeza.exercise.interfaces.me.TargetStepsNumberActivity;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import backend.Steps;
import backend.User;

import static com.weldeza.exercise.TestBackend.*;
import static org.junit.Assert.assertEquals;

/** H14: the daily target chosen on the wheel, and the day's reward once the steps reach it. */
@RunWith(RobolectricTestRunner.class)
public class TargetStepsTest {
    private static final LocalDate DAY = LocalDate.of(2026, 12, 15);

    @Before
    public void setUp() {
        reset();
        at(DAY.atTime(18, 0));
    }

    private static Activity open() {
        Activity activity = Robolectric.buildActivity(TargetStepsNumberActivity.class).setup().get();
        until(() -> !text(activity, R.id.steps).isEmpty());
        return activity;
    }

    /** Drags the wheel up by that many items (down when negative), slowly (no fling). */
    private static void scroll(View wheel, int items) {
        // One wheel item is taken as 18sp converted to pixels, times 2.2.
        float item = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                wheel.getResources().getDisplayMetrics()) * 2.2f;
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        // A down, a move after 1000 ms and an up after 2000 ms at the same point leave no
        // velocity, so the wheel settles where the drag ends instead of flinging.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, x, y - items * item, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, x, y - items * item, 0));
    }

    @Test
    public void setsTheTargetFromTheWheelAndClaimsTheReward() {
        User user = login(1);
        Steps.record(user, DAY, 5200);
        Activity activity = open();
        View save = activity.findViewById(R.id.title_tv_right);
        // With no target stored, the screen shows 3000 and offers the save button.
        assertEquals("3000", text(activity, R.id.steps));
        assertEquals(View.VISIBLE, save.getVisibility());
        assertEquals("领取奖励", text(activity, R.id.bing_phone));

        // A downward drag of eleven item heights lands on 5000.
        scroll(activity.findViewById(R.id.wheelview), -11);
        assertEquals("5000", text(activity, R.id.steps));
        tap(save);
        until(() -> "设置步数成功".equals(toast()));
        // Once the target is set, the save button hides because only one change a day is allowed.
        assertEquals(View.GONE, save.getVisibility());
        assertEquals(5000, Steps.target(user));

        tap(activity.findViewById(R.id.bing_phone));
        // 5200 steps reach the 5000 target, which pays 100 coins.
        until(() -> "领取奖励成功".equals(toast()));
        assertEquals(100, user.coins());

        // Reopened, the screen reads back the saved target and the claimed state.
        Activity again = open();
        assertEquals("5000", text(again, R.id.steps));
        assertEquals(View.GONE, again.findViewById(R.id.title_tv_right).getVisibility());
        assertEquals("已领取", text(again, R.id.bing_phone));
    }

    @Test
    public void refusesASecondChangeAWrongTargetAndARewardNotReachedOrTakenTwice() {
        User user = login(1);
        Steps.record(user, DAY, 2999);
        HttpData http = HttpData.getInstance();
        // 2999 steps fall one short of the default 3000 target.
        assertEquals("今天才走了2999步，达到3000步才能领取奖励", call(http::getAwardSteps, user));
        // Targets must be whole thousands from 1000 to 30000, so 31000 is refused.
        assertEquals("目标步数须为1000到30000之间的整千步数", call(http::getSettingSteps, user, "steps", 31000));
        call(http::getSettingSteps, user, "steps", 2000);
        assertEquals("今天已经设置过目标步数了，明天再来吧", call(http::getSettingSteps, user, "steps", 1000));
        // With the target lowered to 2000, 2999 steps qualify and the claim pays 40 coins; a
        // second claim is refused.
        call(http::getAwardSteps, user);
        assertEquals("今天的步数奖励已经领取过了", call(http::getAwardSteps, user));
        assertEquals(40, user.coins());

        // On the next day the 2000 target carries over and the save button is offered again.
        at(DAY.plusDays(1).atTime(8, 0));
        Activity activity = open();
        assertEquals("2000", text(activity, R.id.steps));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.title_tv_right).getVisibility());
    }
}

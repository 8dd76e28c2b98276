package com.weldeza.exercise.card;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.weldeza.exercise.TestBackend;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.ActivateBean;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.utils.Utils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Clock;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.StubBackend;
import backend.User;

import static org.robolectric.Shadows.shadowOf;

/** Shared set-up of the check-in tests: backend state at a given time, the logged-in user. */
final class Fixture {

    /** Monday 14 December 2026; tests pick the hour. */
    static final String DAY = "2026-12-14";

    private Fixture() {
    }

    /** The backend with no users and no ads, its clock standing at DAY hh:mm. */
    static StubBackend reset(int hour, int minute) {
        StubBackend backend = TestBackend.get();
        backend.store().reset();
        backend.settings().adDefault = 0;
        backend.settings().adPlatforms.clear();
        // The fast-click guard's static time outlives the test, whose looper clock starts again.
        ReflectionHelpers.setStaticField(Utils.class, "lastClickTime", Long.MIN_VALUE / 2);
        at(hour, minute);
        return backend;
    }

    /** Moves the backend's clock to DAY hh:mm. */
    static void at(int hour, int minute) {
        ZoneId zone = ZoneId.systemDefault();
        TestBackend.get().store().setClock(Clock.fixed(
                LocalDateTime.parse(DAY + "T00:00").withHour(hour).withMinute(minute).atZone(zone).toInstant(), zone));
    }

    /** A user as SplashActivity leaves it: id saved in the preferences, userBean set. */
    static User login(int stepSwitch) {
        StubBackend backend = TestBackend.get();
        User user = backend.store().createUser("device-" + System.nanoTime(), null, stepSwitch);
        user.nickName = "用户" + user.id;
        SharedPreferenceHelper.saveUserID(RuntimeEnvironment.getApplication(), user.id);
        ActivateBean bean = new ActivateBean();
        bean.setUserId(user.id);
        bean.setStepSwitch(stepSwitch);
        bean.setBaseurl(backend.filesUrl());
        bean.setInviteCode(user.inviteCode);
        MyApplication.userBean = bean;
        return user;
    }

    /** Marks a check-in done in the backend's record: "card.days.<target>" or "card.differ.days.<type>". */
    @SuppressWarnings("unchecked")
    static void done(User user, String key, String day) {
        ((Map<String, String>) user.data.computeIfAbsent(key, k -> new java.util.LinkedHashMap<String, String>())).put(day, "06:00");
    }

    /** Runs the main looper for the given fake time (also lets Utils.isFastClick pass again). */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper, moving its clock on, until the condition holds. */
    static void until(BooleanSupplier done) {
        TestBackend.until(() -> {
            idle(50);
            return done.getAsBoolean();
        });
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks a view after the fast-click guard's 500 ms. */
    static void click(View view) {
        idle(600);
        view.performClick();
    }

    /** Waits for a toast and returns its text. */
    static String toast() {
        until(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the next activity the given one starts. */
    static Intent started(Activity activity) {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}

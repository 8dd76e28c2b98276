package com.weldeza.exercise.challenge;

import android.os.Looper;
import android.view.View;

import com.weldeza.exercise.TestBackend;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.ActivateBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;

import org.robolectric.RuntimeEnvironment;

import java.time.Clock;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import backend.StubBackend;
import backend.User;
import rx.Observer;

import static org.robolectric.Shadows.shadowOf;

/** Shared set-up of the challenge, sports, target-steps and BMI tests. */
final class Fixture {

    private Fixture() {
    }

    /** The backend with no users, new users on stepSwitch 1, ads only where set, its clock at the time given. */
    static StubBackend reset(LocalDateTime now) {
        StubBackend backend = TestBackend.get();
        backend.store().reset();
        backend.settings().stepSwitch = 1;
        backend.settings().adDefault = 0;
        backend.settings().adPlatforms.clear();
        at(now);
        return backend;
    }

    /** Sets the backend clock (the app's own clock is Robolectric's). */
    static void at(LocalDateTime now) {
        ZoneId zone = ZoneId.systemDefault();
        TestBackend.get().store().setClock(Clock.fixed(now.atZone(zone).toInstant(), zone));
    }

    /** A user as SplashActivity leaves it: id saved in the preferences, userBean set. */
    static User login(int stepSwitch) {
        StubBackend backend = TestBackend.get();
        User user = backend.store().createUser("device-" + System.nanoTime(), null, stepSwitch);
        SharedPreferenceHelper.saveUserID(RuntimeEnvironment.getApplication(), user.id);
        ActivateBean bean = new ActivateBean();
        bean.setUserId(user.id);
        bean.setStepSwitch(stepSwitch);
        bean.setBaseurl(backend.filesUrl());
        bean.setInviteCode(user.inviteCode);
        MyApplication.userBean = bean;
        return user;
    }

    /** Runs the main looper, moving its clock on, until the condition holds. */
    static void until(BooleanSupplier done) {
        TestBackend.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.getAsBoolean();
        });
    }

    /** A tap, then the main looper runs (ButterKnife ignores a second click in the same frame). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Map<String, Object> params(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Sends a call through HttpData as the app does and returns the server's refusal message. */
    static <T> String refusal(BiConsumer<String, Observer<T>> call, Map<String, Object> params) {
        Object r = send(call, params);
        if (!(r instanceof Throwable)) {
            throw new AssertionError("the call was accepted");
        }
        return ((Throwable) r).getMessage();
    }

    /** Sends a call through HttpData as the app does: the answer, or the error. */
    static <T> Object send(BiConsumer<String, Observer<T>> call, Map<String, Object> params) {
        AtomicReference<Object> result = new AtomicReference<>();
        call.accept(ParamUtil.getParam(params), new Observer<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                result.set(e);
            }

            @Override
            public void onNext(T t) {
                result.set(t);
            }
        });
        return TestBackend.await(result);
    }
}

package com.weldeza.exercise.quiz;

import android.os.Looper;

import com.weldeza.exercise.TestBackend;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.ActivateBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.utils.Utils;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import backend.StubBackend;
import backend.User;
import butterknife.internal.DebouncingOnClickListener;
import rx.Observer;

import static org.robolectric.Shadows.shadowOf;

/** Shared set-up of the quiz and lucky-wheel tests: backend state and the logged-in user. */
final class Fixture {

    private Fixture() {
    }

    /** The backend with no users and no ads anywhere. */
    static StubBackend reset() {
        StubBackend backend = TestBackend.get();
        backend.store().reset();
        backend.settings().adDefault = 0;
        backend.settings().adPlatforms.clear();
        forgetClicks();
        return backend;
    }

    /** The click guards keep the last click in statics that outlive a test: forget them. */
    static void forgetClicks() {
        try {
            Field last = Utils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A user as SplashActivity leaves it (stepSwitch 1), holding that many coins. */
    static User login(int coins) {
        StubBackend backend = TestBackend.get();
        User user = backend.store().createUser("device-" + System.nanoTime(), null, 1);
        user.nickName = "用户" + user.id;
        if (coins > 0) {
            user.grant(coins, "测试");
        }
        SharedPreferenceHelper.saveUserID(RuntimeEnvironment.getApplication(), user.id);
        ActivateBean bean = new ActivateBean();
        bean.setUserId(user.id);
        bean.setStepSwitch(1);
        bean.setBaseurl(backend.filesUrl());
        MyApplication.userBean = bean;
        return user;
    }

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

    /** Sends {userId, ...pairs} to an HttpData call; the bean it answers, or the error. */
    static <T> Object call(BiConsumer<String, Observer<T>> api, User user, Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", user.id);
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        AtomicReference<Object> result = new AtomicReference<>();
        api.accept(ParamUtil.getParam(map), new Observer<T>() {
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

    static String message(Object error) {
        return ((Throwable) error).getMessage();
    }
}

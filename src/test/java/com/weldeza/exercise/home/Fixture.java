package com.weldeza.exercise.home;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;

import com.today.step.lib.TodayStepService;
import com.weldeza.exercise.TestBackend;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.ActivateBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.utils.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import backend.StubBackend;
import butterknife.internal.DebouncingOnClickListener;
import backend.User;
import rx.Observer;

import static org.robolectric.Shadows.shadowOf;

/** Set-up shared by the start and home tests. */
final class Fixture {

    private Fixture() {
    }

    /** The backend with no users, stepSwitch 1 for new users and no ads anywhere. */
    static StubBackend reset() {
        StubBackend backend = TestBackend.get();
        backend.store().reset();
        backend.settings().stepSwitch = 1;
        backend.settings().adDefault = 0;
        backend.settings().adPlatforms.clear();
        // the click guards' statics outlive a test while the fake clock restarts: forget them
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
        return backend;
    }

    /** A user as SplashActivity leaves it: id saved in the preferences, userBean set. */
    static User login(int stepSwitch) {
        User user = TestBackend.get().store().createUser("device-" + System.nanoTime(), null, stepSwitch);
        SharedPreferenceHelper.saveUserID(RuntimeEnvironment.getApplication(), user.id);
        ActivateBean bean = new ActivateBean();
        bean.setUserId(user.id);
        bean.setStepSwitch(stepSwitch);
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

    /** Sends the map to an HttpData call as the screens do; the bean, or the error. */
    static <T> Object call(BiConsumer<String, Observer<T>> api, Map<String, Object> map) {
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

    static Map<String, Object> map(User user, Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", user.id);
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** The phone's step counter: a TYPE_STEP_COUNTER sensor and the bound TodayStepService. */
    static final class Pedometer {
        private final ShadowSensorManager sensors;
        private final Sensor sensor;
        private float total = 5000;

        Pedometer() {
            Application app = RuntimeEnvironment.getApplication();
            sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
            sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
            sensors.addSensor(sensor);
            TodayStepService service = Robolectric.setupService(TodayStepService.class);
            Intent intent = new Intent(app, TodayStepService.class);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                    new ComponentName(app, TodayStepService.class), service.onBind(intent));
            walk(0);
        }

        void walk(int steps) {
            total += steps;
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensor)
                    .setTimestamp(SystemClock.elapsedRealtimeNanos())
                    .setValues(new float[]{total})
                    .build());
        }
    }
}

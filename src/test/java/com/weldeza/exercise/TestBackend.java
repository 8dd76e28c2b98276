/*
 * Shared helpers for the Robolectric tests. get lazily starts one StubBackend per JVM and
 * publishes its port through the exercise.api.url property. reset returns that backend, along with
 * the app's static click and event state, to a known starting point before a test. The remaining
 * helpers drive the main looper: idle advances it by a fixed amount, until and await alternate
 * idling with real sleeps under a 10 s real-time limit, and settle waits for Retrofit's OkHttp
 * dispatcher to run dry. tap, text, toast, started, call and installWeChat build on these.
 */
package com.weldeza.exercise;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.ActivateBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.netdata.retrofit.RetrofitUtils;
import com.weldeza.exercise.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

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
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import rx.Observer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in backend once per JVM on a free loopback port and points the app's base URL at it
 * (before HttpData is first touched); the set-up, taps, reads and waits that the tests share.
 */
public final class TestBackend {
    private static StubBackend backend;

    private TestBackend() {
    }

    /**
     * synchronized so that two threads cannot both see null and start two backends.
     */
    public static synchronized StubBackend get() {
        if (backend == null) {
            backend = StubBackend.start(0);
            // The URL ends with a slash, which Retrofit requires of a base URL.
            System.setProperty("exercise.api.url", "http://127.0.0.1:" + backend.port() + "/");
        }
        return backend;
    }

    /**
     * The backend with no users, stepSwitch 1 for new users, no ads, the system clock; the click guards cooled
     * and a new EventBus (the old one's main-thread poster may wait on a message that a test's end dropped).
     */
    public static StubBackend reset() {
        StubBackend backend = get();
        // Clears the stored users and their data; settings are reset field by field below, so any
        // other setting a test changed survives.
        backend.store().reset();
        backend.settings().stepSwitch = 1;
        backend.settings().adDefault = 0;
        backend.settings().adPlatforms.clear();
        forgetClicks();
        // With defaultInstance cleared, the next EventBus.getDefault() builds a new bus, and
        // subscribers registered by earlier tests are dropped with the old one.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        return backend;
    }

    /** Fixes the backend's clock (the app's own clock is Robolectric's). */
    public static void at(LocalDateTime now) {
        // Uses the JVM's default zone, so the given LocalDateTime is read as local time in that
        // zone.
        ZoneId zone = ZoneId.systemDefault();
        get().store().setClock(Clock.fixed(now.atZone(zone).toInstant(), zone));
    }

    /** The click guards (Utils.isFastClick, ButterKnife's debounce) keep statics that outlive a test: forget them. */
    public static void forgetClicks() {
        // Long.MIN_VALUE / 2 keeps the last click far in the past while leaving room for a
        // subtraction: now minus this value stays positive, whereas now minus Long.MIN_VALUE would
        // overflow.
        ReflectionHelpers.setStaticField(Utils.class, "lastClickTime", Long.MIN_VALUE / 2);
        // Re-enables ButterKnife's debounce flag in case a test ended between a click and the
        // flag's posted re-enable.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** A user as SplashActivity leaves it: id saved in the preferences, userBean set. */
    public static User login(int stepSwitch) {
        StubBackend backend = get();
        // System.nanoTime gives each login a distinct device id, so repeated logins in one test
        // create separate users.
        User user = backend.store().createUser("device-" + System.nanoTime(), null, stepSwitch);
        user.nickName = "用户" + user.id;
        SharedPreferenceHelper.saveUserID(RuntimeEnvironment.getApplication(), user.id);
        ActivateBean bean = new ActivateBean();
        bean.setUserId(user.id);
        bean.setStepSwitch(stepSwitch);
        // The bean's base URL is the backend's files address, so file paths the app builds from it
        // resolve against the backend.
        bean.setBaseurl(backend.filesUrl());
        bean.setInviteCode(user.inviteCode);
        MyApplication.userBean = bean;
        return user;
    }

    /** Runs the main looper for that much fake time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper, moving its clock on, until the condition holds (or fails after 10 s). */
    public static void until(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        // Checked before each round, so a condition that already holds costs no looper time; each
        // round adds 50 ms of looper time and at least 10 ms of real time.
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                // Real time sets the limit rather than looper time, so a condition waiting on a
                // network reply still gets 10 s.
                throw new AssertionError("timed out waiting on the main looper");
            }
            idle(50);
            sleep(10);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for a value that a callback stores. */
    public static <T> T await(AtomicReference<T> ref) {
        until(() -> ref.get() != null);
        return ref.get();
    }

    /** Lets the calls in flight answer, then runs the main looper (a screen may still be loading). */
    public static void settle() {
        // Calls RetrofitUtils' getRetrofit by reflection and casts its call factory to
        // OkHttpClient to reach the dispatcher that counts calls in flight.
        Dispatcher calls = ((OkHttpClient) ReflectionHelpers.<Retrofit>callStaticMethod(RetrofitUtils.class,
                "getRetrofit").callFactory()).dispatcher();
        long deadline = System.currentTimeMillis() + 10_000;
        // Always sleeps at least once, so a call just enqueued has 20 ms to start before the count
        // is read. After 10 s the wait gives up without failing.
        do {
            sleep(20);
        } while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < deadline);
        // This second sleep lets callbacks from calls that just finished reach the main queue
        // before idle runs it.
        sleep(20);
        // Runs everything already due without moving the looper clock, unlike idle(millis).
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap past the click guards, once the screen has settled. */
    public static void tap(View view) {
        settle();
        // Guards are cleared just before the click, so a tap soon after an earlier tap in the same
        // test still goes through.
        forgetClicks();
        view.performClick();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** Waits for a toast and returns the text of the last one shown. */
    public static String toast() {
        until(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the next activity started and returns its intent. */
    public static Intent started() {
        Intent[] next = new Intent[1];
        // Each round takes the next intent off Robolectric's list, so an activity started before
        // this call is returned at once.
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Sends {userId, ...pairs} to an HttpData call as the screens do: the bean it answers, or its refusal message. */
    public static <T> Object call(BiConsumer<String, Observer<T>> api, User user, Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", user.id);
        // pairs alternate key and value: call(api, user, "type", 1) sends userId and type=1; an
        // odd number of pairs throws ArrayIndexOutOfBoundsException.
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
                // A refusal comes back as its message text for tests to compare. String.valueOf
                // turns a null message into "null", so await still ends.
                result.set(String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(T t) {
                // If onNext delivers null, await keeps waiting until its 10 s limit fails it.
                result.set(t);
            }
        });
        return await(result);
    }

    /** WeChat installed, signed as the served SDK checks it; storage allowed. */
    public static void installWeChat() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // Reads the signature the SDK itself checks for, so the installed package passes that
        // check; the value is passed on as is.
        String certificate = ReflectionHelpers.getStaticField(
                ReflectionHelpers.loadClass(TestBackend.class.getClassLoader(), "com.tencent.mm.opensdk.openapi.WXApiImplComm"),
                "WX_APP_SIGNATURE");
        info.signatures = new Signature[]{new Signature(certificate)};
        shadowOf(app.getPackageManager()).installPackage(info);
        // Storage permission is granted on the application's shadow, next to the installed
        // package.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}

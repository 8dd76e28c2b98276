package com.weldeza.exercise;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.StubBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in backend once per JVM on a free loopback port and points the app's base URL at it
 * (before HttpData is first touched); helps tests wait for answers that arrive on the main looper.
 */
public final class TestBackend {
    private static StubBackend backend;

    private TestBackend() {
    }

    public static synchronized StubBackend get() {
        if (backend == null) {
            backend = StubBackend.start(0);
            System.setProperty("exercise.api.url", "http://127.0.0.1:" + backend.port() + "/");
        }
        return backend;
    }

    /** Runs the main looper until the condition holds (or fails after 10 s). */
    public static void until(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a value that a callback stores. */
    public static <T> T await(AtomicReference<T> ref) {
        until(() -> ref.get() != null);
        return ref.get();
    }
}

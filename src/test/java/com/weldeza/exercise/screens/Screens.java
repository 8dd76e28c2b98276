/*
 * Helpers for the screen tests. main binds the app's services before building MainActivity and
 * then idles so its tabs finish loading. open taps a view, checks which screen the tap started,
 * and builds that screen from the started intent so it sees the starter's extras.
 */
package com.weldeza.exercise.screens;

import android.app.Activity;
import android.content.Intent;

import com.weldeza.exercise.AppRun;
import com.weldeza.exercise.interfaces.MainActivity;

import org.robolectric.Robolectric;

import static com.weldeza.exercise.TestBackend.idle;
import static com.weldeza.exercise.TestBackend.started;
import static com.weldeza.exercise.TestBackend.tap;
import static org.junit.Assert.assertEquals;

/** Screens of the screen tests opened by their starters. */
final class Screens {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private Screens() {
    }

    /** MainActivity with its tabs loaded (the step service bindable, as on a phone). */
    static MainActivity main() {
        AppRun.Launch.bindServices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the loading work queued during setup time to run before the screen is returned.
        idle(1000);
        return main;
    }

    /** Taps the view as a user would and opens the screen the tap starts, with the starter's intent. */
    static <T extends Activity> T open(Activity from, int id, Class<T> expected) {
        tap(from, id);
        Intent next = started();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}

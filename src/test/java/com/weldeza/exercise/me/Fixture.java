/*
 * Shared helpers for the Me tests: they open MainActivity on the Me tab with the step counter
 * service wired in, back-date coin grants in the stub store, type into fields and read
 * RecyclerView rows. showMe does the wiring and returns the Me fragment's view while handing the
 * activity back through the one-element array; openMe adds a wait for loaded data. The row helpers
 * force a tall layout so any adapter position can be read.
 */
package com.weldeza.exercise.me;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.today.step.lib.TodayStepService;
import com.weldeza.exercise.R;
import com.weldeza.exercise.TestBackend;
import com.weldeza.exercise.interfaces.MainActivity;
import com.weldeza.exercise.interfaces.fragment.MeFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

import java.time.Clock;
import java.time.Duration;

import backend.StubBackend;
import backend.User;

import static com.weldeza.exercise.TestBackend.tap;
import static com.weldeza.exercise.TestBackend.text;
import static com.weldeza.exercise.TestBackend.until;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab, past coins, typing and list rows of the Me tests. */
final class Fixture {

    private Fixture() {
    }

    /** MainActivity (its Home tab binds the step service) on the Me tab, its summary loaded. */
    static View openMe(MainActivity[] main) {
        View me = showMe(main);
        // Waits for the ID label to take the full-width "ID：" prefix, which these tests treat as
        // the summary having loaded.
        until(() -> text(me, R.id.me_id_tv).startsWith("ID："));
        return me;
    }

    /** MainActivity on the Me tab, as soon as it is shown. */
    static View showMe(MainActivity[] main) {
        Application app = RuntimeEnvironment.getApplication();
        // Registers a step-counter sensor with the shadow SensorManager, so code that looks the
        // sensor up finds one.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        TodayStepService service = Robolectric.setupService(TodayStepService.class);
        Intent intent = new Intent(app, TodayStepService.class);
        // Makes bindService for this intent connect to the service set up above and hand over its
        // real binder, so the Home tab's binding gets a working service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, TodayStepService.class), service.onBind(intent));
        // The activity goes out through main[0] because the method returns the fragment view;
        // callers keep the array to reach the activity later.
        main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main[0], R.id.ll_mine);
        View me = null;
        // Returns the view of the last MeFragment in the manager's list, or null when none is
        // found.
        for (Fragment f : main[0].getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                me = f.getView();
            }
        }
        return me;
    }

    /** Coins earned that many days ago. */
    static void earn(User user, int coins, String reason, int daysAgo) {
        StubBackend backend = TestBackend.get();
        // The store clock is moved back daysAgo days only for this one grant, then reset;
        // earn(user, 8000, r, 1) records 8000 coins dated yesterday.
        backend.store().setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(-daysAgo)));
        user.grant(coins, reason);
        backend.store().setClock(Clock.systemDefaultZone());
    }

    /**
     * setText goes through the EditText's text watchers, so counters react as if the text were
     * typed.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A row's view text (list laid out tall enough for all rows). */
    static String row(RecyclerView list, int position, int id) {
        // An exact 1080 by 20000 pixel size lets the RecyclerView lay out many rows at once;
        // findViewHolderForAdapterPosition returns null for a position that was not laid out,
        // which would throw here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return text(list.findViewHolderForAdapterPosition(position).itemView, id);
    }

    static int rows(RecyclerView list) {
        // Counts adapter items, not laid-out views, so it is valid before any layout.
        return list.getAdapter().getItemCount();
    }
}

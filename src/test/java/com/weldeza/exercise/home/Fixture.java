/*
 * Fakes the phone's step counter for the home tests. It adds a TYPE_STEP_COUNTER sensor to
 * Robolectric's sensor manager and makes binding to TodayStepService return a real service's
 * binder, so the app's step code runs against events the test sends. Like a real step counter,
 * events carry a cumulative total, so walk() adds to a running count before sending.
 */
package com.weldeza.exercise.home;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;

import com.today.step.lib.TodayStepService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import static org.robolectric.Shadows.shadowOf;

/** The phone's step counter of the start and home tests. */
final class Fixture {

    private Fixture() {
    }

    /** The phone's step counter: a TYPE_STEP_COUNTER sensor and the bound TodayStepService. */
    static final class Pedometer {
        /**
         * The ShadowSensorManager is kept so each walk() can deliver events to whatever listeners
         * the app has registered.
         */
        private final ShadowSensorManager sensors;
        private final Sensor sensor;
        /**
         * The count starts at 5000, and the app shows only the increase since its first reading:
         * after walk(1234) the event carries 6234 and the home screen shows 1234.
         */
        private float total = 5000;

        Pedometer() {
            Application app = RuntimeEnvironment.getApplication();
            sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
            sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
            sensors.addSensor(sensor);
            TodayStepService service = Robolectric.setupService(TodayStepService.class);
            Intent intent = new Intent(app, TodayStepService.class);
            // The binding is registered before any screen binds, so a bindService call for
            // TodayStepService receives this service's binder.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                    new ComponentName(app, TodayStepService.class), service.onBind(intent));
            // walk(0) sends the 5000 baseline as the first reading.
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

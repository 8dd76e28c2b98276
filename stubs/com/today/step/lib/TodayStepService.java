// Stand-in for TodayStepService of the TodayStepCounter library (not served): counts today's steps
// from the TYPE_STEP_COUNTER sensor, whose value is the total since the device booted. The day's
// starting value, the date and today's count are kept in SharedPreferences; the first reading of a
// new day becomes that day's start. After a reboot (the total drops) counting goes on from the
// stored count. Binding returns an ISportStepInterface.Stub that reads today's count.
package com.today.step.lib;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TodayStepService extends Service implements SensorEventListener {

    private static final String PREFS = "today_step_counter";
    private static final String KEY_DATE = "date";
    private static final String KEY_BASE = "base";
    private static final String KEY_STEPS = "steps";

    private SharedPreferences prefs;
    private SensorManager sensorManager;

    private final ISportStepInterface.Stub binder = new ISportStepInterface.Stub() {
        @Override
        public int getCurrentTimeSportStep() {
            return todaySteps();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_STEP_COUNTER) {
            return;
        }
        int total = (int) event.values[0];
        String today = today();
        int base;
        if (!today.equals(prefs.getString(KEY_DATE, null))) {
            base = total;
        } else {
            base = prefs.getInt(KEY_BASE, total);
            if (total < base) {
                // The total restarted (reboot): keep the steps already counted today.
                base = total - prefs.getInt(KEY_STEPS, 0);
            }
        }
        prefs.edit()
                .putString(KEY_DATE, today)
                .putInt(KEY_BASE, base)
                .putInt(KEY_STEPS, total - base)
                .apply();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private int todaySteps() {
        if (!today().equals(prefs.getString(KEY_DATE, null))) {
            return 0;
        }
        return prefs.getInt(KEY_STEPS, 0);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}

package com.weldeza.exercise.challenge;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.weldeza.exercise.R;
import com.weldeza.exercise.interfaces.me.BmiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.weldeza.exercise.TestBackend.*;
import static org.junit.Assert.assertEquals;

/** H11: BMI computed on the device; the body values are kept for the next opening. */
@RunWith(RobolectricTestRunner.class)
public class BmiTest {

    private static Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BmiActivity.class).putExtra("getSteps", 6543);
        return Robolectric.buildActivity(BmiActivity.class, intent).setup().get();
    }

    private static void calculate(Activity activity) {
        idle(1000);
        tap(activity, R.id.bmi_calculate);
    }

    @Test
    public void computesTheBmiAndKeepsTheValues() {
        reset();
        login(1);
        Activity activity = open();
        assertEquals("6543", text(activity, R.id.bmi_steps));
        ((EditText) activity.findViewById(R.id.bmi_age)).setText("30");
        ((EditText) activity.findViewById(R.id.bmi_height)).setText("170");
        ((EditText) activity.findViewById(R.id.bmi_weight)).setText("");
        calculate(activity);
        assertEquals("请填写年龄、身高和体重", toast());

        ((EditText) activity.findViewById(R.id.bmi_weight)).setText("80");
        calculate(activity);
        assertEquals("27.7", text(activity, R.id.bmi_value));
        assertEquals("偏胖", text(activity, R.id.bmi_state));

        Activity again = open();
        assertEquals("170", text(again, R.id.bmi_height));
        assertEquals("80", text(again, R.id.bmi_weight));
        assertEquals("27.7", text(again, R.id.bmi_value));
    }
}

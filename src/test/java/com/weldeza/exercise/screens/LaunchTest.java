/*
 * Starts the app from the launcher through AppRun.Launch, with the clock set to 10:00 today. The
 * splash screen's agreement dialog holds the launch until it is accepted. After that, settle
 * reports MainActivity as the next screen and startNext starts it. Each bottom tab is then tapped
 * and must select itself and move the pager to its page.
 */
package com.weldeza.exercise.screens;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.weldeza.exercise.AppRun;
import com.weldeza.exercise.R;
import com.weldeza.exercise.interfaces.MainActivity;
import com.weldeza.exercise.interfaces.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static com.weldeza.exercise.TestBackend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app started from the manifest's launcher, as AppRun starts it, asks for the agreement, then reaches MainActivity; its tabs switch. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherReachesMainActivityAndItsTabsSwitch() {
        reset();
        at(LocalDate.now().atTime(10, 0));
        AppRun.Launch launch = new AppRun.Launch();
        assertTrue(launch.current() instanceof SplashActivity);
        // Nothing is started while the agreement dialog waits, so settle reports no next screen.
        assertNull(launch.settle());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals(MainActivity.class.getName(), launch.settle());
        MainActivity main = (MainActivity) launch.startNext();
        assertTrue(launch.current().getClass().getName(), launch.current() instanceof MainActivity);

        ViewPager pager = main.findViewById(R.id.viewPagerSlide);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_service).getVisibility());
        int[] tabs = {R.id.ll_category, R.id.ll_service, R.id.ll_mine, R.id.ll_home};
        // Pages are paired with tabs by index. Home comes last, so it is checked as selected again
        // after having been left.
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            tap(main, tabs[i]);
            assertEquals(pages[i], pager.getCurrentItem());
            assertTrue(main.findViewById(tabs[i]).isSelected());
            // Only on the last step, the home tab, must home be selected.
            assertEquals(i == 3, main.findViewById(R.id.ll_home).isSelected());
        }
    }
}

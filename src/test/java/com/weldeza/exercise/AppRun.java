/*
 * Drives a full app start-up under Robolectric and saves each screen reached as a PNG.
 * startBackend configures the shared backend before the test body runs. run then builds a Launch,
 * which starts the launcher activity, and loops. When settle reports that the app asked for
 * another activity, the current screen is pictured and startNext brings the new one up. When a
 * dialog with an ok button shows, it is pictured and clicked once. Once neither happens, the last
 * screen is pictured, the screens are listed, and the visible tab count is printed if MainActivity
 * was reached.
 */
package com.weldeza.exercise;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.weldeza.exercise.base.MyApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import backend.StubBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, with Robolectric as its host: the stand-in backend (in this JVM),
 * then MyApplication (Robolectric creates it from the manifest), then the manifest's launcher
 * activity, then each activity the app itself starts, running the main looper until the app
 * settles. Writes a PNG of each screen reached into the folder named by -DappRun.out (default
 * target/app-run) and prints the screens. -DstepSwitch=0|1 (default 1) is the backend's switch for
 * the new user. The one user action it takes is accepting the agreement dialog when it shows.
 * Not a test (its name matches no Surefire pattern): run it with -Dtest=AppRun, or through main.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {

    public static void main(String[] args) {
        // Set before JUnitCore starts the Robolectric runner, which reads this property while
        // building its sandbox.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(AppRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit status is 0 only when every test passed, so a script can check the run.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Screens already pictured (each activity once). */
    private static final Set<Activity> SHOT = Collections.newSetFromMap(new IdentityHashMap<>());

    /** The stand-in backend first (before Robolectric creates the application for the test). */
    @BeforeClass
    public static void startBackend() {
        StubBackend backend = TestBackend.get();
        // Integer.getInteger reads a system property: -DstepSwitch=0 gives 0, while an absent or
        // non-numeric value gives 1.
        backend.settings().stepSwitch = Integer.getInteger("stepSwitch", 1);
        System.out.println("backend: " + backend.url() + " (stepSwitch " + backend.settings().stepSwitch + ")");
    }

    @Test
    public void run() throws IOException {
        File out = new File(System.getProperty("appRun.out", "target/app-run")).getAbsoluteFile();
        // An existing folder is reused, and PNGs with the same numbered names are overwritten.
        out.mkdirs();
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());

        List<String> reached = new ArrayList<>();
        Launch launch = new Launch();
        Dialog answered = null;
        // Each round either starts one activity, answers one dialog, or ends the loop; it ends
        // only when settle returns null and no unanswered dialog is showing.
        while (true) {
            String name = launch.settle();
            if (name != null) {
                // an activity is about to start: picture the one that started it
                shoot(launch.current(), out, reached);
                launch.startNext();
                continue;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // answered stops the same dialog from being clicked twice, since getLatestDialog keeps
            // returning it after dismissal; requiring R.id.ok limits the click to dialogs that
            // have that button.
            if (dialog != null && dialog != answered && dialog.isShowing()
                    && dialog.findViewById(R.id.ok) != null) {
                // Pictures the activity beneath first, then the dialog's own window, whose decor
                // view is separate from the activity's.
                shoot(launch.current(), out, reached);
                shoot(dialog.getWindow().getDecorView(), out, reached, "AgreementDialog-accepted");
                answered = dialog;
                dialog.findViewById(R.id.ok).performClick();
                continue;
            }
            break;
        }
        // Pictures the final screen; SHOT skips it if it was already pictured before a dialog.
        shoot(launch.current(), out, reached);
        System.out.println("screens reached (PNGs in " + out + "):");
        for (String line : reached) {
            System.out.println("  " + line);
        }
        Activity last = launch.current();
        // Counts the four bottom tabs that are VISIBLE; GONE or INVISIBLE tabs are not counted, so
        // the printout is 0 to 4.
        if (last instanceof com.weldeza.exercise.interfaces.MainActivity) {
            int tabs = 0;
            for (int id : new int[]{R.id.ll_home, R.id.ll_category, R.id.ll_service, R.id.ll_mine}) {
                tabs += last.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
            }
            System.out.println("MainActivity shows " + tabs + " tabs, user " + MyApplication.userBean.getUserId());
        }
    }

    private static void shoot(Activity activity, File dir, List<String> reached) throws IOException {
        // add returns false for an activity already pictured, so each activity yields at most one
        // PNG however often it is current.
        if (!SHOT.add(activity)) {
            return;
        }
        shoot(activity.getWindow().getDecorView(), dir, reached, activity.getClass().getSimpleName());
    }

    private static void shoot(View view, File dir, List<String> reached, String label) throws IOException {
        // Files are numbered two-digit in the order reached, so the third screen labelled
        // MainActivity becomes 03-MainActivity.png. Runs of non-word characters become one hyphen.
        File file = new File(dir, String.format("%02d-%s.png", reached.size() + 1, label.replaceAll("\\W+", "-")));
        // A view not yet laid out has width or height 0, which createBitmap rejects; the 1-pixel
        // minimum keeps such a view from failing the run.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        // Added only after the file is written, so the next file's number, reached.size() + 1,
        // counts only saved screens.
        reached.add(label + " -> " + file.getName());
    }

    /**
     * The activity stack as the activity manager keeps it: the launcher activity first, then each
     * activity the app starts (the one on top is resumed, the one below stopped, a finished one
     * destroyed).
     */
    public static class Launch {
        /**
         * The controller of the activity on top; pending holds the intent that settle found, for
         * startNext to consume.
         */
        private ActivityController<? extends Activity> top;
        private Intent pending;

        /**
         * Resolves the manifest's launcher activity and starts it (services made bindable first;
         * animation frames following the looper's clock, as on a phone, instead of running ahead).
         */
        public Launch() {
            ShadowChoreographer.setPaused(true);
            bindServices();
            Application app = RuntimeEnvironment.getApplication();
            // The launch intent carries the launcher activity's explicit component, which start
            // needs in order to load the class.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            top = start(intent);
        }

        /** Makes the manifest's services bindable, as Android would (Robolectric binds none by itself). */
        public static void bindServices() {
            Application app = RuntimeEnvironment.getApplication();
            try {
                PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
                // Each service is created through its lifecycle, and its onBind binder is
                // registered for an explicit intent naming that class, so bindService with such an
                // intent receives it.
                for (ServiceInfo declared : info.services) {
                    Service service = Robolectric.setupService(Class.forName(declared.name).asSubclass(Service.class));
                    Intent bind = new Intent().setClassName(app, declared.name);
                    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                            new ComponentName(app, declared.name), service.onBind(bind));
                }
            } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
                // A declared service whose class cannot be loaded fails the run at once.
                throw new AssertionError(e);
            }
        }

        public Activity current() {
            return top.get();
        }

        /**
         * Runs the main looper (its clock moving on, the network answering on other threads) until
         * the app starts an activity (returns its class name, startNext() starts it) or stays quiet
         * for 5 s of app time and 1.5 s of real time (returns null).
         */
        public String settle() {
            long quietFrom = System.currentTimeMillis();
            long appQuiet = 0;
            // The loop continues while either limit is unmet, so it ends only after both have
            // passed. Each round costs at least 10 ms of real time, so 50 rounds (5000 ms of app
            // time) take at least 500 ms. In practice the 1500 ms real-time limit usually decides,
            // giving network threads time to answer.
            while (appQuiet < 5000 || System.currentTimeMillis() - quietFrom < 1500) {
                // Each round moves the looper's clock 100 ms and runs whatever is due, then sleeps
                // 10 ms so OkHttp threads can post their answers.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                appQuiet += 100;
                // getNextStartedActivity removes the intent from Robolectric's list, so it is kept
                // in pending; calling settle again before startNext would replace it.
                pending = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (pending != null) {
                    return pending.getComponent().getClassName();
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            return null;
        }

        /** Starts the activity settle() saw, and stops (or destroys, when finishing) the one below. */
        public Activity startNext() {
            // Follows Android's order: the old activity is paused, the new one is created and
            // resumed, and then the old one is stopped.
            ActivityController<? extends Activity> below = top;
            below.pause();
            top = start(pending);
            below.stop();
            // An activity that called finish() is destroyed; the others stay stopped, though only
            // the top controller is kept.
            if (below.get().isFinishing()) {
                below.destroy();
            }
            return top.get();
        }

        private static ActivityController<? extends Activity> start(Intent intent) {
            try {
                // The intent must name an explicit component; asSubclass throws ClassCastException
                // if that class is not an Activity.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                // setup takes the activity through create, start, postCreate, resume and visible.
                return Robolectric.buildActivity(type, intent).setup();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }
}

/*
 * Drives the app's start path under Robolectric: the splash screen's agreement dialog with its two
 * linked pages, the splash ad step for each ad platform value, and the in-app web page screen.
 * Each test first resets the stub backend and logs a user in, then launches SplashActivity fully
 * set up, clicks views and reads the intents it starts. Checks that depend on posted or delayed
 * work go through until and idle, so the order is always click, then wait, then assert.
 */
package com.weldeza.exercise.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weldeza.exercise.R;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.interfaces.CommonWebViewActivity;
import com.weldeza.exercise.interfaces.MainActivity;
import com.weldeza.exercise.interfaces.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Comparator;

import backend.Endpoint;
import backend.Refused;
import backend.StubBackend;

import static com.weldeza.exercise.TestBackend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A2 agreement dialog, A3 splash ad, O2 in-app web page. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Set per test in setUp; only splashAdByPlatformThenHome uses it, to change ad settings and
     * swap an endpoint.
     */
    private StubBackend backend;

    @Before
    public void setUp() {
        backend = reset();
    }

    /**
     * Runs create, start and resume on a new SplashActivity; calling it again gives a second,
     * independent splash instance, which the decline-then-accept flow needs.
     */
    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Waits for the splash to finish, then requires that the last started intent targets
     * MainActivity; a splash that finishes without starting home, or that starts something else
     * last, fails here.
     */
    private static void goesHome(SplashActivity splash) {
        until(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void agreementLinksToItsPagesAndIsAskedUntilAccepted() {
        login(0);
        SplashActivity splash = launch();
        // The dialog is shown from posted work, so it is polled for rather than read right after
        // launch.
        until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.content_tv);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // getSpans does not promise text order, so sorting by span start makes links[0] the first
        // link in the text (the agreement page) and links[1] the second (the privacy page).
        Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
        assertEquals(2, links.length);

        // Clicking a span directly skips touch handling; each click must start the web page screen
        // with the asset URL and title extras checked below.
        links[0].onClick(content);
        Intent page = started();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("file:///android_asset/user_agreement.html", page.getStringExtra("url"));
        assertEquals("用户协议", page.getStringExtra("title"));
        links[1].onClick(content);
        page = started();
        assertEquals("file:///android_asset/agree_private2.html", page.getStringExtra("url"));
        assertEquals("隐私政策", page.getStringExtra("title"));

        // Declining finishes the splash and leaves the stored dialog flag at 0, so the next launch
        // must ask again.
        dialog.findViewById(R.id.no).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(0, SharedPreferenceHelper.getDialog());

        SplashActivity again = launch();
        // Comparing against the first dialog instance makes sure the click below lands on the new
        // launch's dialog, not the dismissed one.
        until(() -> ShadowDialog.getLatestDialog() != dialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // Accepting stores 1; the 3000 ms idle then lets the delayed move to home run.
        assertEquals(1, SharedPreferenceHelper.getDialog());
        idle(3000);
        goesHome(again);
    }

    @Test
    public void splashAdByPlatformThenHome() throws Exception {
        login(1);
        // the first launch asks for the agreement in coin mode too, and goes home once accepted
        SplashActivity first = launch();
        until(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        idle(3000);
        goesHome(first);

        // platform 0: no ad, home after a second, with no second dialog
        goesHome(launch());
        // Only the first launch's agreement dialog was ever shown: once the flag is 1, later
        // launches skip it.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // 1 and 2: the wrapper shows its splash in the container and goes on when it is done
        for (int platform = 1; platform <= 2; platform++) {
            // Changes the ad setting the splash fetches; platforms 1 and 2 must each leave exactly
            // one view in splash_container and still reach home.
            backend.settings().setAd(1, platform);
            SplashActivity ad = launch();
            goesHome(ad);
            assertEquals(1, ((FrameLayout) ad.findViewById(R.id.splash_container)).getChildCount());
        }

        // a failed ad request goes on at once
        Endpoint adverts = backend.endpoint("getAdvertising");
        // The real endpoint is saved first and put back in finally, so the backend is restored
        // even when goesHome fails.
        backend.on("getAdvertising", r -> {
            throw new Refused("广告位暂不可用");
        });
        try {
            goesHome(launch());
        } finally {
            backend.on("getAdvertising", adverts);
        }
    }

    @Test
    public void webPageShowsItsTitleAndUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("url", "file:///android_asset/user_agreement.html")
                .putExtra("title", "用户协议");
        // Opens the page through the same url and title extras the splash links send.
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        assertEquals("用户协议", text(page, R.id.title_tv_title));
        WebView web = page.findViewById(R.id.content_wb);
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(web).getLastLoadedUrl());

        // Below Android 6 a failed page reaches only the older error callback: it offers the retry.
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is lowered to 22 only around the callback, so the activity sees a pre-6.0 device
        // while handling the old-style error; finally restores the real static value so the change
        // cannot leak past this call.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            // -2 is WebViewClient.ERROR_HOST_LOOKUP; the failing URL is the loaded one, as for a
            // failure of the page itself.
            shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", shadowOf(web).getLastLoadedUrl());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(View.VISIBLE, page.findViewById(R.id.retry_tv).getVisibility());
        page.findViewById(R.id.retry_tv).performClick();
        // Retry must reload exactly once, and the title bar's back button must finish the screen.
        assertEquals(1, shadowOf(web).getReloadInvocations());
        page.findViewById(R.id.title_layout_back).performClick();
        assertTrue(page.isFinishing());
    }
}

/*
 * Checks three screens reached from the task tab: the proof upload for a sign-up task, phone
 * binding and the scratch card. The upload tests share a static server on port 8637, the port the
 * app uploads to. The first test that needs it starts it lazily. The test that puts a refusing
 * server on that port stops it, so both tests work in either order. Each test resets the backend,
 * logs in user 1, builds its activity directly with Robolectric, and then compares toasts, view
 * texts and the user's stored data.
 */
package com.weldeza.exercise.task;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sun.net.httpserver.HttpServer;
import com.weldeza.exercise.R;
import com.weldeza.exercise.TestBackend;
import com.weldeza.exercise.interfaces.task.BindPhoneActivity;
import com.weldeza.exercise.interfaces.task.CarveGoldActivity;
import com.weldeza.exercise.interfaces.task.UpdaloadActivity;
import com.weldeza.exercise.netdata.httpdata.HttpData;
import com.xwdz.http.QuietOkHttp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.Settings;
import backend.StubBackend;
import backend.User;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static com.weldeza.exercise.TestBackend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F7–F9: the screens the task tab opens, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class TaskScreensTest {
    /** The upload server the app names (files.example:8637, mapped to this machine by the run's hosts file). */
    private static StubBackend uploads;
    private StubBackend backend;
    private User user;

    @Before
    public void setUp() {
        backend = TestBackend.get();
        reset();
        user = login(1);
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void proofScreenshotsAreUploadedAndTheTaskGoesUnderReview() throws Exception {
        // Started once and kept in the static field across tests. Its filesDir is the main
        // backend's, so files stored through port 8637 can be fetched back through
        // backend.filesUrl().
        if (uploads == null) {
            Settings settings = Settings.parse(new String[0]);
            settings.port = 8637;
            settings.filesDir = backend.settings().filesDir;
            uploads = StubBackend.start(settings);
        }
        // Task 1 is taken for the user first, so the upload below has a task.more.1 entry to
        // update.
        call(HttpData.getInstance()::getMoreTaskDetail, user, "taskMoreId", 1);
        UpdaloadActivity screen = Robolectric.buildActivity(UpdaloadActivity.class,
                new Intent().putExtra("taskMoreId", 1)).setup().get();
        View page = screen.getWindow().getDecorView();
        // The upload checks run in order: the third-party ID first, then the pictures. Each is
        // refused with its own toast.
        tap(page.findViewById(R.id.upload));
        assertEquals("请填写第三方应用ID", toast());
        type(page, R.id.dialog_user_id, "abc123");
        tap(page.findViewById(R.id.upload));
        assertEquals("请选择图片", toast());

        // The add cell opens the picker; the user picks two pictures there.
        RecyclerView grid = page.findViewById(R.id.recycler);
        until(() -> grid.getChildCount() == 1);
        // Clearing the picker's static listener first proves the tap below installs a new one.
        // Calling its onResult then plays the part of the user choosing two pictures.
        PictureSelectionConfig.listener = null;
        tap(grid.getChildAt(0));
        assertNotNull(shadowOf(screen).getNextStartedActivity());
        List<LocalMedia> picked = Arrays.asList(picture("one", "first"), picture("two", "second"));
        PictureSelectionConfig.listener.onResult(picked);
        until(() -> grid.getChildCount() == 2);

        tap(page.findViewById(R.id.upload));
        until(() -> "已上传完成".equals(toast()));
        assertTrue(screen.isFinishing());
        @SuppressWarnings("unchecked")
        Map<String, Object> task = (Map<String, Object>) user.data.get("task.more.1");
        // Success closes the screen and leaves task 1 in status 2, holding the typed ID and a
        // comma-separated list of the two stored files.
        assertEquals(2, task.get("status"));
        assertEquals("abc123", task.get("fromId"));
        String[] paths = ((String) task.get("imgs")).split(",");
        assertEquals(2, paths.length);
        // The second stored path must serve the bytes of the second picture, so files keep their
        // order and content through the upload.
        try (InputStream in = new URL(backend.filesUrl() + paths[1]).openStream()) {
            assertEquals("second", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void aRefusedUploadLeavesTheScreenOpen() throws Exception {
        // The shared upload server is stopped and cleared so this test can bind the port, and so a
        // later proof test starts a fresh one.
        if (uploads != null) {
            uploads.stop();
            uploads = null;
        }
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8637), 0);
        refusing.createContext("/", exchange -> {
            // Answers HTTP 200 with a body whose code is 500: the refusal is only in the JSON, not
            // in the HTTP status.
            byte[] body = "{\"code\":500,\"msg\":\"服务器繁忙\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        try {
            UpdaloadActivity screen = Robolectric.buildActivity(UpdaloadActivity.class,
                    new Intent().putExtra("taskMoreId", 1)).setup().get();
            View page = screen.getWindow().getDecorView();
            type(page, R.id.dialog_user_id, "abc123");
            RecyclerView grid = page.findViewById(R.id.recycler);
            until(() -> grid.getChildCount() == 1);
            tap(grid.getChildAt(0));
            PictureSelectionConfig.listener.onResult(Arrays.asList(picture("one", "first")));
            tap(page.findViewById(R.id.upload));
            // The app's OkHttp client is read from QuietOkHttp's private static field CLIENT. Zero
            // running calls on its dispatcher means the upload has been answered. The extra 100 ms
            // of idling lets the response handling run before the screen is checked.
            Dispatcher calls = ReflectionHelpers.<OkHttpClient>getStaticField(QuietOkHttp.class, "CLIENT").dispatcher();
            until(() -> calls.runningCallsCount() == 0);
            idle(100);
            assertFalse(screen.isFinishing());
        } finally {
            // Stopped in finally, so the port is freed even when an assertion fails.
            refusing.stop(0);
        }
    }

    private static LocalMedia picture(String name, String content) throws Exception {
        // Writes the given text into a temporary .jpg so the uploaded bytes can be compared later.
        // Only the path and MIME type are set on the LocalMedia.
        File file = File.createTempFile(name, ".jpg");
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setMimeType("image/jpeg");
        return media;
    }

    @Test
    public void phoneIsBoundWithTheCodeSent() {
        BindPhoneActivity screen = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        View page = screen.getWindow().getDecorView();
        // Sending a code checks the number in order: empty, then format, with 12345 failing the
        // format. A valid number starts the countdown shown on the button.
        tap(page.findViewById(R.id.send_verify_tv));
        assertEquals("手机号不能为空", toast());
        type(page, R.id.mobile_et, "12345");
        tap(page.findViewById(R.id.send_verify_tv));
        assertEquals("手机号格式不正确", toast());
        type(page, R.id.mobile_et, "13800138000");
        tap(page.findViewById(R.id.send_verify_tv));
        until(() -> "验证码已发送".equals(toast()));
        assertTrue(text(page, R.id.send_verify_tv).startsWith("剩余"));
        tap(page.findViewById(R.id.bing_phone));
        assertEquals("短信验证码为空", toast());

        // The code sent is read from the user's task.sms entry. The wrong code is picked to differ
        // from it: 000000, unless that is the real code, in which case 111111.
        @SuppressWarnings("unchecked")
        String code = (String) ((Map<String, Object>) user.data.get("task.sms")).get("code");
        String wrong = code.equals("000000") ? "111111" : "000000";
        type(page, R.id.code_et, wrong);
        tap(page.findViewById(R.id.bing_phone));
        until(() -> "验证码错误".equals(toast()));
        // A wrong code binds nothing, so me.phone stays unset.
        assertNull(user.data.get("me.phone"));

        type(page, R.id.code_et, code);
        tap(page.findViewById(R.id.bing_phone));
        until(() -> "绑定成功".equals(toast()));
        assertTrue(screen.isFinishing());
        assertEquals("13800138000", user.data.get("me.phone"));
    }

    @Test
    public void scratchCardPaysWhatItHidesOnce() {
        backend.settings().setAd(29, 1);
        user.grant(100, "test");
        CarveGoldActivity screen = Robolectric.buildActivity(CarveGoldActivity.class).setup().get();
        View page = screen.getWindow().getDecorView();
        // The title's right-hand text shows the coin balance, 100 after the grant.
        until(() -> "100".equals(text(page, R.id.title_iv_right)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.carve_five_layout).getVisibility());

        // Card 2 pays an amount the test does not fix, so the win is read back as the rise over
        // 100. The dialog and the ledger's second entry, after the test grant, must both match it.
        tap(page.findViewById(R.id.carve_two_layout));
        until(() -> user.coins() > 100 && ShadowDialog.getLatestDialog() != null);
        int won = user.coins() - 100;
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(String.valueOf(won), text(dialog, R.id.item_gold));
        assertEquals("刮刮乐", user.ledger().get(1).reason);
        until(() -> page.findViewById(R.id.carve_five_layout).getVisibility() == View.GONE);

        // Scratching card 2 again through the backend is refused, and the balance stays at 100 +
        // won.
        Object again = call(HttpData.getInstance()::getAddCarve, user, "uid", "2");
        assertEquals("这张卡已经刮过了", again);
        assertEquals(100 + won, user.coins());
    }
}

/*
 * Drives SplashModel's login against the test backend and checks what reaches its listener. login
 * clears the shared result, starts the call with a map built as the splash screen builds it, and
 * waits through await for the listener. On success the listener stores the data and the thread it
 * ran on; on failure it stores the Throwable. The tests cover a first activation and a repeat
 * login with the returned id, and a refusal whose server message must reach onFailure.
 */
package com.weldeza.exercise.netdata;

import android.os.Build;
import android.os.Looper;

import com.weldeza.exercise.TestBackend;
import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.ActivateBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.mvp.home.model.SplashModel;
import com.weldeza.exercise.netdata.retrofit.ApiException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static com.weldeza.exercise.TestBackend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpDataTest {
    /**
     * Shared between login and its listener. It is cleared before each call so the value read
     * afterwards belongs to that call and not to an earlier login in the same test.
     */
    private final AtomicReference<Object> result = new AtomicReference<>();
    /**
     * Set only on success, so the activation test can check that the callback ran on the main
     * looper's thread.
     */
    private Thread deliveredOn;

    @Before
    public void setUp() {
        TestBackend.get();
    }

    /** The map SplashActivity.login builds. */
    private static Map<String, Object> loginMap(String device, String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("brand", "robolectric");
        map.put("deviceNumber", device);
        map.put("phoneModel", Build.MODEL);
        map.put("phoneType", "Android");
        map.put("systemVersion", Build.VERSION.RELEASE);
        map.put("userId", userId);
        return map;
    }

    private Object login(Map<String, Object> map) {
        result.set(null);
        new SplashModel().login(ParamUtil.getParam(map), new OnLoadDataListListener() {
            @Override
            public void onSuccess(Object data) {
                deliveredOn = Thread.currentThread();
                result.set(data);
            }

            @Override
            public void onFailure(Throwable e) {
                // The Throwable itself is stored, so callers tell the two outcomes apart by type,
                // as the refusal test does with instanceof.
                result.set(e);
            }
        });
        return await(result);
    }

    @Test
    public void activationCreatesAUserAndGivesItBack() {
        ActivateBean user = (ActivateBean) login(loginMap("device-http-1", "0"));
        assertEquals(Looper.getMainLooper().getThread(), deliveredOn);
        assertNotEquals("0", user.getUserId());
        assertEquals(8, user.getInviteCode().length());

        // A different device number with the returned user id must give back the same user and
        // invite code.
        ActivateBean again = (ActivateBean) login(loginMap("another-device", user.getUserId()));
        assertEquals(user.getUserId(), again.getUserId());
        assertEquals(user.getInviteCode(), again.getInviteCode());
    }

    @Test
    public void refusedRequestReachesOnErrorWithTheServersMessage() {
        // An empty device number is what gets the request refused.
        Object error = login(loginMap("", "0"));
        assertTrue(error instanceof ApiException);
        assertTrue(((ApiException) error).getMessage(), ((ApiException) error).getMessage().contains("设备"));
    }
}

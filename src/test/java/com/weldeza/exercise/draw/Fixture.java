/*
 * Sets up the draw tests' shared state: a logged-in sharer whose share link is built on the test
 * backend, a load-more that fails once and then runs again, and a WeChat share response delivered
 * to WXEntryActivity. Each helper works through global state (the MyApplication share report and
 * userBean, and the user id SharedPreferenceHelper saves), so the tests call reset() before
 * sharer(), and call sharer() before any screen reads that state.
 */
package com.weldeza.exercise.draw;

import android.content.Intent;
import android.os.Bundle;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.weldeza.exercise.TestBackend;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.wxapi.WXEntryActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.User;

/** The sharing user and WeChat's answers of the invite, share and red-packet draw tests. */
final class Fixture {

    private Fixture() {
    }

    /** A logged-in user with its share link, no share pending. */
    static User sharer() {
        // -1 clears any share-report code an earlier test left on the application object, so a
        // WeChat answer is reported only when a test or screen sets a code.
        MyApplication.getInstance().setShareReport(-1);
        User user = TestBackend.login(1);
        // The link is the backend's url() followed by share?code= and this user's invite code, so
        // shared links point at the same backend the assertions read.
        MyApplication.userBean.setShareUrl(TestBackend.get().url() + "share?code=" + user.inviteCode);
        return user;
    }

    /** A load-more that fails (its user unknown to the backend), then one more with the user back. */
    static void loadMoreFailsThenAgain(SmartRefreshLayout list, User user) {
        // An id the backend does not know makes this page request fail; the real id goes back only
        // after the failure has run its course, so the second autoLoadMore asks again as the real
        // user.
        SharedPreferenceHelper.saveUserID(RuntimeEnvironment.getApplication(), "nobody");
        list.autoLoadMore();
        // Idling, settling and idling again lets the failing request and the layout's end of
        // loading finish before the id changes; switching earlier could let the first request
        // succeed.
        TestBackend.idle(2000);
        TestBackend.settle();
        TestBackend.idle(2000);
        SharedPreferenceHelper.saveUserID(RuntimeEnvironment.getApplication(), user.id);
        list.autoLoadMore();
    }

    /** WeChat answers a share: the SendMessageToWX.Resp bundle in the SDK's message. */
    static void weChatAnswers(int errCode) {
        // errCode picks the outcome the app sees, for example BaseResp.ErrCode.ERR_OK for a
        // finished share or ERR_USER_CANCEL for a cancelled one.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        resp.transaction = String.valueOf(System.currentTimeMillis());
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        // The extras copy the SDK's message envelope (SDK version, sender package, content,
        // checksum and token key), so WXEntryActivity handles the intent as a reply from WeChat.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(bundle)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_checksum", b.a(content, Build.SDK_INT, "com.tencent.mm"))
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // setup() runs create, start and resume, so whatever the activity does with the response
        // in those callbacks has happened before this method returns.
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }
}

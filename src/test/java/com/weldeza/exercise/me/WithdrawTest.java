/*
 * Covers withdrawing coins to a bound Alipay account, refusals for a short balance or a binding
 * removed on the backend, Alipay field checks, paged finance and withdrawal lists, and binding
 * WeChat. Coins convert at 10000 a yuan, so 25000 shows as 25000≈2.5元. The WeChat test runs a
 * local HTTPS server for the /sns/ paths, then hands WXEntryActivity a hand-built reply intent as
 * the WeChat app would. Paged lists show ten rows a page, and moreAfterAFailure checks that a
 * failed load more can be repeated.
 */
package com.weldeza.exercise.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.weldeza.exercise.R;
import com.weldeza.exercise.interfaces.me.AlipayAccountActivity;
import com.weldeza.exercise.interfaces.me.FinanceDetailActivity;
import com.weldeza.exercise.interfaces.me.WeChatAccountActivity;
import com.weldeza.exercise.interfaces.me.WithDrawActivity;
import com.weldeza.exercise.interfaces.me.WithDrawRecordActivity;
import com.weldeza.exercise.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import backend.Endpoint;
import backend.MeApi;
import backend.Refused;
import backend.StubBackend;
import backend.User;

import static com.weldeza.exercise.TestBackend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * H4–H8. For H6 the test plays WeChat: the app and the sign-in server (hosts file, port 443, a
 * certificate the run trusts). The SDK's classes lack stack maps: instrumented.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    /**
     * Logged in fresh in setUp; tests change its coins and data map directly, as the backend sees
     * them.
     */
    private User user;

    @Before
    public void setUp() {
        reset();
        user = login(1);
    }

    /**
     * Sets up the screen and waits until the gold label reads exactly the given text, which shows
     * the balance has loaded.
     */
    private static WithDrawActivity open(ActivityController<WithDrawActivity> controller, String gold) {
        WithDrawActivity screen = controller.setup().get();
        until(() -> text(screen, R.id.with_gold_number).equals(gold));
        return screen;
    }

    private void bindAli() {
        // Stores the binding on the backend only; an open screen is resumed afterwards to pick it
        // up.
        user.data.put("me.ali", Collections.singletonMap("aliCode", "13800138000"));
    }

    @Test
    public void withdrawsToTheBoundAlipayAndListsIt() {
        user.grant(25000, "步数兑换");
        ActivityController<WithDrawActivity> controller = Robolectric.buildActivity(WithDrawActivity.class);
        // 25000 coins is 2.5 yuan; option row 1 costs 10000 coins for 1.0 yuan.
        WithDrawActivity screen = open(controller, "25000≈2.5元");
        RecyclerView options = screen.findViewById(R.id.content_rv);
        assertEquals("需要10000金币", Fixture.row(options, 1, R.id.gold_tv));
        assertEquals("提现1.0元", Fixture.row(options, 1, R.id.money_tv));
        tap(screen, R.id.Immediate_withdrawal);
        assertEquals("支付宝未绑定", toast());

        bindAli();
        // Pausing and resuming makes the screen load the binding again; only then is the Alipay
        // hint hidden.
        controller.pause().resume();
        until(() -> screen.findViewById(R.id.no_bind_zfb).getVisibility() == View.GONE);
        tap(screen, R.id.Immediate_withdrawal);
        until(() -> ShadowToast.showedToast("提现成功"));
        // The withdrawal takes 10000 coins: 25000 − 10000 = 15000, shown as 1.5 yuan.
        until(() -> text(screen, R.id.with_gold_number).equals("15000≈1.5元"));
        assertEquals(1, user.data.get("me.withdrawCount"));
        assertEquals(4, Fixture.rows(options));

        tap(screen, R.id.title_tv_right);
        WithDrawRecordActivity records = Robolectric.buildActivity(WithDrawRecordActivity.class,
                started()).setup().get();
        RecyclerView list = records.findViewById(R.id.with_draw_record_recycler);
        until(() -> Fixture.rows(list) == 1);
        assertEquals("1.0元", Fixture.row(list, 0, R.id.item_type));
        assertEquals("提现中", Fixture.row(list, 0, R.id.time_state));
        idle(1500);
        // The new record shows 1.0 yuan still in progress; the accumulated total 1.00 is read
        // after 1.5 s of idle.
        assertEquals("1.00", text(records, R.id.accumulated_withdrawal_amount));
    }

    @Test
    public void shortBalanceAndAnAccountUnboundMeanwhileAreRefused() {
        // 5000 coins is below the 10000-coin option, so the screen refuses with its own toast.
        user.grant(5000, "签到奖励");
        bindAli();
        ActivityController<WithDrawActivity> controller = Robolectric.buildActivity(WithDrawActivity.class);
        WithDrawActivity screen = open(controller, "5000≈0.5元");
        tap(screen, R.id.Immediate_withdrawal);
        assertEquals("金币不足", toast());
        user.grant(20000, "步数兑换");
        controller.pause().resume();
        until(() -> text(screen, R.id.with_gold_number).equals("25000≈2.5元"));
        // The binding goes on the backend while the screen still shows it bound, so this refusal
        // comes from the backend with a different message, and the balance stays 25000.
        user.data.remove("me.ali");
        tap(screen, R.id.Immediate_withdrawal);
        until(() -> ShadowToast.showedToast("请先绑定支付宝"));
        assertEquals(25000, user.coins());
    }

    @Test
    public void bindsAlipayAfterTheFieldChecks() {
        AlipayAccountActivity screen = Robolectric.buildActivity(AlipayAccountActivity.class).setup().get();
        // Each fill types both fields and submits: a malformed account is refused first, then an
        // empty name, and the last pair passes both checks.
        fill(screen, "abc", "");
        assertEquals("请输入正确的支付宝账号", toast());
        fill(screen, "13800138000", "");
        assertEquals("请输入真实姓名", toast());
        fill(screen, "zhang@example.com", "张三");
        until(() -> ShadowToast.showedToast("绑定成功"));
        // The stored map keeps the account and name as entered.
        assertEquals("{aliCode=zhang@example.com, name=张三}", String.valueOf(user.data.get("me.ali")));
        // The screen finishes only after a one-second delay.
        idle(1000);
        assertTrue(screen.isFinishing());
    }

    private static void fill(AlipayAccountActivity screen, String account, String name) {
        Fixture.type(screen, R.id.alipay_account_et, account);
        Fixture.type(screen, R.id.real_name_et, name);
        tap(screen, R.id.submit_tv);
    }

    @Test
    public void financeDetailsListEveryGrantAndSpendPaged() {
        // One grant of 3000 two days ago, ten of 100 to 1000 (5500) now, then 1500 spent: 12
        // entries, newest first, ten a page. The totals 0.4 and 0.7 match 4000 coins (today's 5500
        // − 1500) and the 7000-coin balance at 10000 a yuan.
        Fixture.earn(user, 3000, "步数兑换", 2);
        for (int i = 1; i <= 10; i++) {
            user.grant(100 * i, "签到奖励");
        }
        user.grant(-1500, "抽奖消耗");
        FinanceDetailActivity screen = Robolectric.buildActivity(FinanceDetailActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.with_draw_record_recycler);
        until(() -> Fixture.rows(list) == 10);
        assertEquals("抽奖消耗", Fixture.row(list, 0, R.id.item_title));
        assertEquals("-1500", Fixture.row(list, 0, R.id.item_coin));
        assertEquals("0.4", text(screen, R.id.accumulated_withdrawal_amount));
        assertEquals("0.7", text(screen, R.id.accumulated_withdrawal_amount1));
        moreAfterAFailure(screen.findViewById(R.id.my_smart), "getAccountDetails");
        // The second page holds the last two entries, the oldest being the 3000 grant.
        until(() -> Fixture.rows(list) == 12);
        assertEquals("+3000", Fixture.row(list, 11, R.id.item_coin));
    }

    @Test
    public void withdrawRecordsLoadTheFailedPageAgain() {
        // Eleven records, one a day back from now, so the first page shows ten and the repeated
        // load more adds the eleventh.
        List<Map<String, Object>> records = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            Map<String, Object> record = new HashMap<>();
            record.put("time", LocalDateTime.now().minusDays(i));
            record.put("status", 1);
            record.put("money", 1.0);
            records.add(record);
        }
        user.data.put("me.withdrawals", records);
        WithDrawRecordActivity screen = Robolectric.buildActivity(WithDrawRecordActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.with_draw_record_recycler);
        until(() -> Fixture.rows(list) == 10);
        moreAfterAFailure(screen.findViewById(R.id.my_smart), "getWithDrawRecord");
        until(() -> Fixture.rows(list) == 11);
    }

    /** A load more that fails shows why and frees the footer; the next asks for the same page. */
    private static void moreAfterAFailure(SmartRefreshLayout more, String name) {
        // The real endpoint goes back in finally, so the retry reaches it even if the wait for the
        // toast fails.
        StubBackend backend = com.weldeza.exercise.TestBackend.get();
        Endpoint real = backend.endpoint(name);
        // Refusing with 500 makes the load fail with the message the toast must show.
        backend.on(name, r -> {
            throw new Refused(500, "网络异常");
        });
        try {
            more.autoLoadMore();
            until(() -> ShadowToast.showedToast("网络异常"));
        } finally {
            backend.on(name, real);
        }
        // The retry waits until the layout is back to None, so the next autoLoadMore starts from
        // an idle footer and asks for the same page again.
        until(() -> more.getState() == RefreshState.None);
        more.autoLoadMore();
    }

    @Test
    public void bindsWeChatThroughTheWeChatApp() throws Exception {
        // The PKCS12 key store from the test certs gives the server its key; null trust managers
        // and random source leave those to the defaults.
        char[] pass = "standin".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(new FileInputStream("src/test/certs/wechat-host.p12"), pass);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(keys, pass);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        // Listens on the loopback address at port 443 with backlog 0, the system default; /sns/
        // requests go to the stub backend's WeChat handler.
        HttpsServer weChatServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        weChatServer.setHttpsConfigurator(new HttpsConfigurator(tls));
        weChatServer.createContext("/sns/", MeApi.weChat(com.weldeza.exercise.TestBackend.get()));
        weChatServer.start();
        try {
            bindWeChat();
        } finally {
            // stop(0) in finally frees the port at once even when binding fails.
            weChatServer.stop(0);
        }
    }

    private void bindWeChat() throws ReflectiveOperationException {
        ActivityController<WithDrawActivity> withdraw = Robolectric.buildActivity(WithDrawActivity.class);
        // A zero balance is enough, as the test only walks the WeChat binding.
        open(withdraw, "0≈0.0元");
        tap(withdraw.get(), R.id.wechat_rl);
        // Choosing WeChat, then tapping its unbound hint, opens the account screen.
        tap(withdraw.get(), R.id.no_bind_wx);
        WeChatAccountActivity account = Robolectric.buildActivity(WeChatAccountActivity.class,
                started()).setup().get();
        // A name that is only a space is refused as empty; a real name is refused next while
        // WeChat is not installed.
        enter(account, " ");
        assertEquals("请输入姓名", toast());
        enter(account, "张三");
        assertEquals("用户未安装微信", toast());

        // The same submit is repeated after installWeChat, before WeChat's answer is played below.
        installWeChat();
        enter(account, "张三");

        // Plays WeChat's reply with the code and with the name as state; success stores that name
        // on the user's me.wx.
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswers("张三", "0811wxcode")).setup();
        until(() -> ShadowToast.showedToast("绑定微信成功"));
        assertEquals("张三", ((Map<?, ?>) user.data.get("me.wx")).get("name"));
        idle(1000);
        assertTrue(account.isFinishing());
        // After a resume the withdraw screen reloads later, so the loop keeps tapping the WeChat
        // row until the unbound hint is gone.
        withdraw.pause().resume();
        until(() -> {
            tap(withdraw.get(), R.id.wechat_rl);
            return withdraw.get().findViewById(R.id.no_bind_wx).getVisibility() == View.GONE;
        });

        // A second user replaying the same code is refused and gets no binding.
        User second = login(1);
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswers("李四", "0811wxcode")).setup();
        until(() -> ShadowToast.showedToast("绑定失败"));
        assertFalse(second.data.containsKey("me.wx"));
    }

    private static void enter(WeChatAccountActivity account, String name) {
        Fixture.type(account, R.id.real_name_et, name);
        tap(account, R.id.submit_tv);
    }

    /** WeChat's answer once the user allowed the auth. */
    private static Intent weChatAnswers(String state, String code) {
        // errCode 0 is the success answer; toBundle writes the response fields into the extras.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = state;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The message extras carry the app id, the sdkVersion value and WeChat's package; the
        // checksum extra is built from the same content, version and package, so all of them must
        // change together.
        String content = "weixin://sendresp?appid=" + MeApi.WX_APP_ID;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        intent.putExtras(extras);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", 0x28000000);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", b.a(content, 0x28000000, "com.tencent.mm"));
        intent.putExtra("_wxapi_command_type", 1);
        return intent;
    }
}

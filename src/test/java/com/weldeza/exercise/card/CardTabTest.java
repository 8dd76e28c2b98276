/*
 * Tests MainActivity's card tab against the backend. It covers the grid of eight targets and the
 * banners loaded with it, the check-in screen each card opens, and the perfect-day reward that
 * needs every target done. A separate test checks how several list adapters handle repeated loads.
 * setUp prepares the backend at 06:30 and logs in a user with stepSwitch 0. open builds
 * MainActivity, switches to the card tab and waits until the grid holds and lays out eight rows.
 */
package com.weldeza.exercise.card;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.exercise.AppRun;
import com.weldeza.exercise.R;
import com.weldeza.exercise.adapter.HomeCardAdapter;
import com.weldeza.exercise.adapter.MoreTaskDetailAdapter;
import com.weldeza.exercise.adapter.RedDetailAdapter;
import com.weldeza.exercise.adapter.WithDrawRecyclerAdapter;
import com.weldeza.exercise.bean.CardBean;
import com.weldeza.exercise.bean.WithdrawBean;
import com.weldeza.exercise.interfaces.DoubleAwardActivity;
import com.weldeza.exercise.interfaces.MainActivity;
import com.weldeza.exercise.interfaces.card.TargetCardActivity;
import com.weldeza.exercise.interfaces.card.WaterClockActivity;
import com.weldeza.exercise.interfaces.fragment.CardFragment;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.User;

import static com.weldeza.exercise.TestBackend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E1 and E4: the card tab. */
@RunWith(RobolectricTestRunner.class)
public class CardTabTest {
    private User user;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private CardFragment fragment;

    @Before
    public void setUp() {
        // The time of day decides which banners show; the first test counts them for this time.
        Fixture.reset(6, 30);
        user = login(0);
    }

    private void open() {
        // Services are registered before MainActivity is built, as AppRun does for a full
        // start-up.
        AppRun.Launch.bindServices();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        tap(activity, R.id.ll_category);
        // The fragment is looked up after the tap; if several CardFragments are present, the last
        // one found is used.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CardFragment) {
                fragment = (CardFragment) f;
            }
        }
        // Waits for both the adapter's data and the RecyclerView's layout of eight children,
        // because findViewHolderForAdapterPosition returns null for rows not laid out.
        until(() -> grid().getAdapter().getItemCount() == 8 && grid().getChildCount() == 8);
    }

    private RecyclerView grid() {
        return fragment.getView().findViewById(R.id.card_recycler);
    }

    private void tapCard(int position) {
        // tap settles the network and clears the click guards first, so cards can be tapped one
        // after another.
        tap(grid().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.card_item));
    }

    @Test
    public void theGridAndBannersComeFromTheBackendAndACardOpensItsCheckIn() {
        open();
        TextView run = grid().findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.item_card_tv);
        assertEquals("晨跑打卡", run.getText().toString());
        // At 06:30 no cup is due yet; 早起, 晨跑, 瑜伽, 学习 and 深蹲 are open: one banner each.
        Banner banner = fragment.getView().findViewById(R.id.card_banner);
        assertEquals(5, banner.getRealCount());

        tapCard(3);
        Intent intent = started();
        assertEquals(TargetCardActivity.class.getName(), intent.getComponent().getClassName());
        // The card at position 3 sends type 4, so the type extra is not the zero-based position.
        assertEquals(4, intent.getIntExtra("type", 0));
        assertEquals("晨跑打卡", intent.getStringExtra("title"));

        tapCard(0);
        assertEquals(WaterClockActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void thePerfectDayIconClaimsTheRewardOnceEveryTargetIsDone() {
        // Targets 2 to 8 are marked done for the day, leaving target 1 open.
        for (int t = 2; t <= 8; t++) {
            Fixture.done(user, "card.days." + t, Fixture.DAY);
        }
        open();
        // Water is not done: the icon does nothing.
        tap(fragment.getView().findViewById(R.id.poerfect_day_iv));
        // Gives the tap a second of looper time; afterwards nothing may have started and no coins
        // may have been granted.
        idle(1000);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, user.coins());

        // Back from the last check-in, the tab knows the day is done.
        Fixture.done(user, "card.days.1", Fixture.DAY);
        // pause then resume re-runs the activity's onResume, which is how the tab learns that
        // target 1 is now done.
        controller.pause().resume();
        tap(fragment.getView().findViewById(R.id.poerfect_day_iv));
        assertEquals(DoubleAwardActivity.class.getName(), started().getComponent().getClassName());
        // The 200 coins are credited on the backend when the icon is tapped with all eight targets
        // done.
        assertEquals(200, user.coins());
        assertTrue((Boolean) user.data.get("card.perfect." + Fixture.DAY));
    }

    /** The card grid, like the other lists, keeps a list loaded again and takes one after none. */
    @Test
    public void listsKeepAListLoadedAgainAndTakeOneAfterNone() {
        Activity a = Robolectric.setupActivity(Activity.class);
        // The same list object is loaded twice; the count must stay 1, not 2.
        List<CardBean.TargetListBean> cards = new ArrayList<>(Arrays.asList(new CardBean.TargetListBean()));
        HomeCardAdapter home = new HomeCardAdapter(a);
        // A null list is loaded first to check that null is accepted before real data arrives.
        home.loadData(null);
        home.loadData(cards);
        home.loadData(cards);
        assertEquals(1, home.getItemCount());
        List<String> paths = new ArrayList<>(Arrays.asList("task/1.png"));
        MoreTaskDetailAdapter more = new MoreTaskDetailAdapter(a);
        more.loadData(paths);
        more.loadData(paths);
        assertEquals(1, more.getItemCount());
        RedDetailAdapter red = new RedDetailAdapter(a);
        red.loadData(null);
        red.loadData(paths);
        red.loadData(paths);
        assertEquals(1, red.getItemCount());
        List<WithdrawBean.WithdrawListBean> options = new ArrayList<>(Arrays.asList(new WithdrawBean.WithdrawListBean()));
        WithDrawRecyclerAdapter withdraw = new WithDrawRecyclerAdapter(a);
        withdraw.loadData(null);
        withdraw.loadData(options);
        withdraw.loadData(options);
        assertEquals(1, withdraw.getItemCount());
    }
}

/*
 * Runs the home card page: a four-column grid of daily targets, an image banner, a perfect-day
 * icon and, for some users, an ad banner. initData wires the grid and the icon, then asks
 * CardPresentImpl for the card data, which comes back in newDatas and fills the grid, the banner
 * and the perfect-day state. onResume asks again once the presenter exists. Clicking the icon on a
 * perfect day sends a claim whose reply arrives in onSuccess and opens the double-award screen.
 */
package com.weldeza.exercise.interfaces.fragment;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.weldeza.exercise.R;
import com.weldeza.exercise.adapter.HomeCardAdapter;
import com.weldeza.exercise.adapter.ImageAdapter;
import com.weldeza.exercise.base.BaseLazyFragment;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.AdvertisingBean;
import com.weldeza.exercise.bean.CardBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.interfaces.DoubleAwardActivity;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.mvp.card.present.CardPresentImpl;
import com.weldeza.exercise.mvp.card.view.CardView;
import com.weldeza.exercise.netdata.httpdata.HttpData;
import com.weldeza.exercise.pangolin.PangolinBanner;
import com.weldeza.exercise.qqunion.QQBanner;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class CardFragment extends BaseLazyFragment implements CardView {

    @BindView(R.id.poerfect_day_iv)
    ImageView mPerfectDayIv;
    @BindView(R.id.card_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.card_banner)
    Banner banner;
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    HomeCardAdapter homeCardAdapter;
    CardPresentImpl cardPresent;
    List<String> mImages = new ArrayList<>();
    /**
     * Taken from the last newDatas; it stays 0 until the first reply, so earlier clicks on the
     * icon do nothing.
     */
    private int isPerfectDay;
    PangolinBanner pangolinBanner;
    QQBanner qqBanner;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_card;
    }

    @Override
    protected void initData() {
        cardPresent = new CardPresentImpl(this);
        homeCardAdapter = new HomeCardAdapter(getActivity());
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(homeCardAdapter);
        // The perfect-day icon claims the day's reward once every target is done (isPerfectDay 1).
        mPerfectDayIv.setOnClickListener(v -> {
            if (isPerfectDay == 1) {
                Map<String, Object> map = new HashMap<>();
                map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
                cardPresent.getTargetPerfect(ParamUtil.getParam(map));
            }
        });
        index();
        // The ad is asked for only when a user is loaded and its step switch is 1, for ad place
        // 17.
        if (MyApplication.userBean != null && MyApplication.userBean.getStepSwitch() == 1) {
            getAdvertising(17);
        }
    }

    private void index() {
        // With no user loaded no request is sent and the page keeps whatever it already shows.
        if (MyApplication.userBean == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        cardPresent.getHomeCard(ParamUtil.getParam(map));
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    @Override
    public void newDatas(CardBean bean) {
        isPerfectDay = bean.getIsPerfectDay();
        homeCardAdapter.loadData(bean.getTargetList());
        if (bean.getBannerList().size() > 0) {
            for (int i = 0; i < bean.getBannerList().size(); i++) {
                mImages.add(MyApplication.userBean.getBaseurl() + bean.getBannerList().get(i).getIcon());
            }
        } else {
            mImages.add("android.resource://" + getContext().getPackageName() + "/mipmap/card_banner");
        }
        // The banner gets the banner list from the reply and follows this fragment's lifecycle.
        banner.addBannerLifecycleObserver(this).setAdapter(new ImageAdapter(bean.getBannerList(), getActivity()));
    }

    private void getAdvertising(int adPlaceId) {
        Map<String, Object> map = new HashMap<>();
        map.put("adPlaceId", adPlaceId);
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        // Errors are ignored here, and no banner object is made in that case.
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AdvertisingBean bean) {
                // Platform 1 makes a PangolinBanner and 2 makes and starts a QQBanner, both in
                // mExpressContainer; any other value makes neither.
                if (bean.getAdPlatform() == 1) {

                    pangolinBanner = new PangolinBanner(getActivity(), 0, mExpressContainer, "YOUR_PANGOLIN_AD_ID");

                } else if (bean.getAdPlatform() == 2) {
                    qqBanner = new QQBanner(getActivity(), mExpressContainer, "YOUR_QQ_AD_ID");
                    qqBanner.starte();
                }


            }
        });
    }


    /**
     * cardPresent is null until initData has run, so no reload is asked for before then.
     */
    @Override
    public void onResume() {
        // Back from a check-in screen: the grid and the perfect-day state are loaded again.
        if (cardPresent != null) {
            index();
        }
        super.onResume();
    }

    /**
     * Reply to the perfect-day claim: the award screen opens with the reward, "完美一天" and "0".
     */
    @Override
    public void onSuccess(GoldBean bean) {
        DoubleAwardActivity.start(bean, getActivity(), "完美一天", "0");
    }

    @Override
    public void hideProgress() {

    }
}

/*
 * Asks MyChallengePresentImpl.index for one page at a time with userId and pageNo, and gets each
 * reply in newDatas. newDatas redraws the four totals and either replaces or extends listBeans
 * according to isRefresh. The refresh and load-more listeners set pageNo and isRefresh just before
 * each request, so each reply is handled with the flags of the latest request. newDatas then
 * stores IsNextPage, which gates the next load-more.
 */
package com.weldeza.exercise.interfaces.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.weldeza.exercise.R;
import com.weldeza.exercise.adapter.MyChallengeAdapter;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.base.BaseView;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.MyChallengeBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.mvp.home.present.MyChallengePresentImpl;
import com.xutli.cn.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's own step-challenge entries and results, paged, with the totals above the list.
 */
public class MyChallengeRecordActivity extends BaseActivity implements BaseView<MyChallengeBean> {
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.my_challenge_total_coin)
    TextView mTotalCoin;
    @BindView(R.id.my_challenge_num)
    TextView mNum;
    @BindView(R.id.my_challenge_max_coin)
    TextView mMaxCoin;
    @BindView(R.id.my_challenge_max_step)
    TextView mMaxStep;
    @BindView(R.id.my_challenge_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.my_smart)
    SmartRefreshLayout smartRefreshLayout;

    MyChallengePresentImpl myChallengePresent;
    MyChallengeAdapter myChallengeAdapter;
    /**
     * Holds every loaded entry across pages; the adapter is handed this whole list after each
     * reply.
     */
    List<MyChallengeBean.StepsDareListBean> listBeans = new ArrayList<>();
    /**
     * Pages start at 1. Refresh resets to 1, and load more advances only while IsNextPage is 1.
     */
    int pageNo = 1;
    /**
     * true makes the next reply replace the list and false appends to it; it starts true so the
     * first page replaces.
     */
    private boolean isRefresh = true;
    /**
     * Copied from the latest reply; it starts at 1 so a load-more before any reply is allowed.
     */
    private int IsNextPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_challenge_record;
    }

    @Override
    protected void initData() {
        mTitle.setText("我的挑战");
        myChallengePresent = new MyChallengePresentImpl(this, this);
        myChallengeAdapter = new MyChallengeAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(myChallengeAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                isRefresh = true;
                index();
                // finishRefresh runs right after index() is called, not from newDatas.
                refreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: page 1 replies with IsNextPage 1, a pull-up sets pageNo 2 and isRefresh
                // false, and page 2 is appended after page 1's entries.
                if (IsNextPage == 1) {
                    pageNo += 1;
                    isRefresh = false;
                    index();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        index();
    }

    private void index() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("pageNo", pageNo);
        myChallengePresent.index(ParamUtil.getParam(map));
    }

    @OnClick({R.id.title_layout_back})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
        }
    }

    @Override
    public void newDatas(MyChallengeBean bean) {
        // Coins are called points (积分) when the step switch is 0, as in MyChallengeAdapter.
        String unit = MyApplication.userBean.getStepSwitch() == 0 ? "积分" : "金币";
        // For example, a total of 500 shows 500积分 when the switch is 0 and 500金币 otherwise;
        // mMaxCoin gets the same unit.
        mTotalCoin.setText(bean.getTotalGetCoin() + unit);
        mNum.setText(bean.getNum() + "次");
        mMaxCoin.setText(bean.getMaxCoin() + unit);
        mMaxStep.setText(bean.getMaxStep() + "步");
        if (isRefresh) {
            listBeans.clear();
        }
        // A null list adds nothing: on load more the old entries stay, and on a refresh the list
        // is left empty.
        if (bean.getStepsDareList() != null) {
            listBeans.addAll(bean.getStepsDareList());
        }
        IsNextPage = bean.getIsNextPage();
        // Only 0 ends loading here, but the load-more listener goes on only for exactly 1. A value
        // such as 2 re-enables load more here, yet the next pull stops with no more data.
        if (IsNextPage == 0) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        // loadData gets the same list object every time.
        myChallengeAdapter.loadData(listBeans);
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {
        // Only shows the message; listBeans and the page counters stay as they were.
        RxToast.normal(throwable.getMessage());
    }
}

/*
 * Shows the user's finance records as a paged list under two balance figures, with pull-to-refresh
 * and load-more. index() sends one request for the current pageNo. The refresh listener resets
 * pageNo to 1 and sets isRefresh, while the load-more listener advances pageNo as long as the last
 * response reported a next page. newDatas replaces or extends listBeans depending on isRefresh.
 * The presenter reports back through the BaseView callbacks, and showLoadFailMsg steps pageNo back
 * after a failure.
 */
package com.weldeza.exercise.interfaces.me;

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
import com.weldeza.exercise.adapter.FinanceDetailAdapter;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.base.BaseView;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.FinanceDetailBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.mvp.home.present.FinanceDetailPresentImpl;
import com.weldeza.exercise.utils.NumAnim;
import com.xutli.cn.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinanceDetailActivity extends BaseActivity implements BaseView<FinanceDetailBean> {

    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.accumulated_withdrawal_amount)
    TextView mTodayBalanceTv;
    @BindView(R.id.accumulated_withdrawal_amount1)
    TextView mTotalBalanceTv;
    @BindView(R.id.my_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.with_draw_record_recycler)
    RecyclerView mRecyclerView;
    FinanceDetailAdapter financeDetailAdapter;

    FinanceDetailPresentImpl financeDetailPresent;
    /**
     * Last response received; its next-page flag is copied into isNextPage.
     */
    FinanceDetailBean detailBean;
    int pageNo = 1;
    /**
     * Next-page flag from the latest response, with 1 meaning another page exists; it starts at 1
     * so load-more works before any answer has arrived.
     */
    private int isNextPage = 1;
    /**
     * True when the pending response should replace the list and update the balances, false when
     * it should be appended.
     */
    private boolean isRefresh = true;
    /**
     * Accumulates every page loaded since the last refresh; the adapter is handed this whole list
     * each time.
     */
    List<FinanceDetailBean.DetailsListBean> listBeans = new ArrayList<>();

    @Override
    protected void initData() {
        mTitle.setText("财务明细");
        financeDetailPresent = new FinanceDetailPresentImpl(this, this);
        index();
        financeDetailAdapter = new FinanceDetailAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(financeDetailAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                isRefresh = true;
                index();
                // The refresh indicator is closed as soon as the request is sent, not when its
                // response arrives.
                refreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after page 1 arrives with isNextPage 1, a load-more asks for page 2
                // with isRefresh false; once a response reports 0, later load-more gestures only
                // close the footer.
                if (isNextPage == 1) {
                    pageNo++;
                    isRefresh = false;
                    index();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                }
            }
        });
    }


    private void index() {
        // No request is sent while MyApplication.userBean is null, whatever pageNo holds.
        if(MyApplication.userBean == null){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("pageNo", pageNo);
        financeDetailPresent.index(ParamUtil.getParam(map));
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
    protected int getLayoutId() {
        return R.layout.activity_finance_detail;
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
    public void newDatas(FinanceDetailBean financeDetailBean) {
        detailBean = financeDetailBean;
        // An empty page leaves listBeans untouched even on a refresh; only a non-empty page clears
        // the list (on refresh) or extends it (on load more).
        if (detailBean.getDetailsList().size() > 0) {
            if (isRefresh) {
                listBeans.clear();
            }
            listBeans.addAll(detailBean.getDetailsList());
        }
        isNextPage = detailBean.getIsNextPage();

        // Closes the footer after every response, switching it to the no-more-data state when the
        // server reports no further page.
        if (detailBean.getIsNextPage() == 0) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        financeDetailAdapter.loadData(listBeans);
        // Balances change only on a refresh, so appending a page does not rerun their animation.
        if(isRefresh){
            // Values above 1 are animated through NumAnim; others are written as a plain double,
            // for example 1.0 shows as "1.0" and 0 as "0.0".
            if (detailBean.getTodayBalance() > 1) {
                NumAnim.startAnim(mTodayBalanceTv, (float) detailBean.getTodayBalance(), 1000, 2);
            }else{
                mTodayBalanceTv.setText(""+detailBean.getTodayBalance());
            }
            if (detailBean.getTotalBalance() > 1) {
                NumAnim.startAnim(mTotalBalanceTv, (float) detailBean.getTotalBalance(), 1000, 2);
            }else{
                mTotalBalanceTv.setText(""+detailBean.getTotalBalance());
            }
        }
    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {
        // A failed load more frees the footer and steps back, so the next one asks for the same page.
        if (pageNo > 1) {
            pageNo--;
        }
        // Ends the load-more footer marked as failed.
        smartRefreshLayout.finishLoadMore(false);
        RxToast.normal(throwable.getMessage());
    }
}

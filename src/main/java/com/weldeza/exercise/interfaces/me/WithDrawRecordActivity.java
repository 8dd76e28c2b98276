/*
 * Lists the user's past withdrawals page by page with pull-to-refresh and load-more, and animates
 * the total amount withdrawn. index sends the user id and pageNo to the presenter. newDatas
 * appends each page to listBeans, clearing the list first on a refresh, and hands the whole list
 * to the adapter. isRefresh and isNextPage, set by the listeners and by newDatas, decide whether
 * old rows are cleared and whether another page is requested.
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
import com.weldeza.exercise.adapter.WithDrawRecordAdapter;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.base.BaseView;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.WithDrawRecordBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.mvp.home.present.WithDrawRecordPresentImpl;
import com.weldeza.exercise.mvp.home.view.SplashView;
import com.weldeza.exercise.utils.NumAnim;
import com.xutli.cn.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithDrawRecordActivity extends BaseActivity implements BaseView<WithDrawRecordBean>, SplashView<WithDrawRecordBean> {
  @BindView(R.id.title_tv_title) TextView mTitle;
  @BindView(R.id.with_draw_record_recycler) RecyclerView mRecyclerView;
  @BindView(R.id.accumulated_withdrawal_amount) TextView mTotalMoneyTv;
  @BindView(R.id.my_smart) SmartRefreshLayout smartRefreshLayout;
  WithDrawRecordAdapter withDrawRecordAdapter;
  WithDrawRecordPresentImpl withDrawRecordPresent;
  /**
   * Pages start at 1. Refresh resets to 1, and load more advances only while isNextPage is 1.
   */
  int pageNo = 1;
  /**
   * True only after a pull-to-refresh, so newDatas clears the old rows before adding page 1.
   */
  private boolean isRefresh;
  /**
   * Copied from each response; it starts at 1 so the first load more can proceed.
   */
  private int isNextPage = 1;
  /**
   * Every row loaded so far; the adapter is always given this whole list.
   */
  List<WithDrawRecordBean.WithdrawRecordListBean> listBeans = new ArrayList<>();
  WithDrawRecordBean bean;

  @Override protected void initData() {
    mTitle.setText("提现记录");
    withDrawRecordPresent = new WithDrawRecordPresentImpl(this, this);
    index();
    withDrawRecordAdapter = new WithDrawRecordAdapter(this);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    mRecyclerView.setLayoutManager(linearLayoutManager);
    mRecyclerView.setAdapter(withDrawRecordAdapter);
    // The header slides in without pushing the list content down.
    smartRefreshLayout.setEnableHeaderTranslationContent(false);
    smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        isRefresh = true;
        index();
        // finishRefresh is called right away, not when the response arrives, so the header closes
        // while page 1 is still loading.
        refreshLayout.finishRefresh();
      }
    });

    smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        if (isNextPage == 1) {//1表示有下一页
          pageNo += 1;
          isRefresh = false;
          index();
        } else {
          // With no next page, the footer shows its no-more-data state and no request is sent.
          refreshLayout.finishLoadMoreWithNoMoreData();
        }
      }
    });
  }

  /**
   * Does nothing while no user is held in MyApplication.
   */
  private void index() {
    if (MyApplication.userBean==null){
      return;
    }
    Map<String, Object> map = new HashMap<>();
    map.put("userId", SharedPreferenceHelper.getUerID(this));
    map.put("pageNo", pageNo);
    withDrawRecordPresent.getWithDrawRecord(ParamUtil.getParam(map));
  }

  @Override public void showProgress() {
    showLoadingDialog();
  }

  @Override public void hideProgress() {
    dismissLoadingDialog();
  }

  @Override public void showLoadFailMsg(Throwable throwable) {
    // A failed load more frees the footer and steps back, so the next one asks for the same page.
    if (pageNo > 1) {
      pageNo -= 1;
    }
    smartRefreshLayout.finishLoadMore(false);
    RxToast.normal(throwable.getMessage());
  }

  @OnClick({ R.id.title_layout_back })
  void OnClick(View v) {
    switch (v.getId()) {
      case R.id.title_layout_back:
        finish();
        break;
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_with_draw_record;
  }

  /**
   * An empty page adds nothing and leaves the list's visibility unchanged, but the footer still
   * follows isNextPage. Example: page 3 with isNextPage 0 appends its rows and the footer shows no
   * more data.
   */
  @Override public void newDatas(WithDrawRecordBean bean) {
    this.bean = bean;
    if (bean.getWithdrawRecordList().size() > 0) {
      smartRefreshLayout.setVisibility(View.VISIBLE);
      if (isRefresh) {
        listBeans.clear();
      }
      listBeans.addAll(bean.getWithdrawRecordList());
    }
    isNextPage = bean.getIsNextPage();
    if (bean.getIsNextPage() == 0) {
      smartRefreshLayout.finishLoadMoreWithNoMoreData();
    } else {
      smartRefreshLayout.finishLoadMore();
    }
    withDrawRecordAdapter.loadData(listBeans);
    // Animates mTotalMoneyTv to the total amount over 1000 ms.
    NumAnim.startAnim(mTotalMoneyTv, this.bean.getMoney(), 1000, 2);
  }

}

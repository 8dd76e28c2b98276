/*
 * Shows a paged, pull-to-refresh list of MyDrawBean.DrawListBean records fetched through
 * MyDrawPresent for the type given in the fragment arguments. A refresh resets pageNo to 1, and
 * load-more bumps it only while the last response reported a next page. index builds the request,
 * and the presenter answers through newDatas, which merges pages into listBeans, or through
 * showLoadFailMsg, which rolls pageNo back. pageNo, isRefresh and isNextPage are shared between
 * these callbacks and the refresh layout listeners.
 */
package com.weldeza.exercise.interfaces.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.weldeza.exercise.R;
import com.weldeza.exercise.adapter.MyDrawAdapter;
import com.weldeza.exercise.base.BaseFragment;
import com.weldeza.exercise.base.BaseView;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.MyDrawBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.mvp.task.present.MyDrawPresent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现列表
 */
public class MyDrawFragment extends BaseFragment implements BaseView<MyDrawBean> {

    @BindView(R.id.my_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.friend_recycler)
    RecyclerView recyclerView;
    MyDrawAdapter adapter;
    /**
     * 1 means a further page may exist and 0 means none; it starts at 1 so the first load-more is
     * allowed, and newDatas overwrites it from each response.
     */
    private int isNextPage = 1;
    int pageNo = 1;
    /**
     * Tells newDatas whether to replace listBeans or append to it.
     */
    private boolean isRefresh;
    /**
     * Holds every loaded page, and the whole list is handed to the adapter after each response.
     */
    List<MyDrawBean.DrawListBean> listBeans = new ArrayList<>();
    MyDrawPresent myDrawPresent;
    /**
     * Read from the arguments, with 0 when the key is missing, and sent with every request.
     */
    private int type;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_remind_setting;
    }


    /**
     * Arguments are kept by the framework across fragment re-creation, which is why onCreate reads
     * type from them instead of a field.
     */
    public static MyDrawFragment newInstance(String title, int type) {

        MyDrawFragment fragment = new MyDrawFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
        }
    }

    @Override
    protected void initData() {
        // The adapter and presenter must exist before autoRefresh fires onRefresh, which calls
        // index.
        adapter = new MyDrawAdapter(getActivity());
        myDrawPresent = new MyDrawPresent(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setEnableHeaderTranslationContent(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                isRefresh = true;
                index();
                // The refresh indicator is closed at once, before any response; newDatas settles
                // only the load-more state.
                refreshLayout.finishRefresh();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: if page 2 came back with isNextPage 0, the next pull sends no request
                // and just shows the no-more-data footer.
                if (isNextPage == 1) {
                    pageNo++;
                    isRefresh = false;
                    index();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

            }
        });
        // Triggers onRefresh after a 300 ms delay to load page 1 when the fragment first sets up.
        smartRefreshLayout.autoRefresh(300);
    }


    @Override
    public void newDatas(MyDrawBean bean) {
        // An empty or null page leaves the list untouched, except that an empty page on refresh
        // empties it.
        if (bean.getDrawList() != null && (bean.getDrawList().size() > 0 || isRefresh)) {
            if (isRefresh) {
                listBeans.clear();
            }
            listBeans.addAll(bean.getDrawList());
        }
        // Also set when the page was empty or had a null list, so load-more stops as soon as the
        // server reports no next page.
        isNextPage = bean.getIsNextPage();
        if (bean.getIsNextPage() == 0) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        // The adapter is reloaded even when nothing was added, so the finish-load-more state and
        // the list stay in step.
        adapter.loadData(listBeans);
    }

    private void index() {
        // Without a user bean no request is sent, so the load ends here as a failed one.
        if (MyApplication.userBean == null) {
            showLoadFailMsg(null);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // userId comes from shared preferences, while the null check above only uses
        // MyApplication.userBean.
        params.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        params.put("pageNo", pageNo);
        params.put("type", type);
        myDrawPresent.getMyDaw(ParamUtil.getParam(params));
    }


    /**
     * Empty on purpose: loading is shown only by the refresh layout's own header and footer.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        // A failed page is asked for again by the next load-more.
        if (pageNo > 1) {
            pageNo--;
        }
        // Only load-more is marked failed, since onRefresh already finished the refresh indicator.
        smartRefreshLayout.finishLoadMore(false);
    }
}

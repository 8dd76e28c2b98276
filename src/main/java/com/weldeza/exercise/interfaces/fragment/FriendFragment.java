/*
 * Shows a paged list of invited friends of one type, with pull-to-refresh and load-more. index
 * sends the user id, page number and type to FriendPresent; the page comes back in newDatas, which
 * appends it, or replaces the list on refresh, and hands the whole list to the adapter. pageNo,
 * isRefresh and isNextPage are shared between the listeners and the replies: refresh goes back to
 * page 1, load-more moves on only while the last reply said another page exists, and a failure
 * steps pageNo back.
 */
package com.weldeza.exercise.interfaces.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.weldeza.exercise.R;
import com.weldeza.exercise.adapter.FriendAdapter;
import com.weldeza.exercise.base.BaseFragment;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.FriendBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.mvp.task.present.FriendPresent;
import com.weldeza.exercise.mvp.task.view.FriendView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendFragment extends BaseFragment implements FriendView {
    @BindView(R.id.friend_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.my_smart)
    SmartRefreshLayout smartRefreshLayout;
    private int type;
    FriendAdapter friendAdapter;
    FriendPresent present;
    List<FriendBean.InviteFriendsListBean> listBeans = new ArrayList<>();
    private boolean isRefresh;
    int pageNo = 1;
    private int isNextPage = 1;

    /**
     * The type goes into the arguments and is read back in onCreate.
     */
    public static FriendFragment newInstance(String title, int type) {
        FriendFragment fragment = new FriendFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing key gives type 1; with no arguments at all type keeps its default 0.
            type = args.getInt("type", 1);
        }
    }

    @Override
    protected void initData() {
        present = new FriendPresent(this);
        friendAdapter = new FriendAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(friendAdapter);
        index();
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                isRefresh = true;
                index();
                // The refresh spinner stops as soon as the request is sent, not when the reply
                // arrives.
                refreshLayout.finishRefresh();
            }
        });
        //加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // isNextPage starts at 1 and is then updated from each response.
                if (isNextPage == 1) {
                    pageNo++;
                    isRefresh = false;
                    index();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

            }
        });
    }

    /**
     * Example: after two load-mores the request carries pageNo 3. With no user loaded nothing is
     * sent.
     */
    private void index() {
        if (MyApplication.userBean == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        map.put("pageNo", pageNo);
        map.put("type", type);
        present.getMyFriend(ParamUtil.getParam(map));
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        // A failed page is asked for again by the next load-more.
        if (pageNo > 1) {
            // Failing on page 3 sets pageNo back to 2, so the next load-more asks for 3 again;
            // page 1 is never lowered.
            pageNo--;
        }
        smartRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void onSuccess(BaseBean bean) {

    }

    @Override
    public void newDatas(FriendBean bean) {
        // An empty page leaves the list unchanged, except on refresh, which empties it.
        if (bean.getInviteFriendsList().size() > 0 || isRefresh) {
            if (isRefresh) {
                listBeans.clear();
            }
            listBeans.addAll(bean.getInviteFriendsList());
        }
        // Kept for onLoadMore: 0 makes it stop asking and show the no-more-data footer.
        isNextPage = bean.getIsNextPage();
        if (bean.getIsNextPage() == 0) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        // The adapter receives the whole accumulated list, not just the new page.
        friendAdapter.loadData(listBeans);
    }

    @Override
    public void hideProgress() {

    }
}

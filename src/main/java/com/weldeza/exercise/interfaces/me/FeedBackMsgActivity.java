/*
 * Shows the current user's feedback messages in a vertical list. initData sets the title, creates
 * the presenter with this activity as its view, asks it for the list for the stored user id, and
 * attaches a FeedBackMsgAdapter to the RecyclerView. The presenter then drives the BaseView
 * callbacks: newDatas hands the feedback list to the adapter, and showProgress and hideProgress
 * toggle the loading dialog.
 */
package com.weldeza.exercise.interfaces.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeza.exercise.R;
import com.weldeza.exercise.adapter.FeedBackMsgAdapter;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.base.BaseView;
import com.weldeza.exercise.bean.FeedBackMsgBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.event.FeedBackEvent;
import com.weldeza.exercise.mvp.home.present.FeedBackMsgPresentImpl;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FeedBackMsgActivity extends BaseActivity implements BaseView<FeedBackMsgBean> {
    @BindView(R.id.feed_back_msg_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    FeedBackMsgAdapter feedBackMsgAdapter;
    FeedBackMsgPresentImpl feedBackMsgPresent;

    @Override
    protected void initData() {
        mTitle.setText("意见消息");
        feedBackMsgPresent = new FeedBackMsgPresentImpl(this, this);
        Map<String, Object> map = new HashMap<>();
        // Request parameters pass through ParamUtil.getParam before reaching the presenter; the
        // only raw entry is the user id read from shared preferences.
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        feedBackMsgPresent.index(ParamUtil.getParam(map));
        feedBackMsgAdapter = new FeedBackMsgAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(feedBackMsgAdapter);

    }

    @OnClick({R.id.title_layout_back})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                // Posted before finish() so EventBus subscribers to FeedBackEvent learn that this
                // screen was left through the back button.
                EventBus.getDefault().post(new FeedBackEvent(true));
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back_msg;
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
    public void newDatas(FeedBackMsgBean feedBackMsgBean) {
        // Only the feedback list from the response is passed on; how it combines with earlier data
        // is left to FeedBackMsgAdapter.loadData.
        feedBackMsgAdapter.loadData(feedBackMsgBean.getFeedbackList());
    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {

    }
}

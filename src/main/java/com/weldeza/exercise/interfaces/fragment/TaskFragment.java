/*
 * Builds the task screen. initData attaches three recycler lists and two rewarded-video players,
 * then index() sends the page request through the presenter, and newDatas fills the sign-in row,
 * the task lists and the coin totals from the reply. Day tiles and entry layouts go through
 * OnClick: a tap on today's tile reaches getClock and ends in onSuccess, while getTaskGather
 * stores a type that onSuccess2 reads later. Ad tasks set taskId in getAdvertising, the video
 * close callbacks report that id with getUpdateTask, and the reply to that report calls index()
 * again.
 */
package com.weldeza.exercise.interfaces.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.weldeza.exercise.R;
import com.weldeza.exercise.adapter.DayTaskAdapter;
import com.weldeza.exercise.adapter.MoreTaskAdapter;
import com.weldeza.exercise.adapter.NewPersonAdapter;
import com.weldeza.exercise.base.BaseFragment;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.AdvertisingBean;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.ServiceBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.interfaces.DoubleAwardActivity;
import com.weldeza.exercise.interfaces.task.CarveGoldActivity;
import com.weldeza.exercise.interfaces.task.FarmActivity;
import com.weldeza.exercise.interfaces.task.InterestingAnswerActivity;
import com.weldeza.exercise.interfaces.task.LuckyDrawActivity;
import com.weldeza.exercise.interfaces.task.SportsActivity;
import com.weldeza.exercise.interfaces.task.WelfareRedPackageActivity;
import com.weldeza.exercise.mvp.task.present.TaskPresentImpl;
import com.weldeza.exercise.mvp.task.view.TaskView;
import com.weldeza.exercise.netdata.httpdata.HttpData;
import com.weldeza.exercise.pangolin.PangolinIncentiveVideo;
import com.weldeza.exercise.qqunion.QQIncentiveVideo;
import com.weldeza.exercise.utils.Utils;
import com.xutli.cn.RxToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class TaskFragment extends BaseFragment implements TaskView {
    @BindView(R.id.task_my_3000_tv)
    TextView task_my_3000_tv;
    @BindView(R.id.task_my_3)
    TextView task_my_3;
    public TaskPresentImpl taskPresent;
    public ServiceBean taskBean;
    public ServiceBean.SignClockDataBean signClockDataBean;
    @BindView(R.id.sing_day_number)
    TextView mSingDay;
    @BindView(R.id.sing_tomorrow_number)
    TextView tomorrow;
    @BindView(R.id.more_layout)
    LinearLayout more_layout;
    @BindView(R.id.welfare_recycler)
    RecyclerView mWelfareRecycler;
    @BindView(R.id.daily_recycler)
    RecyclerView daily_recycler;
    /**
     * Day labels under the tiles; position i matches entry i of the sign-in day list, as the tiles
     * in textViews do.
     */
    @BindViews({R.id.gold_day_tv1, R.id.gold_day_tv2, R.id.gold_day_tv3, R.id.gold_day_tv4, R.id.gold_day_tv5, R.id.gold_day_tv6, R.id.gold_day_tv7})
    List<TextView> textDay;
    @BindView(R.id.task_progress)
    TextView task_progress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.service_open_red_envelope_layout)
    LinearLayout mOpenRedEnvelopeLayout;
    /**
     * The seven sign-in tiles in display order. OnClick maps them to positions 0 to 6 for getSign,
     * and newDatas and onSuccess index them by day-list position, so the day list must not have
     * more than seven entries.
     */
    @BindViews({R.id.gold_1, R.id.gold_day2, R.id.gold_day3, R.id.gold_day4, R.id.gold_day5, R.id.gold_day6, R.id.gold_day7})
    List<TextView> textViews;
    public QQIncentiveVideo qqIncentiveVideo;
    public PangolinIncentiveVideo pangolinIncentiveVideo;
    /**
     * Set by getTaskGather and read by onSuccess2 to choose which award flow to show.
     */
    private String type;
    /**
     * Task id to report when a rewarded video closes, where 0 means report nothing; getAdvertising
     * sets it and newDatas clears it.
     */
    private int taskId;
    private int isJoinMoreTask;
    DayTaskAdapter dayTaskAdapter;
    MoreTaskAdapter moreTaskAdapter;
    NewPersonAdapter newPersonAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    protected void initData() {
        // The adapters are created and attached before index() so a response can push its lists
        // into them.
        taskPresent = new TaskPresentImpl(this, getActivity());
        moreTaskAdapter = new MoreTaskAdapter(getActivity());
        newPersonAdapter = new NewPersonAdapter(this);
        dayTaskAdapter = new DayTaskAdapter(this);
        // The more-task grid has four columns, the new-user grid has three, and daily tasks use a
        // vertical list.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(moreTaskAdapter);
        GridLayoutManager manager1 = new GridLayoutManager(getActivity(), 3);
        mWelfareRecycler.setLayoutManager(manager1);
        mWelfareRecycler.setAdapter(newPersonAdapter);
        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        daily_recycler.setLayoutManager(manager2);
        daily_recycler.setAdapter(dayTaskAdapter);
        index();
        // Both players follow the same close rule: with a non-zero taskId, closing the ad reports
        // that task. The complete and error callbacks do nothing.
        pangolinIncentiveVideo = new PangolinIncentiveVideo(getActivity(), "YOUR_PANGOLIN_CODE_ID", 1, new PangolinIncentiveVideo.GiftRainListener() {
            @Override
            public void onAdClose() {
                if (taskId != 0)
                    getUpdateTask(taskId + "");
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
            }
        });
        qqIncentiveVideo = new QQIncentiveVideo("YOUR_QQ_POS_ID",
                getActivity(), new QQIncentiveVideo.GiftRainListener() {
            @Override
            public void onAdClose() {
                if (taskId != 0)
                    getUpdateTask(taskId + "");
            }

            @Override
            public void onVideoComplete() {
            }
        });
    }

    private void index() {
        // Without a logged-in user no request is sent, so the screen keeps whatever it last
        // showed.
        if (MyApplication.userBean == null) {
            return;
        }
        Map map = new HashMap();
        map.put("userId", MyApplication.userBean.getUserId() + "");
        map.put("phoneType", "Android");
        // The request carries the user id and the fixed phoneType value "Android".
        taskPresent.index(ParamUtil.getParam(map));
    }

    public void getTaskGather(int taskId, String type) {
        if (MyApplication.userBean == null) {
            return;
        }
        // type is stored before the request so onSuccess2 can read it; with no user logged in it
        // stays unchanged.
        this.type = type;
        Map map = new HashMap();
        map.put("taskId", taskId);
        map.put("userId", MyApplication.userBean.getUserId() + "");
        taskPresent.getTaskGather(ParamUtil.getParam(map));
    }

    @Override
    public void newDatas(ServiceBean taskBean) {
        // Clears any pending ad task, so an ad closed after this refresh does not report an old
        // task id.
        taskId = 0;
        this.taskBean = taskBean;
        mSingDay.setText(taskBean.getSignClockData().getDays() + "");
        tomorrow.setText(taskBean.getSignClockData().getTomoCoin() + "");
        signClockDataBean = taskBean.getSignClockData();
        // The second if-chain below runs after the first on the same view, so its choice is the
        // one that remains. A signed day shows task_sing_ok, unsigned today shows sign_icon, and
        // every other day shows its coin amount.
        for (int i = 0; i < signClockDataBean.getDayList().size(); i++) {
            if (signClockDataBean.getDayList().get(i).getIsToday() == 1 && signClockDataBean.getDayList().get(i).getIsClock() == 0) {
                textViews.get(i).setText("");
                textViews.get(i).setBackgroundResource(R.mipmap.sign_icon);
            } else {
                textViews.get(i).setText(signClockDataBean.getDayList().get(i).getCoin() + "");
                textViews.get(i).setBackgroundResource(R.mipmap.service_sign_icon);
            }
            //用户是否签到  是否是今天
            if (signClockDataBean.getDayList().get(i).getIsClock() == 1) {
                textViews.get(i).setText("");
                textViews.get(i).setBackgroundResource(R.mipmap.task_sing_ok);
            } else if (signClockDataBean.getDayList().get(i).getIsToday() == 1) {
                textViews.get(i).setText("");
                textViews.get(i).setBackgroundResource(R.mipmap.sign_icon);
            } else {
                textViews.get(i).setText(signClockDataBean.getDayList().get(i).getCoin() + "");
                textViews.get(i).setBackgroundResource(R.mipmap.service_sign_icon);
            }
        }
        // An empty more-task list hides both the grid and its header; a filled one shows them.
        if (taskBean.getMoreTaskList().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            more_layout.setVisibility(View.VISIBLE);
            moreTaskAdapter.notifyAdapter(taskBean.getMoreTaskList(), false);
        } else {
            recyclerView.setVisibility(View.GONE);
            more_layout.setVisibility(View.GONE);
        }
        newPersonAdapter.notifyAdapter(taskBean.getNewTaskList(), false);
        dayTaskAdapter.notifyAdapter(taskBean.getTaskList(), false);

        task_my_3000_tv.setText(taskBean.getCoin() + "");
        task_my_3.setText("≈" + taskBean.getCoinToBalance() + "元");
        // The app id and secret from each response overwrite the static fields in MyApplication.
        MyApplication.WX_BIND_APP_ID = taskBean.getAppID();
        MyApplication.WX_BIND_APP_SECRET = taskBean.getAppSecret();
        // Example: taskNum 3 and taskTotalNum 8 give the text 任务进度3/8.
        task_progress.setText("任务进度" + taskBean.getTaskNum() + "/" + taskBean.getTaskTotalNum());
        moreTaskAdapter.setJoinMoreTask(taskBean.getIsJoinMoreTask());
    }

    @Override
    public void onSuccess(GoldBean bean) {
        // Opens the double-award screen with label 签到 and flag "1", then redraws the row locally
        // without waiting for a new index() response.
        DoubleAwardActivity.start(bean, getActivity(), "签到", "1");
        for (int i = 0; i < signClockDataBean.getDayList().size(); i++) {
            // Today's tile is marked as signed; every other day only gets its day label, for
            // example day 3 becomes 3天.
            if (signClockDataBean.getDayList().get(i).getIsToday() == 1) {
                textViews.get(i).setText("");
                textViews.get(i).setBackgroundResource(R.mipmap.task_sing_ok);
            } else {
                textDay.get(i).setText(signClockDataBean.getDayList().get(i).getDay() + "天");
            }
        }

    }

    @Override
    public void onSuccess2(GoldBean bean) {
        // The phone-binding task shows a toast instead of the award screen. Other tasks pass "0"
        // as the last argument when the user's step switch is 1, and null otherwise.
        if (type.equals("绑定手机号")) {
            RxToast.info("领取成功");
        } else {
            if (MyApplication.userBean.getStepSwitch() == 1) {
                DoubleAwardActivity.start(bean, getActivity(), type, "0");
            } else {
                DoubleAwardActivity.start(bean, getActivity(), type, null);
            }
        }
        // Reloads the page so task states and coin totals reflect the award.
        index();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from a task screen shows fresh data.
        index();
    }

    @OnClick({R.id.carve_gold_iv, R.id.gold_1, R.id.gold_day2, R.id.gold_day3, R.id.gold_day4, R.id.gold_day5, R.id.gold_day6, R.id.gold_day7,
            R.id.service_movement_gold_layout, R.id.service_answer_layout, R.id.service_lucky_draw_layout, R.id.service_red_envelope_farm_layout,
            R.id.service_open_red_envelope_layout, R.id.answer_one_layout})
    void OnClick(View view) {
        Intent intent = new Intent();
        // Entry layouts open their activity only when Utils.isFastClick() returns true; the day
        // tiles leave that check to getSign.
        switch (view.getId()) {
            case R.id.carve_gold_iv:
                if (!Utils.isFastClick()) {
                    return;
                }
                intent.setClass(getActivity(), CarveGoldActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.gold_1:
                getSign(0);
                break;
            case R.id.gold_day2:
                getSign(1);
                break;
            case R.id.gold_day3:
                getSign(2);
                break;
            case R.id.gold_day4:
                getSign(3);
                break;
            case R.id.gold_day5:
                getSign(4);
                break;
            case R.id.gold_day6:
                getSign(5);
                break;
            case R.id.gold_day7:
                getSign(6);
                break;
            case R.id.service_movement_gold_layout:
                if (!Utils.isFastClick()) {
                    return;
                }
                intent.setClass(getActivity(), SportsActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.service_answer_layout:
                if (!Utils.isFastClick()) {
                    return;
                }
                intent.setClass(getActivity(), InterestingAnswerActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.service_lucky_draw_layout:
                if (!Utils.isFastClick()) {
                    return;
                }
                intent.setClass(getActivity(), LuckyDrawActivity.class);
                startActivity(intent);
                break;
            case R.id.service_red_envelope_farm_layout:
                if (!Utils.isFastClick()) {
                    return;
                }
                intent.setClass(getActivity(), FarmActivity.class);
                startActivity(intent);
                break;
            case R.id.service_open_red_envelope_layout:
                if (!Utils.isFastClick()) {
                    return;
                }
                intent.setClass(getActivity(), WelfareRedPackageActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.answer_one_layout:
                // taskBean is set only by newDatas, so before the first index response this case
                // does nothing.
                if (taskBean != null && taskBean.getIsExtraAward() == 1) {
                    // Uses ad place 26 with task id "0", so closing that video reports no task.
                    getAdvertising(26, "0");
                }
                break;

        }
    }

    /**
     * Called with positions 0 to 6 from the day tiles; both the fast-click check and the user
     * check stop silently.
     */
    private void getSign(int position) {
        if (!Utils.isFastClick()) {
            return;
        }
        if (MyApplication.userBean == null) {
            return;
        }
        // Only today's entry sends a clock request; past and future days show a toast instead.
        if (signClockDataBean.getDayList().get(position).getIsToday() == 1) {
            getClock();
        } else {
            RxToast.info("未到签到时间");
        }
    }

    //签到
    private void getClock() {
        // Only getSign calls this, after it has checked that a user is logged in.
        Map map = new HashMap();
        map.put("userId", MyApplication.userBean.getUserId() + "");
        taskPresent.getClock(ParamUtil.getParam(map));
    }

    //获取广告
    public void getAdvertising(int adPlaceId, String taskIdStr) {
        // A non-numeric taskIdStr throws NumberFormatException here, before any request is made.
        // Example: "15" sets taskId to 15, and closing the video then calls getUpdateTask("15").
        taskId = Integer.parseInt(taskIdStr);
        Map map = new HashMap();
        map.put("adPlaceId", adPlaceId);
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(AdvertisingBean bean) {
                // Platform 1 plays the Pangolin video and 2 plays the QQ one. Any other value
                // plays nothing, and because onError is empty, a failed request shows nothing
                // either.
                if (bean.getAdPlatform() == 1) {
                    pangolinIncentiveVideo.starte();
                } else if (bean.getAdPlatform() == 2) {
                    qqIncentiveVideo.start();
                }
            }
        });
    }

    //修改任务
    public void getUpdateTask(String taskIdStr) {
        // Sends the task id together with the stored user id; errors are dropped, so a failed
        // report leaves the page unchanged.
        Map map = new HashMap();
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        map.put("taskId", taskIdStr);
        HttpData.getInstance().getUpdateTask(ParamUtil.getParam(map), new Observer<BaseBean>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseBean baseBean) {
                // A successful report reloads the page. newDatas then resets taskId to 0, so a
                // later ad close does not repeat the report unless getAdvertising sets a new id.
                index();
            }
        });
    }
}

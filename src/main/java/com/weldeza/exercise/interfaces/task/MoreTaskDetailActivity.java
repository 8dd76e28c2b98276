/*
 * Shows one task passed in as JSON under the "more" extra: its icon, title, coin reward, flow text
 * and a horizontal strip of example images. An optional countdown keeps the action button hidden
 * until it ends. Pressing the button sends the user id and task id through MoreTaskPresent. On
 * success the activity either opens the task's url in a viewer or shows a toast, and it closes in
 * both cases. A LoadEvent on the default EventBus also closes it; the registration made in
 * initData is dropped in onDestroy, where the timer is also cancelled.
 */
package com.weldeza.exercise.interfaces.task;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.weldeza.exercise.R;
import com.weldeza.exercise.adapter.MoreTaskDetailAdapter;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.MoreTaskBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.event.LoadEvent;
import com.weldeza.exercise.mvp.task.present.MoreTaskPresent;
import com.weldeza.exercise.mvp.task.view.MoreTaskView;
import com.weldeza.exercise.view.CountdownTextView;
import com.xutli.cn.RxToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreTaskDetailActivity extends BaseActivity implements MoreTaskView {
    @BindView(R.id.more_icon)
    ImageView more_icon;
    @BindView(R.id.more_title)
    TextView more_title;
    @BindView(R.id.more_time)
    TextView more_time;
    @BindView(R.id.more_coin)
    TextView more_coin;
    @BindView(R.id.flow)
    TextView flow;
    @BindView(R.id.recycler_layout)
    RecyclerView recyclerView;
    @BindView(R.id.title_tv_title)
    TextView title_tv_title;
    @BindView(R.id.textView)
    TextView mActionBtn;

    MoreTaskPresent moreTaskPresent;
    MoreTaskBean.MoreTask bean;
    MoreTaskDetailAdapter adapter;

    CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_task_detail;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        title_tv_title.setText("注册赚金币");
        moreTaskPresent = new MoreTaskPresent(this);
        bean = JSON.parseObject(getIntent().getStringExtra("more"), MoreTaskBean.MoreTask.class);
        // The icon path is appended to the base url held on MyApplication.userBean. The same
        // default image serves as placeholder and error image, and CircleCrop clips the result to
        // a circle.
        Glide.with(this)
                .load(MyApplication.userBean.getBaseurl() + bean.getIcon())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.default_img)
                .error(R.mipmap.default_img)
                .into(more_icon);
        more_title.setText(bean.getTitle());
        // getTime is in seconds: 30 gives a 30000 ms timer ticking each second that writes the
        // remaining whole seconds into more_time. The button is INVISIBLE while the timer runs, so
        // it keeps its layout space. onFinish then shows it and hides the time text. With no
        // positive time the button shows at once.
        if (bean.getTime() > 0) {
            countDownTimer = new CountDownTimer(bean.getTime() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    more_time.setText(CountdownTextView.convertSecToTimeString(millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    mActionBtn.setVisibility(View.VISIBLE);
                    more_time.setVisibility(View.GONE);
                }
            }.start();
            mActionBtn.setVisibility(View.INVISIBLE);
        } else {
            mActionBtn.setVisibility(View.VISIBLE);
            more_time.setVisibility(View.GONE);
        }

        flow.setText(bean.getFlow());
        // The comma-separated list gives one adapter item per piece, so "a.png,b.png" gives two
        // items. An empty string gives one empty item.
        List<String> exampleImgs = Arrays.asList(bean.getExampleImgs().split(","));
        adapter = new MoreTaskDetailAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.loadData(exampleImgs);
        more_coin.setText(bean.getCoin() + "");
        // A null or empty url marks a sign-up task and any other value a download task. onSuccess
        // makes the same test to choose between opening the url and showing a toast.
        if (TextUtils.isEmpty(bean.getUrl())) {
            mActionBtn.setText("立即报名");
        } else {
            mActionBtn.setText("立即下载");
        }
    }

    @OnClick({R.id.title_layout_back, R.id.textView, R.id.upload_screenshot})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.upload_screenshot:
                Intent intent = new Intent(this, UpdaloadActivity.class);
                intent.putExtra("taskMoreId", bean.getTaskMoreId());
                startActivity(intent);
                break;
            case R.id.textView:
                getMoreTaskDetail();
                break;
        }
    }

    /**
     * The user id comes from shared preferences and the task id from bean; ParamUtil.getParam
     * wraps the map before the presenter sends it.
     */
    private void getMoreTaskDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("taskMoreId", bean.getTaskMoreId());
        moreTaskPresent.getMoreTaskDetail(ParamUtil.getParam(map));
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
    public void newDatas(MoreTaskBean bean) {

    }

    /**
     * The parameter shadows the field, so the url is read from this.bean, the task, and the reply
     * itself is unused. Both branches call finish, so a successful request always leaves this
     * screen.
     */
    @Override
    public void onSuccess(BaseBean bean) {
        if (!TextUtils.isEmpty(this.bean.getUrl())) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(this.bean.getUrl()));
            startActivity(intent);
            finish();
        } else {
            RxToast.normal("报名成功");
            finish();
        }


    }

    @Override
    public void onSuccess1(BaseBean bean) {

    }

    /**
     * Any LoadEvent on the default bus closes this screen, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(LoadEvent event) {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}

/*
 * Shows a paged set of quiz questions handed over through a static list. It moves to the next page
 * three seconds after each answer event and closes after the last one. start stores the list and
 * then launches the screen. initData builds the pager adapter from the list, and onNetworkEvent
 * compares page numbers against its size. When the screen really closes, onDestroy posts an
 * AnswerFinishEvent carrying the kept result and then empties the shared list.
 */
package com.weldeza.exercise.interfaces.task;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;

import butterknife.BindView;

import com.weldeza.exercise.R;
import com.weldeza.exercise.adapter.QuestionPagerAdapter;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.bean.AnswerResultBean;
import com.weldeza.exercise.bean.QuestionsBean;
import com.weldeza.exercise.event.AnswerEvent;
import com.weldeza.exercise.event.AnswerFinishEvent;
import com.weldeza.exercise.view.ViewPagerSlide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialogInterestingAnswerActivity extends BaseActivity {


    /**
     * Static so the list survives the launch. It is the very list given to start, not a copy, so
     * clearing it in onDestroy also empties the caller's list.
     */
    static List<QuestionsBean.QuestionsListBean> listBeans = new ArrayList<>();

    public static void start(InterestingAnswerActivity context, List<QuestionsBean.QuestionsListBean> questionsListBeans) {
        listBeans = questionsListBeans;
        Intent starter = new Intent(context, DialogInterestingAnswerActivity.class);
        context.startActivity(starter);
    }


    @BindView(R.id.view_pager)
    ViewPagerSlide viewPagerSlide;
    QuestionPagerAdapter questionPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dialog_interesting_answer;
    }

    @Override
    protected void initData() {
        // Stays registered until onDestroy, and events are delivered on the main thread as the
        // subscriber declares.
        EventBus.getDefault().register(this);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }
        viewPagerSlide.setCurrentItem(0);
        questionPagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(), listBeans);
        viewPagerSlide.setAdapter(questionPagerAdapter);
        viewPagerSlide.setOffscreenPageLimit(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (questionPagerAdapter != null) {
            questionPagerAdapter.notifyDataSetChanged();
        }
    }


    private AnswerResultBean trueNum;
    private final Handler handler = new Handler();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(AnswerEvent networkEvent) {
        // The message is taken as the index of the next page. With 5 questions, message 5 means
        // the last one was answered, so the result is kept and the screen closes. Message 2
        // instead shows page 2 after 3000 ms.
        if (networkEvent.getMessage() == listBeans.size()) {
            trueNum = networkEvent.getTrueNum();
            finish();
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPagerSlide.setCurrentItem(networkEvent.getMessage());
                }
            }, 3000);

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // trueNum stays null unless the final-question event arrived. Posted before unregistering,
        // and not when a configuration change recreates the screen: the new instance goes on with the round.
        if (!isChangingConfigurations()) {
            EventBus.getDefault().post(new AnswerFinishEvent(true, trueNum));
        }
        EventBus.getDefault().unregister(this);
        // Drops any pending delayed page change so it cannot run against a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        // Skipped on rotation so the recreated screen still has its questions to show.
        if (listBeans != null && !isChangingConfigurations()) {
            listBeans.clear();
        }
    }
}

/*
 * Shows one quiz question with its choices, sends the picked choice's ident to the server through
 * AnswerPresentImpl, and marks the buttons right or wrong from the reply. The question travels as
 * JSON in the fragment's arguments and is rebuilt in onCreate before initView labels the buttons.
 * Each time the page becomes visible a ten-second countdown runs; if no choice has been picked
 * when it ends, ident "D" is submitted instead. The reply arrives in onSuccess1, which also posts
 * an AnswerEvent on the default EventBus.
 */
package com.weldeza.exercise.interfaces.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.google.gson.Gson;
import com.weldeza.exercise.R;
import com.weldeza.exercise.base.BaseFragment;
import com.weldeza.exercise.bean.AnswerBean;
import com.weldeza.exercise.bean.AnswerResultBean;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.QuestionsBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.event.AnswerEvent;
import com.weldeza.exercise.mvp.task.present.AnswerPresentImpl;
import com.weldeza.exercise.mvp.task.view.AnswerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AnswerFragment extends BaseFragment implements AnswerView {

   @BindView(R.id.item_time)
    TextView mTime;
    @BindView(R.id.tv_number)
    TextView mAnswerNumber;
    @BindView(R.id.question_stem)
    TextView mTitle;
    @BindView(R.id.quetion_choice_group)
    RadioGroup radioGroup;
    @BindViews({R.id.ra_a,R.id.ra_b,R.id.ra_c})
    List<RadioButton> radioButtons;
    /**
     * Index into radioButtons of the picked choice, or -1 while none is picked; -1 lets the timer
     * submit "D" and makes onSuccess1 skip the highlighting.
     */
    private int checkedIndex=-1;
    /**
     * Set once this question's answer is submitted, so a later pick submits nothing.
     */
    private boolean answered;
    CountDownTimer countDownTimer;
    AnswerPresentImpl answerPresent;
    QuestionsBean.QuestionsListBean question;
    private int size;
    private int position;
    public AnswerFragment() {
    }

    /**
     * The question and its place go into the arguments, so the system can make the page again.
     */
    public AnswerFragment(QuestionsBean.QuestionsListBean question, int position,int size) {
        // The keys written here, spelled as they are, must match those read back in onCreate.
        Bundle args = new Bundle();
        args.putString("title", new Gson().toJson(question));
        args.putInt("postion", position);
        args.putInt("size", size);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        question = new Gson().fromJson(getArguments().getString("title"), QuestionsBean.QuestionsListBean.class);
        position = getArguments().getInt("postion");
        size = getArguments().getInt("size");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_answer;
    }

    @Override
    protected void initView() {
        answerPresent = new AnswerPresentImpl(this,getActivity());
        // position is zero-based: position 0 with size 10 shows "第1题/共10题".
        mAnswerNumber.setText("第" + (position + 1) + "题/共"+size+"题");
        mTitle.setText(question.getTitle());
        // Answers are laid on the buttons in list order, so button i stands for answer i, as the
        // listener and onSuccess1 assume.
        for (int i = 0; i < question.getQuestionsAnswerList().size(); i++) {
            radioButtons.get(i).setText(question.getQuestionsAnswerList().get(i).getIdent() + "\r" + question.getQuestionsAnswerList().get(i).getAnswer());
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (answered) {
                    return;
                }
                // Finds which button carries the checked id; its index picks the answer whose
                // ident is submitted.
                for (int i = 0; i < radioButtons.size(); i++) {
                    if (radioButtons.get(i).getId() == checkedId) {
                        checkedIndex = i;
                        getAnswerResult(question.getQuestionsAnswerList().get(i).getIdent());
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible a fresh ten-second timer ticking every second is
        // started; hiding the page cancels it, so only the shown page counts down.
        if (isVisibleToUser) {
            countDownTimer=new CountDownTimer(10000,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        // Integer division truncates: a tick with 7400 ms left shows "7″". The
                        // catch keeps a tick that comes after unbind has set mTime to null from
                        // throwing.
                        mTime.setText((millisUntilFinished/1000)+"″");
                    }catch (Exception e){}

                }
                @Override
                public void onFinish() {
                    if (checkedIndex==-1){
                        getAnswerResult("D");
                    }
                }
            }.start();
        } else {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }

        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    //提交答案
    private void getAnswerResult(String ident) {
        Map<String,Object> map=new HashMap<>();
        // Returns before answered is set, so a detached page leaves the question open for a later
        // pick.
        if(getActivity()==null){
            return;
        }
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        map.put("questionsId",question.getQuestionsId());
        map.put("ident",ident);
        // Set before the request goes out so checked changes while it runs submit nothing more.
        answered = true;
        answerPresent.getAnswerResult(ParamUtil.getParam(map));
    }
    //回答结果
    @Override
    public void onSuccess1(AnswerResultBean bean) {
        // Buttons are coloured only when the user picked one; a timed-out "D" answer just posts
        // the event.
        if(checkedIndex!=-1){
        if (bean.getIsTrue()==1){
            radioButtons.get(checkedIndex).setBackgroundResource(R.mipmap.answer_yes);
        }else{
            // On a wrong answer the button whose ident matches the reply's ident is marked with
            // answer_yes and the picked one with answer_no; e.g. picking B when the reply's ident
            // is A colours A yes and B no.
            for (int i=0;i<question.getQuestionsAnswerList().size();i++){
             if(question.getQuestionsAnswerList().get(i).getIdent().equals(bean.getIdent())){
                 radioButtons.get(i).setBackgroundResource(R.mipmap.answer_yes);
             }
            }
            radioButtons.get(checkedIndex).setBackgroundResource(R.mipmap.answer_no);
        }
    }
       // position + 1 is the one-based number of the question just answered.
       EventBus.getDefault().post(new AnswerEvent(position+1,bean));
    }

    @Override
    public void onSuccess2(GoldBean bean) {

    }

    @Override
    public void onSuccess3(BaseBean bean) {

    }

    @Override
    public void onSuccess(QuestionsBean bean) {

    }

    @Override
    public void newDatas(AnswerBean bean) {

    }

    @Override
    public void hideProgress() {

    }
}

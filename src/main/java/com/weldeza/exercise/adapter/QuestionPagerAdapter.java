/*
 * Pages through a set of questions, one AnswerFragment per question. Each fragment is given its
 * question, its zero-based index and the total number of questions. FragmentPagerAdapter calls
 * getItem only when it holds no fragment for that position, so a new fragment is built per page
 * rather than per swipe.
 */
package com.weldeza.exercise.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weldeza.exercise.bean.QuestionsBean;
import com.weldeza.exercise.interfaces.fragment.AnswerFragment;

import java.util.List;

public class QuestionPagerAdapter extends FragmentPagerAdapter {
    List<QuestionsBean.QuestionsListBean> listBeans;

    public QuestionPagerAdapter(FragmentManager fm, List<QuestionsBean.QuestionsListBean> listBeans) {
        super(fm);
        this.listBeans = listBeans;
    }

    @Override
    public Fragment getItem(int position) {

        return new AnswerFragment(listBeans.get(position), position,listBeans.size());
    }

    @Override
    public int getCount() {
        return listBeans.size();
    }

}

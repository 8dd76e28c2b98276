/*
 * Shows a list of step challenges in a RecyclerView, one row per StepsDareListBean. loadData swaps
 * in the caller's list and redraws every row. onCreateViewHolder inflates item_my_challenge_layout
 * into a MyViewHolder whose views ButterKnife binds. onBindViewHolder writes the title, a state
 * label and three numbers, then picks the unit labels from the step switch in
 * MyApplication.userBean. getItemCount treats a null list as empty.
 */
package com.weldeza.exercise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldeza.exercise.R;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.MyChallengeBean;

import java.util.ArrayList;
import java.util.List;

public class MyChallengeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private List<MyChallengeBean.StepsDareListBean> listBeans = new ArrayList<>();

    public MyChallengeAdapter(Context context) {
        mContext = context;

    }

    /**
     * Keeps the caller's list itself rather than a copy. A null list gives zero rows, because
     * getItemCount checks for null.
     */
    public void loadData(List<MyChallengeBean.StepsDareListBean> data) {
        listBeans = data;
        notifyDataSetChanged();

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_challenge_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MyChallengeBean.StepsDareListBean bean = listBeans.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        if (bean != null){



            myViewHolder.mTitle.setText(bean.getTitle());

            // Status -1, and any value other than 0 or 1, keeps this default label. Status 0 gives
            // "未达标" and 1 gives "已达标".
            String state = "未开赛";

            if (bean.getStatus() != -1){
                if (bean.getStatus() == 0){
                    state = "未达标";
                }else if (bean.getStatus() == 1){
                    state = "已达标";
                }
            }

            myViewHolder.mState.setText(state);
            // Concatenating with "" hands setText a String, so the value is shown as text whatever
            // numeric type the getter returns.
            myViewHolder.mTotalGold.setText(""+bean.getBonusPool());
            myViewHolder.mNumberStandard.setText(""+bean.getTargetNum());
            myViewHolder.mBounty.setText(""+bean.getCoin());
        }


        // This runs even when the bean is null, so the unit labels are set on every bind. Both
        // branches set both views, which matters because holders are recycled. A step switch of 0
        // selects the 积分 labels; any other value selects the 金币 labels.
        if (MyApplication.userBean.getStepSwitch() == 0){
            myViewHolder.item_total_bonus.setText("总奖金池(积分)");
            myViewHolder.item_award.setText("奖励分(积分)");
        }else {

            myViewHolder.item_award.setText( "奖励分(金币)");
            myViewHolder.item_total_bonus.setText("总奖金池(金币)");
        }

    }

    @Override
    public int getItemCount() {
        return listBeans != null ? listBeans.size() : 0;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_title)
        TextView mTitle;
        @BindView(R.id.item_state)
        TextView mState;
        @BindView(R.id.item_total_gold)
        TextView mTotalGold;
        @BindView(R.id.item_total_bonus)
        TextView item_total_bonus;
        @BindView(R.id.item_number_standard)
        TextView mNumberStandard;
        @BindView(R.id.item_bounty)
        TextView mBounty;
        @BindView(R.id.item_award)
        TextView item_award;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

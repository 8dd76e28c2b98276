/*
 * Shows the entries of a drink list handed in through loadData, one fixed row per cup, with no
 * click handling. getItemCount treats a null list as empty, and RecyclerView only asks
 * onBindViewHolder for positions below that count.
 */
package com.weldeza.exercise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.exercise.R;
import com.weldeza.exercise.bean.CardDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The drinking schedule shown in the water dialog: one row per cup with its number, its time and
 * whether it has been drunk.
 */
public class DialogScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Starts empty, so no rows show before the first loadData.
     */
    private List<CardDetailBean.DrinkListBean> listBeans = new ArrayList<>();

    public DialogScheduleAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list itself, not a copy. A null list shows no rows.
     */
    public void loadData(List<CardDetailBean.DrinkListBean> data) {
        listBeans = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the constructor's context rather than the parent's.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_schedule_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CardDetailBean.DrinkListBean bean = listBeans.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        if (bean != null) {
            // Cup number 3 reads "第3杯".
            myViewHolder.mNum.setText("第" + bean.getNum() + "杯");
            myViewHolder.mTime.setText(bean.getTime());
            // Only status 1 counts as done; 0 or any other value shows "未完成".
            myViewHolder.mState.setText(bean.getStatus() == 1 ? "已完成" : "未完成");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listBeans != null ? listBeans.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mNum;
        TextView mTime;
        TextView mState;

        MyViewHolder(View view) {
            super(view);
            mNum = view.findViewById(R.id.item_num);
            mTime = view.findViewById(R.id.item_time);
            mState = view.findViewById(R.id.item_state);
        }
    }
}

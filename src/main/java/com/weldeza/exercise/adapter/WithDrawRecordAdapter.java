/*
 * Shows withdrawal records in a RecyclerView, one row per record with its time, a status label and
 * the amount in yuan. loadData swaps in a new list and redraws everything. onCreateViewHolder
 * inflates a row whose views MyViewHolder binds through ButterKnife, and onBindViewHolder fills
 * them from the record at that position.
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
import com.weldeza.exercise.bean.WithDrawRecordBean;

import java.util.ArrayList;
import java.util.List;

public class WithDrawRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<WithDrawRecordBean.WithdrawRecordListBean> listBeans = new ArrayList<>();

    public WithDrawRecordAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The given list is kept by reference, not copied. A null list is accepted, and getItemCount
     * then reports zero rows.
     */
    public void loadData(List<WithDrawRecordBean.WithdrawRecordListBean> withdrawRecordList) {
        listBeans = withdrawRecordList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_with_draw_record_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null entry skips all setText calls, so the row keeps whatever text its views already
        // held.
        WithDrawRecordBean.WithdrawRecordListBean bean = listBeans.get(position);
        MyViewHolder myHolder = (MyViewHolder) holder;
        if (bean != null) {
            myHolder.mTime.setText(bean.getTime());
            // Status 0 shows the in-progress label and 1 the success label. Any other value, such
            // as -1 or 2, falls through to the failure label.
            if (bean.getStatus() == 0){
                myHolder.time_state.setText("提现中");
            }else if (bean.getStatus() == 1){
                myHolder.time_state.setText("提现成功");
            }else {
                myHolder.time_state.setText("提现失败");
            }

            // The amount is joined to the yuan suffix by string concatenation, so it appears
            // exactly as getMoney() renders.
            myHolder.item_type.setText(bean.getMoney()+"元");
        }

    }

    @Override
    public int getItemCount() {
        // Guards against a null list passed to loadData.
        return (listBeans == null) ? 0 : listBeans.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_time)
        TextView mTime;


        @BindView(R.id.time_state)
        TextView time_state;

        @BindView(R.id.item_type)
        TextView item_type;


        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}

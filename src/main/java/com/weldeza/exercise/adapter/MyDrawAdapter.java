/*
 * Lists draw entries in a RecyclerView. loadData installs the caller's list as is and redraws.
 * onCreateViewHolder inflates item_my_draw_layout into a MyViewHolder bound by ButterKnife.
 * onBindViewHolder copies the title, code and prize of the entry at that position into the row. A
 * null list shows no rows.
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
import com.weldeza.exercise.bean.MyDrawBean;

import java.util.ArrayList;
import java.util.List;

public class MyDrawAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private List<MyDrawBean.DrawListBean> listBeans = new ArrayList<>();

    public MyDrawAdapter(Context context) {
        mContext = context;

    }

    public void loadData(List<MyDrawBean.DrawListBean> data) {
        listBeans = data;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_draw_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MyDrawBean.DrawListBean bean = listBeans.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // A null entry leaves whatever text the recycled holder last showed, since nothing is
        // cleared here.
        if (bean != null){
            // The view named item_time receives the title, time_state receives the code, and
            // item_type receives the prize.
            myViewHolder.item_time.setText(bean.getTitle());
            myViewHolder.time_state.setText(""+bean.getCode());
            myViewHolder.item_type.setText(bean.getPrize());
        }


    }

    @Override
    public int getItemCount() {
        return listBeans != null ? listBeans.size() : 0;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_time)
        TextView item_time;
        @BindView(R.id.time_state)
        TextView time_state;

        @BindView(R.id.item_type)
        TextView item_type;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

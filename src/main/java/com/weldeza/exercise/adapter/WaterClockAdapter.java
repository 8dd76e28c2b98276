/*
 * Binds the drink list from loadData to cup cells and reports taps on undrunk cups to a listener
 * set with setOnItemClickListener. Both the cup's alpha and the tap filter come from the entry's
 * status. A null list counts as zero cells.
 */
package com.weldeza.exercise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.exercise.R;
import com.weldeza.exercise.bean.CardDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The day's cups of water, one cell per cup: a cup icon over its number. Cups already drunk
 * (status 1) are shown solid and ignore taps; a tap on any other cup reports its position.
 */
public class WaterClockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private Context mContext;
    /**
     * Empty until loadData, so no cups show before the first load.
     */
    private List<CardDetailBean.DrinkListBean> listBeans = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public WaterClockAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list itself, not a copy. A null list shows no cups.
     */
    public void loadData(List<CardDetailBean.DrinkListBean> data) {
        listBeans = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_water_clock_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final CardDetailBean.DrinkListBean bean = listBeans.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        if (bean != null) {
            // Cup number 3 shows "3".
            myViewHolder.mNum.setText("" + bean.getNum());
            // Drunk cups are solid, the others faded.
            myViewHolder.mCup.setAlpha(bean.getStatus() == 1 ? 1f : 0.4f);
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The status is read at tap time from the entry bound here, so a cup marked
                    // drunk in place stops reporting taps even before a rebind.
                    if (bean.getStatus() != 1 && mOnItemClickListener != null) {
                        // The position is the bind-time index; loadData rebinds every cell, so it
                        // matches the new list.
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cells.
        return listBeans != null ? listBeans.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mCup;
        TextView mNum;

        MyViewHolder(View view) {
            super(view);
            mCup = view.findViewById(R.id.item_cup_iv);
            mNum = view.findViewById(R.id.item_cup_num);
        }
    }
}

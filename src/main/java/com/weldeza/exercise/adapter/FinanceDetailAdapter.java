/*
 * Binds the ledger entries from loadData to rows and formats each amount with an explicit sign. A
 * null list counts as zero rows, and nothing reacts to taps.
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
import com.weldeza.exercise.bean.FinanceDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The coin ledger: one row per entry with its title, time and signed amount.
 */
public class FinanceDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Empty until loadData, so the ledger shows nothing before the first load.
     */
    private List<FinanceDetailBean.DetailsListBean> listBeans = new ArrayList<>();

    public FinanceDetailAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list itself, not a copy. A null list shows no rows.
     */
    public void loadData(List<FinanceDetailBean.DetailsListBean> data) {
        listBeans = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the constructor's context.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_finance_detail_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FinanceDetailBean.DetailsListBean bean = listBeans.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        if (bean != null) {
            myViewHolder.mTitle.setText(bean.getTitle());
            myViewHolder.mTime.setText(bean.getTime());
            // Gains get a leading "+", spendings keep their "-".
            if (bean.getCoin() > 0) {
                // An amount of 50 becomes "+50".
                myViewHolder.mCoin.setText("+" + bean.getCoin());
            } else {
                // Negative amounts already carry their minus, so -30 stays "-30". Zero takes this
                // branch and shows as "0" with no sign.
                myViewHolder.mCoin.setText("" + bean.getCoin());
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listBeans != null ? listBeans.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        TextView mTime;
        TextView mCoin;

        MyViewHolder(View view) {
            super(view);
            mTitle = view.findViewById(R.id.item_title);
            mTime = view.findViewById(R.id.item_time);
            mCoin = view.findViewById(R.id.item_coin);
        }
    }
}

/*
 * Shows a list of strings in a RecyclerView, one item_red_detail_layout row each, with the text
 * going into the row's item_number view. loadData installs the list and redraws. getItemCount
 * reports zero for a null list, so onBindViewHolder is never asked for a row in that case.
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

import java.util.ArrayList;
import java.util.List;

public class RedDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private List<String> mBeans = new ArrayList<>();

    public RedDetailAdapter(Context context) {
        mContext = context;

    }

    /**
     * Keeps the new list itself, without copying, and leaves the one the caller passed last time
     * as it is. A null list gives zero rows.
     */
    public void loadData(List<String> data) {
        mBeans = data;
        notifyDataSetChanged();

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_red_detail_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Concatenating with "" turns a null entry into the text "null" rather than clearing the
        // view.
        myViewHolder.item_number.setText(""+mBeans.get(position));


    }

    @Override
    public int getItemCount() {
        return mBeans != null ? mBeans.size() : 0;
    }


    /**
     * The single item_number field is filled by ButterKnife when the holder is constructed, so it
     * is ready before any bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_number)
        TextView item_number;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

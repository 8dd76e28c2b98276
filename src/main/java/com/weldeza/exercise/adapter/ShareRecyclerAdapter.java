/*
 * Binds share-target entries from loadData to cells of an icon and a name. Taps go to one listener
 * set with setOnItemClickListener. A null list counts as zero cells.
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
import com.weldeza.exercise.bean.ShareLayoutBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The share targets of the share sheet: an icon over a name per cell. A tap reports the cell's
 * position.
 */
public class ShareRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private Context mContext;
    /**
     * Empty until loadData, so the sheet shows no targets before the first load.
     */
    private List<ShareLayoutBean> mBeans = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public ShareRecyclerAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list itself, not a copy. A null list shows no cells.
     */
    public void loadData(List<ShareLayoutBean> data) {
        mBeans = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_share_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ShareLayoutBean bean = mBeans.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        if (bean != null) {
            // resId and name are read as public fields of ShareLayoutBean.
            myViewHolder.mIcon.setImageResource(bean.resId);
            myViewHolder.mName.setText(bean.name);
        }
        // The listener is attached even when the entry is null, so such a cell still reports its
        // tap.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at tap time, so a listener set after binding still
                // receives taps; with none set, a tap is dropped.
                if (mOnItemClickListener != null) {
                    // The position is the one from bind. loadData's notifyDataSetChanged rebinds
                    // every cell, so new data brings fresh positions.
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cells.
        return mBeans != null ? mBeans.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mIcon;
        TextView mName;

        MyViewHolder(View view) {
            super(view);
            mIcon = view.findViewById(R.id.item_share_iv);
            mName = view.findViewById(R.id.item_share_tv);
        }
    }
}

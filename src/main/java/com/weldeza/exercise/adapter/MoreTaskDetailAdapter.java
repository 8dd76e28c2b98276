/*
 * Shows a list of images from server paths, each with a numbered badge for its position. loadData
 * swaps in the list of path strings and redraws. Each bound row loads, with Glide, the base URL
 * from MyApplication.userBean plus its path. Rows past the second all share one badge.
 */
package com.weldeza.exercise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.weldeza.exercise.R;
import com.weldeza.exercise.base.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class MoreTaskDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> mBeans = new ArrayList<>();

    private Context mContext;

    public MoreTaskDetailAdapter(Context context) {
        mContext = context;
    }


    /**
     * Takes the new list by reference in place of the one held so far, which is left as it is.
     */
    public void loadData(List<String> beans) {
        this.mBeans = beans;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_more_task_detail_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String icon = mBeans.get(position);

        MyViewHolder viewHolder = (MyViewHolder) holder;

        // A null path skips both the image and the badge, leaving the holder's earlier content.
        if (icon != null) {
            Glide.with(mContext)
                    .load(MyApplication.userBean.getBaseurl() + mBeans.get(position))
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .into(viewHolder.more_icon);

            // Example: positions 0 and 1 get the one and two images, while position 2 and every
            // later one get three.
            if (position == 0) {
                viewHolder.more_icon2.setImageResource(R.mipmap.one);
            } else if (position == 1) {
                viewHolder.more_icon2.setImageResource(R.mipmap.two);
            } else {
                viewHolder.more_icon2.setImageResource(R.mipmap.three);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list, which loadData may set, counts as zero rows.
        return mBeans != null ? mBeans.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.more_icon)
        ImageView more_icon;

        /**
         * Bound to item_icon_2, which carries the position badge.
         */
        @BindView(R.id.item_icon_2)
        ImageView more_icon2;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

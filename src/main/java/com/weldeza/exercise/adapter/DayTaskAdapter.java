/*
 * Binds the task rows that TaskFragment supplies through notifyAdapter, and turns button taps into
 * TaskFragment calls. Each bind picks the button text, clickability and background from the task's
 * status. The click listener checks that status again at tap time. From it, the tap either claims
 * the reward, plays a rewarded video, or records the task id in MyApplication and opens
 * ShareActivity. Image URLs are built from MyApplication.userBean, so a user must be loaded before
 * any row binds.
 */
package com.weldeza.exercise.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.weldeza.exercise.R;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.ServiceBean;
import com.weldeza.exercise.interfaces.ShareActivity;
import com.weldeza.exercise.interfaces.fragment.TaskFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Daily tasks. Each row shows icon, title, reward and a button; the button calls back into
 * TaskFragment to do the task or to claim its reward.
 */
public class DayTaskAdapter extends RecyclerView.Adapter<DayTaskAdapter.MyViewHolder> {

    /**
     * Ad place of the rewarded video a "watch a video" task plays.
     */
    private static final int VIDEO_AD_PLACE_ID = 6;

    /**
     * The fragment is both the Glide host, through getActivity, and the receiver of every task
     * callback.
     */
    TaskFragment mContext;
    /**
     * After a notifyAdapter call that does not append, this is the caller's own list, so a later
     * append also grows that list.
     */
    List<ServiceBean.TaskListBean> mTaskList;

    public DayTaskAdapter(TaskFragment mContext) {
        this.mContext = mContext;
        mTaskList = new ArrayList<>();
    }

    /**
     * With false, the caller's own list instance replaces the current one. With true, items are
     * appended into the current list. taskList must not be null.
     */
    public void notifyAdapter(List<ServiceBean.TaskListBean> taskList, boolean isLoadMore) {
        // A fresh page replaces the rows and a load-more page extends them; either way every row
        // is rebound.
        if (!isLoadMore) {
            mTaskList = taskList;
        } else {
            mTaskList.addAll(taskList);
        }
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day_task_layout,
                parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ServiceBean.TaskListBean bean = mTaskList.get(position);
        if (bean != null) {
            // The icon path is appended to the user's base url; the fragment must be attached.
            Glide.with(mContext.getActivity())
                    .load(MyApplication.userBean.getBaseurl() + bean.getIcon())
                    .centerCrop()
                    .placeholder(R.mipmap.item_new_person_defult)
                    .into(holder.mIcon);
            holder.mTitle.setText(bean.getTitle());
            // A reward of 20 coins reads "+20金币".
            holder.mCoin.setText("+" + bean.getCoin() + "金币");
            // Status 0 means the task is open, 1 means the reward is ready to claim, and -1 means
            // already claimed.
            if (bean.getStatus() == 0) {
                holder.mBtn.setText("去完成");
                // Recycled holders may carry a finished row's look, so every branch sets the text,
                // clickability and background afresh.
                holder.mBtn.setClickable(true);
                holder.mBtn.setBackgroundResource(R.drawable.shape_home_bule);
            } else if (bean.getStatus() == 1) {
                holder.mBtn.setText("立即领取");
                holder.mBtn.setClickable(true);
                holder.mBtn.setBackgroundResource(R.drawable.shape_yellow_btn);
            } else {
                holder.mBtn.setText("已完成");
                holder.mBtn.setClickable(false);
                holder.mBtn.setBackgroundResource(R.drawable.shape_home_no_bule);
            }

            // A listener is attached to every row, whatever its status; the handler decides what a
            // tap does.
            holder.mBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is the one captured at bind, and its status is read at tap time, so
                    // a row with status -1 does nothing when tapped.
                    if (bean.getStatus() == 1) {
                        mContext.getTaskGather(bean.getTaskId(), bean.getTitle());
                    } else if (bean.getStatus() == 0) {
                        // Type 1 is a rewarded video: TaskFragment reports the task done when the
                        // video closes. Type 2 is a share: WXEntryActivity reports the task done
                        // after a WeChat share, by the task id kept in MyApplication. Other types
                        // do nothing.
                        if (bean.getType() == 1) {
                            // The task id travels as a string, so task 12 becomes "12".
                            mContext.getAdvertising(VIDEO_AD_PLACE_ID, bean.getTaskId() + "");
                        } else if (bean.getType() == 2) {
                            // The id is stored before ShareActivity starts, so it is already in
                            // place when the share completes.
                            MyApplication.getInstance().setShareReport(bean.getTaskId());
                            mContext.startActivity(new Intent(mContext.getActivity(), ShareActivity.class));
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list.
        return mTaskList.size();
    }

    /**
     * Views are looked up once when a row is inflated and reused on every bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mIcon;
        TextView mTitle;
        TextView mCoin;
        TextView mBtn;

        MyViewHolder(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.item_icon);
            mTitle = itemView.findViewById(R.id.item_title);
            mCoin = itemView.findViewById(R.id.item_coin);
            mBtn = itemView.findViewById(R.id.item_btn);
        }
    }
}

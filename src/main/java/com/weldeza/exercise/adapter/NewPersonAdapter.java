/*
 * Shows the new-user task list inside TaskFragment, one row per NewTaskListBean with an icon, a
 * title with its coin amount, and an action button. notifyAdapter replaces or extends the list.
 * onBindViewHolder loads the icon through Glide and styles the button by status. A button click
 * reads the task's type and status: status 0 opens the screen where the task is done, and status 1
 * asks the fragment to claim the reward through getTaskGather.
 */
package com.weldeza.exercise.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.weldeza.exercise.R;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.ServiceBean;
import com.weldeza.exercise.interfaces.fragment.TaskFragment;
import com.weldeza.exercise.interfaces.me.WeChatAccountActivity;
import com.weldeza.exercise.interfaces.me.WithDrawActivity;
import com.weldeza.exercise.interfaces.task.BindPhoneActivity;

import java.util.ArrayList;
import java.util.List;

public class NewPersonAdapter extends RecyclerView.Adapter<NewPersonAdapter.MyViewHolder> {

    /**
     * The hosting fragment does four jobs: it supplies the activity for Glide and for intents,
     * starts activities, and receives claim requests.
     */
    TaskFragment mContext;
    List<ServiceBean.NewTaskListBean> mTaskList;

    public NewPersonAdapter(TaskFragment mContext) {
        this.mContext = mContext;
        mTaskList = new ArrayList<>();
    }

    /**
     * With false, the caller's own list instance replaces the current one. With true, items are
     * appended into the current list, which is the list last passed in, so that caller's list
     * grows too. taskList must not be null.
     */
    public void notifyAdapter(List<ServiceBean.NewTaskListBean> taskList, boolean isLoadMore) {
        if (!isLoadMore) {
            mTaskList = taskList;
        } else {
            mTaskList.addAll(taskList);
        }
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_person_layout,
                parent, false);


        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        ServiceBean.NewTaskListBean bean = mTaskList.get(position);
        if (bean != null){
            // The image address is the user's base URL with the item's icon path appended
            // directly. The placeholder shows until loading finishes.
            Glide.with(mContext.getActivity())
                    .load(MyApplication.userBean.getBaseurl() + bean.getIcon())
                    .centerCrop() //居中剪切
                    .placeholder(R.mipmap.item_new_person_defult) //加载中显示的占位图
                    .into(holder.gold_1);
            // For example, title "Bind" with coin 100 shows "Bind+100".
            holder.app_name.setText(bean.getTitle() + "+" + bean.getCoin());
            // Status 0 shows "去完成", 1 shows "立即领取" and -1 shows "已领取", each with its own
            // background. Any other status leaves the text and background that the recycled holder
            // last had.
            if (bean.getStatus() == 0){
                holder.item_gold.setText("去完成");
                holder.item_gold.setClickable(true);
                holder.item_gold.setBackgroundResource(R.drawable.shape_home_bule);
            }else if (bean.getStatus() == 1){
                holder.item_gold.setText("立即领取");
                holder.item_gold.setClickable(true);
                holder.item_gold.setBackgroundResource(R.drawable.shape_yellow_btn);
            }else if (bean.getStatus() == -1){
                holder.item_gold.setText("已领取");
                holder.item_gold.setClickable(false);
                holder.item_gold.setBackgroundResource(R.drawable.shape_home_no_bule);
            }


            // The listener captures this row's bean and reacts only to types 6, 7 and 11, each
            // with status 0 or 1. Type 6 leads to BindPhoneActivity, type 7 to WithDrawActivity
            // and type 11 to WeChatAccountActivity. With status 1, getTaskGather is called with
            // the task id and a label instead.
            holder.item_gold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The intent is built on every click but only given a target and started when
                    // the status is 0.
                    Intent intent = new Intent();
                    if (bean.getType() == 6){
                        if (bean.getStatus() == 0) {
                            intent.setClass(mContext.getActivity(), BindPhoneActivity.class);
                            mContext.startActivity(intent);
                        }else if (bean.getStatus() == 1){
                            mContext.getTaskGather(bean.getTaskId(), "绑定手机号");
                        }
                    }else if (bean.getType() == 7){
                        if (bean.getStatus() == 0) {
                            intent.setClass(mContext.getActivity(), WithDrawActivity.class);
                            mContext.startActivity(intent);
                        }else if (bean.getStatus() == 1){
                            mContext.getTaskGather(bean.getTaskId(), "提现");
                        }
                    }else if (bean.getType() == 11){
                        if (bean.getStatus() == 0) {
                            intent.setClass(mContext.getActivity(), WeChatAccountActivity.class);
                            mContext.startActivity(intent);
                        }else if (bean.getStatus() == 1){
                            mContext.getTaskGather(bean.getTaskId(), "绑定微信");
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list passed to notifyAdapter must not be null.
        return mTaskList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.gold_1)
        ImageView gold_1;

        @BindView(R.id.app_name)
        TextView app_name;

        @BindView(R.id.item_gold)
        TextView item_gold;
        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Lists extra tasks, each with a round icon, a title and a label that depends on the task's
 * status, and opens the task detail screen on tap. notifyAdapter either replaces the list or
 * appends a page to it, then redraws all rows. setJoinMoreTask sets a flag that the click handler
 * reads at tap time, deciding whether a status-0 task may open. The tapped task is passed to
 * MoreTaskDetailActivity as a JSON string.
 */
package com.weldeza.exercise.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.weldeza.exercise.R;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.ServiceBean;
import com.weldeza.exercise.interfaces.task.MoreTaskDetailActivity;
import com.xutli.cn.RxToast;

import java.util.ArrayList;
import java.util.List;

public class MoreTaskAdapter extends RecyclerView.Adapter<MoreTaskAdapter.MyViewHolder> {

    /**
     * Starts as an empty list. After a replace it is the caller's own list, so a later append adds
     * to that list as well.
     */
    List<ServiceBean.MoreTaskListBean> mTaskList;


    Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Read on every tap, not at bind time. A value of 0 blocks opening status-0 tasks, and any
     * other value allows it. It starts at 1.
     */
    private int isJoinMoreTask = 1;

    public MoreTaskAdapter(Context context) {
        mContext = context;
        mTaskList = new ArrayList<>();
    }

    /**
     * Example: a first page of 10 with loadMore false replaces the list. A second page of 10 with
     * loadMore true then gives 20 rows.
     */
    public void notifyAdapter(List<ServiceBean.MoreTaskListBean> taskList, boolean loadMore) {
        if (!loadMore) {
            this.mTaskList = taskList;
        } else {
            this.mTaskList.addAll(taskList);
        }
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_task_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ServiceBean.MoreTaskListBean bean = mTaskList.get(position);

        if (bean != null) {
            // CircleCrop is applied through RequestOptions. default_img shows while the image
            // loads and when the load fails.
            Glide.with(mContext)
                    .load(MyApplication.userBean.getBaseurl() + bean.getIcon())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .into(holder.gold_1);

            holder.app_name.setText(bean.getTitle());

            // Status 0 shows the coin reward with a plus sign, and statuses 1 to 5 show fixed
            // labels. Only status 1 shows is_underway_layout. Any other status leaves both views
            // as they were last bound.
            if (bean.getStatus() == 0) {
                holder.item_gold.setText("+"+bean.getCoin());
                holder.is_underway_layout.setVisibility(View.GONE);
            } else if (bean.getStatus() == 1) {
                // recycled holders may have hidden the layout for another status
                holder.is_underway_layout.setVisibility(View.VISIBLE);
                holder.item_gold.setText("待上传");
            } else if (bean.getStatus() == 2) {
                holder.is_underway_layout.setVisibility(View.GONE);
                holder.item_gold.setText("待审核");
            } else if (bean.getStatus() == 3) {
                holder.is_underway_layout.setVisibility(View.GONE);
                holder.item_gold.setText("审核失败");
            } else if (bean.getStatus() == 4) {
                holder.is_underway_layout.setVisibility(View.GONE);
                holder.item_gold.setText("待领奖");
            } else if (bean.getStatus() == 5) {
                holder.is_underway_layout.setVisibility(View.GONE);
                holder.item_gold.setText("已完成");
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a status-0 task is gated by isJoinMoreTask. Every other status opens
                    // the detail screen directly.
                    if (bean.getStatus() == 0) {
                        if (isJoinMoreTask == 0) {
                            RxToast.info("有任务正在进行中");
                        } else {
                            Intent intent = new Intent(mContext, MoreTaskDetailActivity.class);
                            // The whole bean is serialised with fastjson and sent under the key
                            // "more".
                            intent.putExtra("more", JSON.toJSONString(bean));
                            mContext.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(mContext, MoreTaskDetailActivity.class);
                        intent.putExtra("more", JSON.toJSONString(bean));
                        mContext.startActivity(intent);
                    }

                }
            });


        }
    }

    @Override
    public int getItemCount() {
        return mTaskList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.gold_1)
        ImageView gold_1;

        @BindView(R.id.is_underway_layout)
        LinearLayout is_underway_layout;

        @BindView(R.id.app_name)
        TextView app_name;

        @BindView(R.id.item_gold)
        TextView item_gold;

        MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind resolves MoreTaskAdapter$MyViewHolder_ViewBinding, which fills the
            // four fields above.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    /**
     * Takes effect on the next tap without a redraw, because the click handler reads the flag when
     * it runs.
     */
    public void setJoinMoreTask(int status) {
        isJoinMoreTask = status;
    }
}

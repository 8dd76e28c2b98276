/*
 * Binds the feedback entries given through loadData to rows of time, content and an optional reply
 * line; rows have no click handling. A null list counts as zero rows.
 */
package com.weldeza.exercise.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.exercise.R;
import com.weldeza.exercise.bean.FeedBackMsgBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's feedback messages: time, what the user wrote and the reply, if any.
 */
public class FeedBackMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Empty until loadData, so nothing is shown before the first load.
     */
    private List<FeedBackMsgBean.FeedbackListBean> listBeans = new ArrayList<>();

    public FeedBackMsgAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list itself, not a copy. A null list shows no rows.
     */
    public void loadData(List<FeedBackMsgBean.FeedbackListBean> data) {
        listBeans = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_feed_back_msg_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // RecyclerView asks only for positions below getItemCount, so the list is not null here.
        FeedBackMsgBean.FeedbackListBean bean = listBeans.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        if (bean != null) {
            myViewHolder.mTime.setText(bean.getTime());
            myViewHolder.mContent.setText(bean.getContent());
            // A message without a reply shows no reply line.
            if (TextUtils.isEmpty(bean.getReply())) {
                // TextUtils.isEmpty is true for both null and "", so either one hides the line.
                myViewHolder.mReply.setVisibility(View.GONE);
            } else {
                // VISIBLE is set again because a recycled row may still be GONE from an earlier
                // message that had no reply.
                myViewHolder.mReply.setVisibility(View.VISIBLE);
                // A reply "ok" shows as "回复：ok"; the prefix is added only here.
                myViewHolder.mReply.setText("回复：" + bean.getReply());
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listBeans != null ? listBeans.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTime;
        TextView mContent;
        TextView mReply;

        MyViewHolder(View view) {
            super(view);
            mTime = view.findViewById(R.id.item_time);
            mContent = view.findViewById(R.id.item_content);
            mReply = view.findViewById(R.id.item_reply);
        }
    }
}

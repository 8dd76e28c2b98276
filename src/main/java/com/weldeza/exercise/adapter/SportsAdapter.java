/*
 * Binds sports entries from loadData to rows and forwards start taps to a listener set with
 * setOnItemClickListener. Each bind sets the button from the entry's status. The click handler
 * checks the status again before it reports the sports id. A null list counts as zero rows.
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

import com.bumptech.glide.Glide;
import com.weldeza.exercise.R;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.SportsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The sports the user can start: icon, title, reward and a start button. The button of a sport
 * not yet started (status 0) reports the sport's sportsId; started sports show "进行中" and ignore
 * taps.
 */
public class SportsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        /**
         * Receives the tapped sport's sportsId (the screen sends it as the sportsId of the apply
         * request).
         */
        void onItemClick(int sportsId);
    }

    private Context mContext;
    /**
     * Empty until loadData, so no sports show before the first load.
     */
    private List<SportsBean.SportsListBean> listBeans = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public SportsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list itself, not a copy. A null list shows no rows.
     */
    public void loadData(List<SportsBean.SportsListBean> data) {
        listBeans = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the constructor's context, which is also the Glide host below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sports_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final SportsBean.SportsListBean bean = listBeans.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Glide shows default_img while the icon loads and again if the load fails.
        if (bean != null) {
            // The icon path is relative to the user's base url, so MyApplication.userBean must be
            // set.
            Glide.with(mContext)
                    .load(MyApplication.userBean.getBaseurl() + bean.getIcon())
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .into(myViewHolder.mIcon);
            myViewHolder.mTitle.setText(bean.getTitle());
            // A reward of 15 coins reads "+15金币".
            myViewHolder.mCoin.setText("+" + bean.getCoin() + "金币");
            // Only status 0 can be started; any other value shows the in-progress state.
            if (bean.getStatus() == 0) {
                myViewHolder.mBtn.setText("开始运动");
                // Both branches set enabled, because a recycled row may still carry a started
                // sport's disabled state.
                myViewHolder.mBtn.setEnabled(true);
            } else {
                myViewHolder.mBtn.setText("进行中");
                // A disabled button delivers no clicks, and the status check in the listener
                // blocks them as well.
                myViewHolder.mBtn.setEnabled(false);
            }
            myViewHolder.mBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at tap time, so one set after binding still works;
                    // without it, taps are dropped.
                    if (bean.getStatus() == 0 && mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(bean.getSportsId());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return listBeans != null ? listBeans.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mIcon;
        TextView mTitle;
        TextView mCoin;
        TextView mBtn;

        MyViewHolder(View view) {
            super(view);
            mIcon = view.findViewById(R.id.item_icon);
            mTitle = view.findViewById(R.id.item_title);
            mCoin = view.findViewById(R.id.item_coin);
            mBtn = view.findViewById(R.id.item_btn);
        }
    }
}

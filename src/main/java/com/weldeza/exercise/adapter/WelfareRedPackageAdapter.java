/*
 * Fills a RecyclerView with red-envelope draws and runs one CountDownTimer per bound row. loadData
 * swaps in the list and the free-join count. onBindViewHolder then writes each row's text, picks
 * the button label from status and mDrawTimes, and starts a timer when seconds remain. Each holder
 * keeps its own timer while mTimers keeps every live one, so a rebind cancels only that row's
 * timer and cancelAllTimers stops them all. Button taps go to the listener given to
 * setOnItemClickListener; row taps start RedDetailActivity directly with the id, the status and
 * mDrawTimes.
 */
package com.weldeza.exercise.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.exercise.R;
import com.weldeza.exercise.bean.RedDrawBean;
import com.weldeza.exercise.interfaces.task.RedDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The red-envelope draws. Each row shows the title, the prize, a countdown to the draw and a join
 * button. A tap on the row opens RedDetailActivity; a tap on the button reports the draw's
 * redEnvelopeId and status, except while the draw waits for its result (status 2).
 */
public class WelfareRedPackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        /**
         * The tapped draw's redEnvelopeId and status: 0 not joined, 1 joined.
         */
        void onItemClick(int redEnvelopeId, int status);
    }

    /**
     * Used both to inflate rows and to start RedDetailActivity from a row tap.
     */
    private Context mContext;
    /**
     * Starts empty rather than null, but loadData may replace it with null; getItemCount then
     * returns 0, so onBindViewHolder is never reached.
     */
    private List<RedDrawBean.RedEnvelopeListBean> listBeans = new ArrayList<>();
    /**
     * Free joins left, passed on to RedDetailActivity as "drawTime".
     */
    private int mDrawTimes;
    /**
     * Null until set; button taps are dropped while it is null.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Every countdown still running, so cancelAllTimers can stop them.
     */
    private List<CountDownTimer> mTimers = new ArrayList<>();

    public WelfareRedPackageAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list itself, not a copy. A null list shows no rows.
     */
    public void loadData(List<RedDrawBean.RedEnvelopeListBean> data, int drawTimes) {
        listBeans = data;
        mDrawTimes = drawTimes;
        // Rebinds every row, which also cancels and restarts the timers of the rows on screen.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_welfare_red_package_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final RedDrawBean.RedEnvelopeListBean bean = listBeans.get(position);
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        // A recycled row stops the countdown of the draw it showed before.
        if (myViewHolder.timer != null) {
            myViewHolder.timer.cancel();
            // Removing it from mTimers keeps a stale timer from piling up each time a row is
            // rebound.
            mTimers.remove(myViewHolder.timer);
            myViewHolder.timer = null;
        }
        // A null entry leaves the row's old texts and click listeners in place, with its timer
        // already stopped.
        if (bean == null) {
            return;
        }
        myViewHolder.mTitle.setText(bean.getTitle());
        myViewHolder.mPrize.setText("奖品：" + bean.getPrize());

        // Status 0 picks one of two labels by whether free joins remain (mDrawTimes > 0), status 1
        // has its own label, and every other status, 2 included, gets the third.
        if (bean.getStatus() == 0) {
            myViewHolder.mBtn.setText(mDrawTimes > 0 ? "立即报名" : "看视频报名");
        } else if (bean.getStatus() == 1) {
            myViewHolder.mBtn.setText("看视频加福券");
        } else {
            myViewHolder.mBtn.setText("待开奖");
        }

        // time is the number of seconds left until the draw.
        if (bean.getTime() > 0) {
            // Multiplying by 1000L makes the product a long, so an int overflow past 2,147,483
            // seconds cannot occur; for time 3725 the timer runs 3,725,000 ms and ticks each
            // second.
            myViewHolder.timer = new CountDownTimer(bean.getTime() * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division floors the remaining milliseconds: 3,724,600 ms gives 3724
                    // s, formatted as 01:02:04.
                    myViewHolder.mTime.setText("距开奖 " + formatSeconds(millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    myViewHolder.mTime.setText("开奖中");
                    // A finished timer drops itself from mTimers; the holder still points to it,
                    // and the next bind's cancel has nothing left to stop.
                    mTimers.remove(this);
                }
            };
            mTimers.add(myViewHolder.timer);
            myViewHolder.timer.start();
        } else {
            // A time of 0 or less starts no timer and shows the drawing text at once.
            myViewHolder.mTime.setText("开奖中");
        }

        myViewHolder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only status 2 is blocked; any other value, unknown ones included, is passed to
                // the listener.
                if (bean.getStatus() != 2 && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(bean.getRedEnvelopeId(), bean.getStatus());
                }
            }
        });
        // Row taps open the detail screen for every status, 2 included, and do not go through
        // mOnItemClickListener.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RedDetailActivity.class);
                intent.putExtra("redEnvelopeId", bean.getRedEnvelopeId());
                intent.putExtra("status", bean.getStatus());
                intent.putExtra("drawTime", mDrawTimes);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans != null ? listBeans.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Stops every running countdown; the screen calls it when it is destroyed.
     */
    public void cancelAllTimers() {
        for (CountDownTimer timer : mTimers) {
            timer.cancel();
        }
        mTimers.clear();
    }

    /**
     * For example 3725 seconds gives "01:02:05".
     */
    private static String formatSeconds(long second) {
        // Hours are not capped: 360000 seconds gives "100:00:00".
        return String.format("%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        TextView mPrize;
        TextView mTime;
        TextView mBtn;
        /**
         * The countdown now shown in this row, or null; onBindViewHolder cancels it before the row
         * is reused.
         */
        CountDownTimer timer;

        MyViewHolder(View view) {
            super(view);
            mTitle = view.findViewById(R.id.item_title);
            mPrize = view.findViewById(R.id.item_prize);
            mTime = view.findViewById(R.id.item_time);
            mBtn = view.findViewById(R.id.item_btn);
        }
    }
}

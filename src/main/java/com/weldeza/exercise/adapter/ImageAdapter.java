/*
 * Feeds banner slides to the banner library. Each slide is a full-size, centre-cropped ImageView
 * showing a banner icon through GlideRoundTransform, and tapping it opens the screen for the
 * banner's type. The list is given once to the BannerAdapter base class through the constructor.
 * The base class then calls onCreateHolder for views and onBindView with each item and its
 * position. Image URLs are the base URL from MyApplication.userBean plus the item's icon path. The
 * type-to-screen mapping matches HomeCardAdapter's, but no fast-click check guards it.
 */
package com.weldeza.exercise.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.CardBean;
import com.weldeza.exercise.interfaces.card.TargetCardActivity;
import com.weldeza.exercise.interfaces.card.WaterClockActivity;
import com.weldeza.exercise.utils.GlideRoundTransform;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<CardBean.BannerListBean, ImageAdapter.BannerViewHolder> {
    /**
     * Used to load images and to start the target activities. onCreateHolder uses the parent's
     * context instead.
     */
    Context mContext;

    public ImageAdapter(List<CardBean.BannerListBean> mDatas, Context context) {
        super(mDatas);
        mContext = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is built in code rather than inflated, and it matches its parent in both
        // directions so each slide fills the banner.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, CardBean.BannerListBean data, int position, int size) {
        // GlideRoundTransform is applied with an argument of 10. No placeholder is set, so the
        // view stays empty until the load finishes.
        Glide.with(mContext)
                .load(MyApplication.userBean.getBaseurl() + data.getIcon())
                .transform(new GlideRoundTransform(10))
                .into(holder.imageView);

        // The listener is replaced on every bind and captures this slide's data.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Example: type 1 starts WaterClockActivity with no extras. Type 6 starts
                // TargetCardActivity with the title extra and type 6. An unknown type starts
                // nothing.
                switch (data.getType()) {
                    case 1://喝水打卡
                        intent.setClass(mContext, WaterClockActivity.class);
                        mContext.startActivity(intent);
                        break;

                    case 2://早起打卡
                        intent.setClass(mContext, TargetCardActivity.class);
                        intent.putExtra("title", "早起打卡");
                        intent.putExtra("type", 2);
                        mContext.startActivity(intent);
                        break;

                    case 3://早睡打卡
                        intent.setClass(mContext, TargetCardActivity.class);
                        intent.putExtra("title", "早睡打卡");
                        intent.putExtra("type", 3);
                        mContext.startActivity(intent);
                        break;

                    case 4://晨跑打卡
                        intent.setClass(mContext, TargetCardActivity.class);
                        intent.putExtra("title", "晨跑打卡");
                        intent.putExtra("type", 4);
                        mContext.startActivity(intent);
                        break;

                    case 5://瑜伽练习
                        intent.setClass(mContext, TargetCardActivity.class);
                        intent.putExtra("title", "瑜伽练习");
                        intent.putExtra("type", 5);
                        mContext.startActivity(intent);
                        break;

                    case 6://每日学习
                        intent.setClass(mContext, TargetCardActivity.class);
                        intent.putExtra("title", "每日学习");
                        intent.putExtra("type", 6);
                        mContext.startActivity(intent);
                        break;

                    case 7://午休打卡
                        intent.setClass(mContext, TargetCardActivity.class);
                        intent.putExtra("title", "午休打卡");
                        intent.putExtra("type", 7);
                        mContext.startActivity(intent);
                        break;

                    case 8://深蹲练习
                        intent.setClass(mContext, TargetCardActivity.class);
                        intent.putExtra("title", "深蹲练习");
                        intent.putExtra("type", 8);
                        mContext.startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Holds the slide's ImageView directly, since the whole item view is that image.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}

/*
 * Shows a grid of check-in cards, each an icon and a title, and opens a screen for the card's type
 * when the card is tapped. A caller hands in the list through loadData, which redraws every row.
 * RecyclerView then asks for holders, each inflated from the grid item layout and bound by
 * ButterKnife, and binds them by position. Icons are fetched with Glide from the base URL in
 * MyApplication.userBean plus the card's icon path, so that user bean must be set before any row
 * is bound. Type 1 opens WaterClockActivity, and types 2 to 8 open TargetCardActivity with a title
 * and the type number as extras.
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

import com.bumptech.glide.Glide;
import com.weldeza.exercise.R;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.CardBean;
import com.weldeza.exercise.interfaces.card.TargetCardActivity;
import com.weldeza.exercise.interfaces.card.WaterClockActivity;
import com.weldeza.exercise.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HomeCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before the first loadData. loadData may later replace it
     * with null, which getItemCount also reads as 0.
     */
    private List<CardBean.TargetListBean> listBeans = new ArrayList<>();

    /**
     * Used to inflate rows, to load images and to start the card screens.
     */
    private Context mContext;

    public HomeCardAdapter(Context context) {
        mContext = context;
    }

    /**
     * Takes the new list in place of the one held so far, which is left to its caller as it is.
     */
    public void loadData(List<CardBean.TargetListBean> listBeans) {
        this.listBeans = listBeans;
        // Every row is redrawn, because the old and new lists are never compared.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the view itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_card_gridview_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry skips all the binding below, so the holder keeps whatever image, text and
        // listener it had from an earlier row.
        CardBean.TargetListBean bean = listBeans.get(position);

        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        MyViewHolder viewHolder = (MyViewHolder) holder;

        if (bean != null) {
            // The URL is the base URL and the icon path joined with no separator. The placeholder
            // shows while the image loads.
            Glide.with(mContext)
                    .load(MyApplication.userBean.getBaseurl() + bean.getIcon())
                    .centerCrop()
                    .placeholder(R.mipmap.card_drinking_icon)
                    .into(viewHolder.CardIv);

            viewHolder.mCardName.setText(bean.getTitle());

            // A new listener is set on every bind, replacing the one from the holder's previous
            // row, and it captures this row's bean.
            viewHolder.card_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // Example: a bean of type 4 starts TargetCardActivity with the title extra and
                    // type 4. A type outside 1 to 8 matches no case, so nothing is started.
                    switch (bean.getType()) {
                        case 1://喝水打卡
                            // Each case returns without opening anything when Utils.isFastClick()
                            // returns false, so that tap is dropped.
                            if (!Utils.isFastClick()) {
                                return;
                            }
                            // Type 1 is the only case that starts its activity without extras.
                            intent.setClass(mContext, WaterClockActivity.class);
                            mContext.startActivity(intent);
                            break;

                        case 2://早起打卡
                            if (!Utils.isFastClick()) {
                                return;
                            }
                            intent.setClass(mContext, TargetCardActivity.class);
                            // TargetCardActivity gets the heading text under "title" and the same
                            // number as the case under "type".
                            intent.putExtra("title", "早起打卡");
                            intent.putExtra("type", 2);
                            mContext.startActivity(intent);
                            break;

                        case 3://早睡打卡
                            if (!Utils.isFastClick()) {
                                return;
                            }
                            intent.setClass(mContext, TargetCardActivity.class);
                            intent.putExtra("title", "早睡打卡");
                            intent.putExtra("type", 3);
                            mContext.startActivity(intent);
                            break;

                        case 4://晨跑打卡
                            if (!Utils.isFastClick()) {
                                return;
                            }
                            intent.setClass(mContext, TargetCardActivity.class);
                            intent.putExtra("title", "晨跑打卡");
                            intent.putExtra("type", 4);
                            mContext.startActivity(intent);
                            break;

                        case 5://瑜伽练习
                            if (!Utils.isFastClick()) {
                                return;
                            }
                            intent.setClass(mContext, TargetCardActivity.class);
                            intent.putExtra("title", "瑜伽练习");
                            intent.putExtra("type", 5);
                            mContext.startActivity(intent);
                            break;

                        case 6://每日学习
                            if (!Utils.isFastClick()) {
                                return;
                            }
                            intent.setClass(mContext, TargetCardActivity.class);
                            intent.putExtra("title", "每日学习");
                            intent.putExtra("type", 6);
                            mContext.startActivity(intent);
                            break;

                        case 7://午休打卡
                            if (!Utils.isFastClick()) {
                                return;
                            }
                            intent.setClass(mContext, TargetCardActivity.class);
                            intent.putExtra("title", "午休打卡");
                            intent.putExtra("type", 7);
                            mContext.startActivity(intent);
                            break;

                        case 8://深蹲练习
                            if (!Utils.isFastClick()) {
                                return;
                            }
                            intent.setClass(mContext, TargetCardActivity.class);
                            intent.putExtra("title", "深蹲练习");
                            intent.putExtra("type", 8);
                            mContext.startActivity(intent);
                            break;
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return listBeans != null ? listBeans.size() : 0;
    }

    /**
     * The fields are package-visible so the binding class in this package can write them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_card_iv)
        ImageView CardIv;

        @BindView(R.id.item_card_tv)
        TextView mCardName;

        @BindView(R.id.card_item)
        LinearLayout card_item;

        MyViewHolder(View view) {
            super(view);
            // ButterKnife.bind resolves HomeCardAdapter$MyViewHolder_ViewBinding, which fills the
            // three fields above from this row's view.
            ButterKnife.bind(this, view);
        }
    }
}

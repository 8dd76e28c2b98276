/*
 * Keeps the picked media in list and, while room remains, appends one add cell at the index equal
 * to the list size. getItemCount and getItemViewType both work from getData, which treats a null
 * list as empty, so the add cell's position always equals the number of images. Both cell kinds
 * share one layout, so every bind resets the scale type, the image and the click listener. Callers
 * change the list through setList or remove, then send the matching notify call themselves.
 */
package com.weldeza.exercise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.weldeza.exercise.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked images followed by an add-picture cell. The add cell is shown while fewer than
 * selectMax images are picked; tapping it calls onAddPicClick, tapping an image reports its
 * position.
 */
public class GridImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * TYPE_CAMERA marks the add cell and TYPE_PICTURE a picked image.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private Context mContext;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Allows at most 9 images unless setSelectMax changes the limit; the new limit shows on the
     * next rebind.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mOnItemClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mContext = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list itself. The caller calls notifyDataSetChanged afterwards.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    /**
     * The picked images, without the add cell.
     */
    public List<LocalMedia> getData() {
        // Never returns null, so counting works before setList.
        return list == null ? new ArrayList<LocalMedia>() : list;
    }

    /**
     * Drops the image at position if there is one. The caller calls notifyItemRemoved afterwards.
     */
    public void remove(int position) {
        // Negative or out-of-range positions are ignored instead of throwing.
        if (list != null && position >= 0 && position < list.size()) {
            list.remove(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        int size = getData().size();
        // With selectMax 9, three images give 4 cells, with the add cell at index 3; nine images
        // give 9 cells and no add cell.
        return size < selectMax ? size + 1 : size;
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is full, no position equals its size, so every cell is a picture.
        return position == getData().size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; both kinds use the same layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_grid_image_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        if (getItemViewType(position) == TYPE_CAMERA) {
            // Clearing cancels any load the recycled holder still has running, so it cannot
            // overwrite the add icon.
            Glide.with(mContext).clear(viewHolder.mImg);
            viewHolder.mImg.setScaleType(ImageView.ScaleType.CENTER);
            viewHolder.mImg.setImageResource(android.R.drawable.ic_input_add);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
        } else {
            // Reached only for positions below the list size, so the list is not null here.
            LocalMedia media = list.get(position);
            viewHolder.mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mContext)
                    .load(media.getPath())
                    .centerCrop()
                    .into(viewHolder.mImg);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it stays right after a removal.
                    int adapterPosition = viewHolder.getAdapterPosition();
                    if (mOnItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(v, adapterPosition);
                    }
                }
            });
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;

        MyViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.item_grid_iv);
        }
    }
}

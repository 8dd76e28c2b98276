/*
 * Binds the invited-friend entries from loadData to rows and loads each avatar with Glide, cropped
 * to a circle. A null list counts as zero rows, and rows have no click handling.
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.weldeza.exercise.R;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.FriendBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Invited friends: avatar, nickname and the time of the invitation.
 */
public class FriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Empty until loadData, so nothing is shown before the first load.
     */
    private List<FriendBean.InviteFriendsListBean> listBeans = new ArrayList<>();

    public FriendAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list itself, not a copy. A null list shows no rows.
     */
    public void loadData(List<FriendBean.InviteFriendsListBean> data) {
        listBeans = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the constructor's context, which is also the Glide host below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_friend_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FriendBean.InviteFriendsListBean bean = listBeans.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Glide shows default_img while the avatar loads and again if the load fails, so a bad
        // path still leaves a picture. CircleCrop trims the bitmap to a circle before it is shown.
        if (bean != null) {
            // The avatar path is relative to the user's base url, so MyApplication.userBean must
            // be set.
            Glide.with(mContext)
                    .load(MyApplication.userBean.getBaseurl() + bean.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .into(myViewHolder.mAvatar);
            // TextView shows null text as empty, so a friend without a nickname or time gets blank
            // fields.
            myViewHolder.mName.setText(bean.getNickName());
            myViewHolder.mTime.setText(bean.getTime());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listBeans != null ? listBeans.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mAvatar;
        TextView mName;
        TextView mTime;

        MyViewHolder(View view) {
            super(view);
            mAvatar = view.findViewById(R.id.item_avatar);
            mName = view.findViewById(R.id.item_name);
            mTime = view.findViewById(R.id.item_time);
        }
    }
}

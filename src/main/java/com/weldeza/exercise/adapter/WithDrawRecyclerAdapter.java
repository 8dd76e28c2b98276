/*
 * Shows the withdrawal options as a single-choice list: each row shows the coins needed and the
 * cash paid out. Selection lives in each bean's selected flag. A tap sets that flag on the tapped
 * bean, clears it on all others, and redraws. Binding a selected row then records it in
 * mSelectBean and reports it to the OnItemSelectListener, which getSelectBean and the caller rely
 * on.
 */
package com.weldeza.exercise.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.exercise.R;
import com.weldeza.exercise.bean.WithdrawBean;

import java.util.ArrayList;
import java.util.List;

public class WithDrawRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Told which option is chosen, both from the click handler and each time a selected row is
     * bound.
     */
    public interface OnItemSelectListener {
        void onItemSelect(WithdrawBean.WithdrawListBean bean);
    }

    private Activity mContext;

    private List<WithdrawBean.WithdrawListBean> mBeans = new ArrayList<>();


    private OnItemSelectListener mOnItemSelectListener;
    /**
     * Written only while binding a selected row and never cleared. It is null until such a row is
     * bound, and otherwise holds the last selected bean that was drawn.
     */
    private WithdrawBean.WithdrawListBean mSelectBean;

    public WithDrawRecyclerAdapter(Activity context) {
        this.mContext = context;
    }

    /**
     * Kept by reference; the selected flags already inside the beans decide which row starts
     * highlighted. A null list gives zero rows.
     */
    public void loadData(List<WithdrawBean.WithdrawListBean> listBean) {
        mBeans = listBean;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_with_draw_recycler_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        WithdrawBean.WithdrawListBean bean = mBeans.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        if (bean != null) {
            myViewHolder.mGoldTv.setText("需要" + bean.getCoin() + "金币");
            myViewHolder.mMoneyTv.setText("提现" + bean.getMoney() + "元");
            // The container and both texts get the same selected state, so the whole row changes
            // look together.
            if (bean.isSelected()) {
                myViewHolder.mContentLl.setSelected(true);
                myViewHolder.mMoneyTv.setSelected(true);
                myViewHolder.mGoldTv.setSelected(true);


                // Only type 1 options show item_couple, and its selected state follows the row's.
                // Both branches set visibility explicitly because a recycled holder may still
                // carry another option's state.
                if (bean.getType() == 1) {
                    myViewHolder.item_couple.setVisibility(View.VISIBLE);
                    myViewHolder.item_couple.setSelected(true);
                } else {
                    myViewHolder.item_couple.setVisibility(View.GONE);
                }

                mSelectBean = bean;

                // This runs on every bind of the selected row, not only on taps. After a tap, the
                // listener therefore hears the same bean again when notifyDataSetChanged rebinds
                // it.
                if (mOnItemSelectListener != null) {
                    mOnItemSelectListener.onItemSelect(bean);
                }
            } else {

                if (bean.getType() == 1) {
                    myViewHolder.item_couple.setVisibility(View.VISIBLE);
                    myViewHolder.item_couple.setSelected(false);
                } else {
                    myViewHolder.item_couple.setVisibility(View.GONE);
                }

                myViewHolder.mContentLl.setSelected(false);
                myViewHolder.mMoneyTv.setSelected(false);
                myViewHolder.mGoldTv.setSelected(false);
            }

            // position is captured at bind time, and each click redraws every row, so handlers are
            // refreshed with current positions. Example: with three options, tapping row 1 makes
            // the flags false, true, false. The listener is called with bean 1, and the full
            // redraw reports it once more.
            myViewHolder.mContentLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int i = 0; i < mBeans.size(); i++) {

                        if (i == position) {
                            WithdrawBean.WithdrawListBean bean = mBeans.get(i);
                            bean.setSelected(true);
                            if (mOnItemSelectListener != null) {
                                mOnItemSelectListener.onItemSelect(bean);
                            }
                        } else {
                            mBeans.get(i).setSelected(false);
                        }

                    }
                    notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Guards against a null list passed to loadData.
        return (mBeans == null) ? 0 : mBeans.size();
    }

    /**
     * Returns null if no selected row has been bound yet.
     */
    public WithdrawBean.WithdrawListBean getSelectBean() {
        return mSelectBean;
    }


    /**
     * Looks its views up with findViewById once per holder, not through ButterKnife as the record
     * adapter does.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        View mContentLl;
        TextView mGoldTv;
        TextView mMoneyTv;

        ImageView item_couple;

        MyViewHolder(View view) {
            super(view);

            mContentLl = view.findViewById(R.id.content_ll);
            mGoldTv = view.findViewById(R.id.gold_tv);
            mMoneyTv = view.findViewById(R.id.money_tv);
            item_couple = view.findViewById(R.id.item_couple);
        }
    }

    /**
     * Passing null stops callbacks, since both call sites check for null first.
     */
    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        mOnItemSelectListener = onItemSelectListener;
    }

}

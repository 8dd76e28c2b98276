/*
 * Shows the user's coin balance and lets them pick WeChat or Alipay as the payout account and a
 * withdraw option from a two-column grid, then asks the presenter to make the withdrawal. initData
 * fills the header from MyApplication.userBean and requests the balance. newDatas takes the
 * balance data and stores the bind flags and coin count, which OnClick checks before it sends a
 * withdraw request. onSuccess and onResume both fetch the balance again. Network errors come in as
 * ExceptionEvent over EventBus; the activity registers in initData and unregisters in onDestroy.
 */
package com.weldeza.exercise.interfaces.me;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.weldeza.exercise.R;
import com.weldeza.exercise.adapter.WithDrawRecyclerAdapter;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.WithdrawBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.event.ExceptionEvent;
import com.weldeza.exercise.mvp.home.present.WithDrawPresentImpl;
import com.weldeza.exercise.mvp.home.view.WithDrawView;
import com.xutli.cn.RxToast;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现
 */
public class WithDrawActivity extends BaseActivity implements WithDrawView {

  @BindView(R.id.wechat_rl) RelativeLayout mWxChatLayout;
  @BindView(R.id.wx_tv) TextView mWxTv;//微信
  @BindView(R.id.no_bind_wx) RelativeLayout mNoBindWx;//未绑定微信
  @BindView(R.id.alipay_rl) RelativeLayout mAlipayLayout;
  @BindView(R.id.alipay_tv) TextView mZfb;//支付宝
  @BindView(R.id.no_bind_zfb) RelativeLayout mNoBindzfb;//未绑定支付宝
  @BindView(R.id.zfb_no_account_tv) TextView mZfbBindTv;
  @BindView(R.id.content_rv) RecyclerView mContentRv;
  @BindView(R.id.with_gold_number) TextView mGoldNumber;
  @BindView(R.id.with_name) TextView mName;
  @BindView(R.id.head_iv) ImageView mHeadIv;

  @BindView(R.id.title_tv_title) TextView mTitle;
  @BindView(R.id.title_layout_right)
  RelativeLayout mTitleRightLayout;
  @BindView(R.id.title_tv_right)
  TextView mTitleRight;
  @BindView(R.id.Immediate_withdrawal)
  TextView Immediate_withdrawal;
  WithDrawRecyclerAdapter withDrawRecyclerAdapter;
  WithDrawPresentImpl withDrawPresent;
  private final int ALIPAY = 2;
  private final int WECHAT = 1;
  /**
   * Bind flags stay 0 until newDatas fills them. switchSelect hides a not-bound prompt only when
   * its flag is 1, while OnClick blocks a withdrawal only when the flag is 0.
   */
  private int isBindAli = 0;//默认未绑定
  private int isBindWx = 0;//默认未绑定
  /**
   * Holds WECHAT or ALIPAY as set by switchSelect and is sent as the type of the withdraw request.
   */
  private int mSelectAccountType = WECHAT;//0未选中 1微信 2支付宝
  /**
   * Coin count from the last newDatas; an option that costs more coins than this is refused before
   * any request.
   */
  private int coinBalance;

  @Override protected void initData() {
    EventBus.getDefault().register(this);
    mTitle.setText("提现");
    mTitleRightLayout.setVisibility(View.VISIBLE);
    mTitleRight.setText("提现记录");
    mName.setText(MyApplication.userBean.getNickName() + "");
    Glide.with(this)
        .load(MyApplication.userBean.getBaseurl()+MyApplication.userBean.getAvatar())
        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
        .placeholder(R.mipmap.default_img)
        .error(R.mipmap.default_img)
        .into(mHeadIv);
    // Created before getMyGold because that call uses the presenter.
    withDrawPresent = new WithDrawPresentImpl(this, this);
    getMyGold();
    // The cast requires the button's background to be a GradientDrawable, that is, a shape
    // drawable in the layout. The fill and the 1-pixel stroke get the same color.
    GradientDrawable myGrad = (GradientDrawable) Immediate_withdrawal.getBackground();
    myGrad.setColor(Color.parseColor("#0088FF"));
    myGrad.setStroke(1, Color.parseColor("#0088FF"));
    // Alipay starts selected, and newDatas selects it again once the bind flags arrive.
    switchSelect(ALIPAY);
    setView();
  }



  /**
   * Does nothing while no user is held in MyApplication. Otherwise it sends only the stored user
   * id.
   */
  private void getMyGold() {
    if (MyApplication.userBean==null){
      return;
    }
    Map<String, Object> map = new HashMap<>();
    map.put("userId",SharedPreferenceHelper.getUerID(this));
    withDrawPresent.index(ParamUtil.getParam(map));
  }

  /**
   * Sends the user id, the selected account type (1 WeChat, 2 Alipay) and the chosen option's
   * withdrawId.
   */
  private void getUserWithDraw(int withDrawId) {
    if (MyApplication.userBean==null){
      return;
    }
    Map<String, Object> map = new HashMap<>();
    map.put("userId",SharedPreferenceHelper.getUerID(this));
    map.put("type",mSelectAccountType);
    map.put("withdrawId",withDrawId);
    withDrawPresent.getUserWithDraw(ParamUtil.getParam(map));
  }

  /**
   * Two-column grid of withdraw options. The adapter keeps the selection, which OnClick reads back
   * with getSelectBean when the withdraw button is pressed.
   */
  private void setView() {
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
    mContentRv.setLayoutManager(gridLayoutManager);
    withDrawRecyclerAdapter = new WithDrawRecyclerAdapter(this);
    mContentRv.setAdapter(withDrawRecyclerAdapter);
    withDrawRecyclerAdapter.setOnItemSelectListener(new WithDrawRecyclerAdapter.OnItemSelectListener() {
      @Override public void onItemSelect(WithdrawBean.WithdrawListBean bean) {
        if (bean != null) {
          bean.isSelected();
        }
      }
    });
  }


  /**
   * Back finishes the screen, each not-bound prompt opens its account binding screen, and the
   * header's right text opens the withdrawal record list.
   */
  @OnClick({ R.id.wechat_rl,R.id.no_bind_wx, R.id.alipay_rl,R.id.no_bind_zfb, R.id.title_layout_back, R.id.title_tv_right,R.id.Immediate_withdrawal })
  void OnClick(View view) {
    Intent intent = new Intent();
    switch (view.getId()) {
      case R.id.no_bind_wx:
        intent.setClass(this,WeChatAccountActivity.class);
        startActivity(intent);
        break;
      case R.id.no_bind_zfb:
        intent.setClass(this,AlipayAccountActivity.class);
        startActivity(intent);
        break;
      case R.id.Immediate_withdrawal:
        // Checks run in order: no account type, selected account not bound, option costs more than
        // coinBalance. Any failure shows a toast and sends nothing. Example: with coinBalance 500
        // and an option of 1000 coins, the check stops at the coin step.
        WithdrawBean.WithdrawListBean bean = withDrawRecyclerAdapter.getSelectBean();
        if (mSelectAccountType == 0) {
          RxToast.showToast(R.string.please_choose_withdraw);
          return;
        }
        if (mSelectAccountType == ALIPAY && isBindAli == 0) {
          RxToast.normal("支付宝未绑定");
          return;
        }
        if (mSelectAccountType == WECHAT && isBindWx == 0) {
          RxToast.normal("微信未绑定");
          return;
        }
        if (bean.getCoin()>coinBalance){
          RxToast.normal("金币不足");
          return;
        }
        getUserWithDraw(bean.getWithdrawId());
        break;
        // Tapping an account row only changes the local selection; it sends nothing to the server.
        case R.id.wechat_rl:
        switchSelect(WECHAT);
        break;
        case R.id.alipay_rl:
        switchSelect(ALIPAY);
        break;
      case R.id.title_layout_back:
        finish();
        break;
      case R.id.title_tv_right://提现记录
        intent.setClass(this,WithDrawRecordActivity.class);
        startActivity(intent);
        break;
    }
  }

  /**
   * Fetches the balance again each time the screen comes back, so bind flags changed on the
   * binding screens are requested anew.
   */
  @Override protected void onResume() {
    super.onResume();
     getMyGold();
  }

  /**
   * Highlights the chosen row, stores the type, and shows that account's not-bound prompt unless
   * its flag is 1; the other account's prompt is hidden. A type other than 1 or 2 changes nothing.
   */
  private void switchSelect(int type) {
    if (type == ALIPAY) {
      mAlipayLayout.setBackgroundResource(R.mipmap.charge_select);
      mWxChatLayout.setBackgroundResource(0);
      mSelectAccountType = ALIPAY;
      mZfb.setTextColor(Color.parseColor("#FF4848"));
      mWxTv.setTextColor(Color.parseColor("#282828"));
      if (isBindAli==1){
        mNoBindzfb.setVisibility(View.GONE);
      }else {
        mNoBindzfb.setVisibility(View.VISIBLE);
      }
      mNoBindWx.setVisibility(View.GONE);

    } else if (type == WECHAT) {
      mAlipayLayout.setBackgroundResource(0);
      mWxChatLayout.setBackgroundResource(R.mipmap.charge_select);
      mSelectAccountType = WECHAT;
      mWxTv.setTextColor(Color.parseColor("#FF4848"));
      mZfb.setTextColor(Color.parseColor("#282828"));
      if (isBindWx==1){
        mNoBindWx.setVisibility(View.GONE);
      }else {
        mNoBindWx.setVisibility(View.VISIBLE);
      }
      mNoBindzfb.setVisibility(View.GONE);
    }
  }

  @Override public void showLoadFailMsg(Throwable throwable) {
  }

  @Override public void showProgress() {
    showLoadingDialog();
  }

  @Override public void hideProgress() {
    dismissLoadingDialog();
  }

  /**
   * Coin text is built as coin plus "≈" plus balance plus "元"; for example, coin 1200 and balance
   * 1.2 give "1200≈1.2元". With two or more options the second is preselected before the adapter
   * gets the list, so options [10, 50, 100] preselect 50; a single option gets no preselection.
   */
  @Override public void newDatas(WithdrawBean bean) {
    isBindAli = bean.getIsBindAli();
    isBindWx = bean.getIsBindWx();
    mGoldNumber.setText(bean.getCoin() + "≈" + bean.getWithdrawBalance() + "元");
    coinBalance = bean.getCoin();
    if (bean.getWithdrawList() != null && bean.getWithdrawList().size() > 0) {
      if (bean.getWithdrawList().size()>1){
        bean.getWithdrawList().get(1).setSelected(true);
      }
      withDrawRecyclerAdapter.loadData(bean.getWithdrawList());
    }
    // Reapplies Alipay so its not-bound prompt reflects the new flags; this also replaces an
    // earlier WeChat choice.
    switchSelect(ALIPAY);
    // Copies the WeChat app id and secret from the response into MyApplication's static fields.
    MyApplication.WX_BIND_APP_ID = bean.getAppID();
    MyApplication.WX_BIND_APP_SECRET = bean.getAppSecret();
  }

  /**
   * After a withdrawal, the balance and options are fetched again.
   */
  @Override public void onSuccess(GoldBean bean) {
    RxToast.normal("提现成功");
    getMyGold();
  }

  /**
   * Runs on the main thread, so it can show a toast and close the loading dialog directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNetworkEvent(ExceptionEvent event) {
    RxToast.normal(event.getMessage());
    dismissLoadingDialog();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_with_draw;
  }
}

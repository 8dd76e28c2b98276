/*
 * Wires WithDrawActivity's @BindView fields to layout views and sends clicks on seven views to its
 * OnClick. The constructor finds each view by id, casts it where a field takes it, and keeps the
 * clickable ones so unbind can detach their listeners. unbind nulls target first, so a second call
 * throws. It then clears the fifteen view fields and the seven listeners.
 */
package com.weldeza.exercise.interfaces.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared only by unbind.
   */
  private WithDrawActivity target;

  /**
   * These view references are kept only so that unbind can remove their listeners.
   */
  private View wechatRlView;

  private View noBindWxView;

  private View alipayRlView;

  private View immediateWithdrawalView;

  private View titleLayoutBackView;

  private View noBindZfbView;

  private View titleTvRightView;

  /**
   * Searches the window's decor view, which holds the content only after the activity has set its
   * layout.
   */
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once and then cast, so one
    // lookup serves the field and the listener. A missing id or wrong class fails with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.wechat_rl, "field 'mWxChatLayout' and method 'OnClick'");
    target.mWxChatLayout = Utils.castView(view, R.id.wechat_rl, "field 'mWxChatLayout'", RelativeLayout.class);
    wechatRlView = view;
    // Every listener forwards to the same OnClick, which branches on the view id.
    // DebouncingOnClickListener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Fields without a click use findRequiredViewAsType, which looks up and casts in one call.
    target.mWxTv = Utils.findRequiredViewAsType(source, R.id.wx_tv, "field 'mWxTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.no_bind_wx, "field 'mNoBindWx' and method 'OnClick'");
    target.mNoBindWx = Utils.castView(view, R.id.no_bind_wx, "field 'mNoBindWx'", RelativeLayout.class);
    noBindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_rl, "field 'mAlipayLayout' and method 'OnClick'");
    target.mAlipayLayout = Utils.castView(view, R.id.alipay_rl, "field 'mAlipayLayout'", RelativeLayout.class);
    alipayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mZfb = Utils.findRequiredViewAsType(source, R.id.alipay_tv, "field 'mZfb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.no_bind_zfb, "field 'mNoBindzfb' and method 'OnClick'");
    target.mNoBindzfb = Utils.castView(view, R.id.no_bind_zfb, "field 'mNoBindzfb'", RelativeLayout.class);
    noBindZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mZfbBindTv = Utils.findRequiredViewAsType(source, R.id.zfb_no_account_tv, "field 'mZfbBindTv'", TextView.class);
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'mContentRv'", RecyclerView.class);
    target.mGoldNumber = Utils.findRequiredViewAsType(source, R.id.with_gold_number, "field 'mGoldNumber'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.with_name, "field 'mName'", TextView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.mTitleRightLayout = Utils.findRequiredViewAsType(source, R.id.title_layout_right, "field 'mTitleRightLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_tv_right, "field 'mTitleRight' and method 'OnClick'");
    target.mTitleRight = Utils.castView(view, R.id.title_tv_right, "field 'mTitleRight'", TextView.class);
    titleTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Immediate_withdrawal, "field 'Immediate_withdrawal' and method 'OnClick'");
    target.Immediate_withdrawal = Utils.castView(view, R.id.Immediate_withdrawal, "field 'Immediate_withdrawal'", TextView.class);
    immediateWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back area gets only a listener, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity with no references to the views once unbinding is
    // done.
    target.mWxChatLayout = null;
    target.mWxTv = null;
    target.mNoBindWx = null;
    target.mAlipayLayout = null;
    target.mZfb = null;
    target.mNoBindzfb = null;
    target.mZfbBindTv = null;
    target.mContentRv = null;
    target.mGoldNumber = null;
    target.mName = null;
    target.mHeadIv = null;
    target.mTitle = null;
    target.mTitleRightLayout = null;
    target.mTitleRight = null;
    target.Immediate_withdrawal = null;

    // Each listener holds the final target, so removing the listeners lets the views drop the
    // activity.
    wechatRlView.setOnClickListener(null);
    wechatRlView = null;
    noBindWxView.setOnClickListener(null);
    noBindWxView = null;
    alipayRlView.setOnClickListener(null);
    alipayRlView = null;
    noBindZfbView.setOnClickListener(null);
    noBindZfbView = null;
    titleTvRightView.setOnClickListener(null);
    titleTvRightView = null;
    immediateWithdrawalView.setOnClickListener(null);
    immediateWithdrawalView = null;
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
  }
}

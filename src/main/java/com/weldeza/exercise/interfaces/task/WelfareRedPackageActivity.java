/*
 * Shows a screen of red envelope draws. It loads the user's draw data through RedDrawPresent and
 * fills the list adapter, the notice banner and the remaining-draw label, then lets the user join
 * a draw either directly or after a rewarded video. Item clicks and the extra-draws dialog store
 * their intent in mPosition, mStatus and type before getAdvertising asks the server which ad
 * platform to use and starts that video. The shared onAdClose handlers read those fields to choose
 * between getAddDrawTimes and getRedDrawJoin. onSuccess and a successful getAddDrawTimes both call
 * getRedDraw again, whose data arrives in newDatas and ends the pull-to-refresh.
 */
package com.weldeza.exercise.interfaces.task;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weldeza.exercise.R;
import com.weldeza.exercise.adapter.WelfareRedPackageAdapter;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.bean.AdvertisingBean;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.RedDrawBean;
import com.weldeza.exercise.bean.RedDrawDetailBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.interfaces.ShareActivity;
import com.weldeza.exercise.mvp.task.present.RedDrawPresent;
import com.weldeza.exercise.mvp.task.view.RedDrawView;
import com.weldeza.exercise.netdata.httpdata.HttpData;
import com.weldeza.exercise.pangolin.PangolinIncentiveVideo;
import com.weldeza.exercise.qqunion.QQIncentiveVideo;
import com.xutli.cn.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * Implements RedDrawView so RedDrawPresent can call back with loaded data, results and failures
 * through the view methods below.
 */
public class WelfareRedPackageActivity extends BaseActivity implements RedDrawView {

    @BindView(R.id.title_tv_title)
    TextView mTitleTb;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.my_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.welfare_red_package_recycler)
    RecyclerView recyclerView;
    /**
     * Created in initData before it is set on the RecyclerView; its click listener feeds mPosition
     * and mStatus, and its timers are cancelled in onDestroy.
     */
    WelfareRedPackageAdapter adapter;

    RedDrawPresent redDrawPresent;

    @BindView(R.id.lucky_draw_today_number)
    TextView lucky_draw_today_number;
    @BindView(R.id.every_12_hours)
    TextView every_12_hours;

    @BindView(R.id.tv_banner)
    TextBannerView textBannerView;

    /**
     * Position and status of the last clicked list item, kept because the ad-close callback fires
     * later and must join the same draw; the position is what gets sent to the server as
     * redEnvelopeId.
     */
    private int mPosition;
    private int mStatus;

    PangolinIncentiveVideo pangolinVideo;
    QQIncentiveVideo qqVideo;

    /**
     * Source of the pending rewarded video: 1 when it was started from the extra-draws dialog, so
     * closing it adds draw times, and 0 when it was started from a list item, so closing it joins
     * a draw; each item click resets it to 0.
     */
    private int type=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welfare_red_package;
    }



    /**
     * Last response from newDatas; it stays null until the first load finishes and supplies the
     * share title, text and url used by the dialog.
     */
    RedDrawBean redDrawBean;
    /**
     * Remaining draws from the last load; zero sends item clicks and the count label down the
     * video or dialog path instead of a direct join.
     */
    private int drawTimes;
    @Override
    protected void initData() {
        mWxApi = WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID", true);
        mWxApi.registerApp("YOUR_WX_APP_ID");
        // The collapse offset runs from 0 when expanded to minus the total scroll range, so alpha
        // grows from 0 to 1; for a range of 300 and an offset of -150, alpha is 0.5 and the
        // #1B4E8B title gets channel alpha (int)(255*0.5)=127. Refresh is enabled only at offset
        // 0, so a pull on a partly collapsed bar scrolls instead of refreshing.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //当前滑动的偏移距离占可滑动总距离的百分比
                float alpha = Math.abs(verticalOffset * 1.0f) / ((appBarLayout.getTotalScrollRange() ));
                //动态更改标题栏文字的颜色透明度
                mTitleTb.setTextColor(changeAlpha(Color.parseColor("#1B4E8B"), alpha));
                //滑动到顶部开启刷新，离开顶部关闭刷新
                smartRefreshLayout.setEnableRefresh(verticalOffset == 0);
            }
        });
        // Keeps the content in place while the refresh header is pulled, so the header does not
        // push the collapsing layout down.
        smartRefreshLayout.setEnableHeaderTranslationContent(false);
        redDrawPresent=new RedDrawPresent(this);
        adapter=new WelfareRedPackageAdapter(this);
        // Both the pull gesture and autoRefresh in onResume go through this listener to reload
        // draw data.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRedDraw();
            }
        });
        // The two video wrappers share the same close logic: type 1 requests extra draws,
        // otherwise a status-0 item joins with type 2 and any other status joins with type 3.
        // Which wrapper actually plays is decided per request in getAdvertising.
        pangolinVideo=new PangolinIncentiveVideo(WelfareRedPackageActivity.this, "YOUR_PANGOLIN_CODE_ID", 1, new PangolinIncentiveVideo.GiftRainListener() {
            @Override
            public void onAdClose() {
                if (type==1){
                    getAddDrawTimes();
                }else if (0==mStatus){
                    getRedDrawJoin(mPosition,2);
                }else {
                    getRedDrawJoin(mPosition,3);
                }

            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onVideoComplete() {

            }
        });
        qqVideo=new QQIncentiveVideo("YOUR_QQ_AD_CODE_ID", WelfareRedPackageActivity.this, new QQIncentiveVideo.GiftRainListener() {
            @Override
            public void onAdClose() {
                if (type==1){
                    getAddDrawTimes();
                }else if (0==mStatus){
                    getRedDrawJoin(mPosition,2);
                }else {
                    getRedDrawJoin(mPosition,3);
                }
            }
            @Override
            public void onVideoComplete() {

            }
        });

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        getRedDraw();
        // A status-0 item with draws left joins at once with type 1. A status-0 item with no
        // draws, or an item of any other status, plays a video first and joins from onAdClose.
        // type is reset to 0 so that a later close is read as a join, not a draw-count increase.
        adapter.setOnItemClickListener(new WelfareRedPackageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int status) {
                mPosition=position;
                mStatus=status;
                type=0;
                if (status==0){
                    if (drawTimes==0){
                        getAdvertising(7);
                    }else {
                        getRedDrawJoin(position,1);
                    }
                }else {
                    getAdvertising(7);
                }

            }
        });
    }

    /**
     * Builds the request parameters from the stored user id and hands them to the presenter;
     * newDatas consumes the loaded data.
     */
    public void getRedDraw(){
        Map<String, Object> child1 = new HashMap<>();
        child1.put("userId", SharedPreferenceHelper.getUerID(this));
        redDrawPresent.getRedDraw(ParamUtil.getParam(child1));
    }

    /**
     * The type argument tells the server how the draw was joined: 1 for a direct join, 2 after a
     * video on a status-0 item and 3 after a video on any other item. It shadows the type field,
     * so it never changes the pending-video source.
     */
    public void getRedDrawJoin(int redEnvelopeId,int type){
        Map<String, Object> child1 = new HashMap<>();
        child1.put("userId", SharedPreferenceHelper.getUerID(this));
        child1.put("redEnvelopeId", redEnvelopeId);
        child1.put("type", type);
        redDrawPresent.getRedDrawJoin(ParamUtil.getParam(child1));
    }


    /**
     * The draw-count label reacts only when no draws remain; with draws left, clicking it does
     * nothing.
     */
    @OnClick({R.id.title_iv_back,R.id.my_draw_layout,R.id.title_tv_right,R.id.lucky_draw_today_number})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_iv_back:
                finish();
                break;
            case R.id.my_draw_layout:
                startActivity(new Intent(this,MyDrawActivity.class));
                break;
            case R.id.title_tv_right:
                startActivity(new Intent(this,Description2Activity.class));
                break;
            case R.id.lucky_draw_today_number:
                if (drawTimes==0){
                    showMoreDrawsDialog();
                }
                break;
        }
    }

    /**
     * Keeps the RGB channels and scales only the alpha channel by fraction, truncating toward
     * zero; fraction is expected in the range 0 to 1.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {
        // Ends the refresh as failed so the header does not keep spinning, then shows the error
        // text.
        smartRefreshLayout.finishRefresh(false);
        RxToast.info(throwable.getMessage());
    }

    @Override
    public void newDatas(RedDrawBean data) {
        // Both video ads are reloaded on every successful load, so a fresh ad is ready for the
        // next click.
        qqVideo.loadAD("YOUR_QQ_REWARD_CODE_ID");
        pangolinVideo.loadAd("YOUR_PANGOLIN_REWARD_CODE_ID", 1);
        redDrawBean =data;
        smartRefreshLayout.finishRefresh(true);
        drawTimes=data.getDrawTimes();
        lucky_draw_today_number.setText(data.getDrawTimes()+"次");
        every_12_hours.setText(data.getTitle());
        // The count label gets a 次 suffix, and each win notice gets the 公告： prefix before it is
        // passed to the banner.
        List<String> notices=new ArrayList<String>();

        for (String msg:data.getWinNoticeList()){
            notices.add("公告："+msg);
        }
        textBannerView.setDatasWithDrawableIcon(notices,2);
        adapter.loadData(data.getRedEnvelopeList(),data.getDrawTimes());
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        // After a successful join the whole screen reloads, so counts and item states match the
        // server.
        RxToast.info("报名成功");
        getRedDraw();
    }

    @Override
    public void onSuccess1(RedDrawDetailBean baseBean) {

    }
    /**
     * Builds a full-screen, non-cancelable dialog with two ways to get more draws. The yellow
     * panel plays a video with type=1 so that its close adds draws, and the video panel opens
     * ShareActivity with the share fields from redDrawBean. Back presses and outside touches are
     * disabled, so only a tap on the root layout or on the yellow panel closes it.
     */
    private void showMoreDrawsDialog() {
        final Dialog dialog = new Dialog(WelfareRedPackageActivity.this, R.style.HelpDialog);
        LinearLayout layout = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_add_red_package_layout, null);
        dialog.setContentView(layout);
        RelativeLayout yellow_layout = dialog.findViewById(R.id.dialog_yellow_layout);
        RelativeLayout video_layout = dialog.findViewById(R.id.dialog_video_layout);
        // The casts require both panels to have GradientDrawable backgrounds; any other drawable
        // throws ClassCastException here.
        GradientDrawable drawable1 = (GradientDrawable)yellow_layout.getBackground();
        drawable1.setColor(Color.parseColor("#FFEC9F"));
        drawable1.setStroke(1, Color.parseColor("#FFEC9F"));
        drawable1.setCornerRadius(10f);

        GradientDrawable drawable2 = (GradientDrawable)video_layout.getBackground();
        drawable2.setColor(Color.parseColor("#A4E9FF"));
        drawable2.setStroke(1, Color.parseColor("#A4E9FF"));
        drawable2.setCornerRadius(10f);


        dialog.findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        yellow_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type must be set before the ad starts because onAdClose reads it when the video
                // closes.
                type=1;
                getAdvertising(7);
                dialog.dismiss();
            }
        });
        video_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WelfareRedPackageActivity.this, ShareActivity.class);
                // Relies on redDrawBean being set by a prior newDatas call; before that it does nothing.
                if (redDrawBean == null) return;
                intent.putExtra("title", redDrawBean.getShareTitle());
                intent.putExtra("doc", redDrawBean.getShareDesc());
                intent.putExtra("url",redDrawBean.getShareUrl());
                intent.putExtra("type", "type");
                startActivity(intent);
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);//点击Dialog外部区域不关闭Dialog

        // A transparent window background lets the dialog layout's own shapes show instead of the
        // default window frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        textBannerView.startViewAnimator();
        // Reloads data each time the screen comes back to the foreground, for example after
        // MyDrawActivity or sharing, by triggering the refresh listener.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with startViewAnimator in onResume, so the banner animates only between those two
        // lifecycle calls.
        textBannerView.stopViewAnimator();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the adapter's timers so they do not keep firing after the activity is destroyed.
        adapter.cancelAllTimers();
    }

    /**
     * 获取广告平台并播放激励视频
     */
    private void getAdvertising(int adPlaceId) {
        final Map<String, Object> child = new HashMap<>();
        child.put("adPlaceId", 7);
        child.put("userId", SharedPreferenceHelper.getUerID(WelfareRedPackageActivity.this));
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(child), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                RxToast.info(e.getMessage());
            }

            @Override
            public void onNext(AdvertisingBean taskData) {
                // Platform 1 starts the Pangolin video and platform 2 the QQ video; for any other
                // value nothing plays, so onAdClose never fires and no join or draw increase
                // follows.
                if (taskData.getAdPlatform() == 1) {
                    pangolinVideo.starte();
                } else if (taskData.getAdPlatform() == 2) {
                    qqVideo.start();
                }
            }
        });
    }

    /**
     * 增加抽奖次数
     */
    private void getAddDrawTimes() {
        // Sends type 1 with the user id; on success the screen reloads so the new draw count is
        // shown.
        final Map<String, Object> child = new HashMap<>();
        child.put("userId", SharedPreferenceHelper.getUerID(WelfareRedPackageActivity.this));
        child.put("type", 1);
        HttpData.getInstance().getAddDrawTimes(ParamUtil.getParam(child), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                RxToast.info(e.getMessage());
            }

            @Override
            public void onNext(BaseBean bean) {
                getRedDraw();
            }
        });
    }

    private IWXAPI mWxApi;
}

/*
 * Shows a full-width panel of four share targets at the bottom of the screen and sends either an
 * image or a web link to WeChat or QQ. initData reads the share text and link from the intent,
 * draws a QR code of the share URL for ScreenShoot, sets up both SDK clients and the grid, and
 * registers with EventBus. A later event fills ImageUrl, and a tap only shares once ImageUrl is
 * set. Whether an image or a link card is sent depends on whether the intent carried a url. After
 * a share, redEnvelopeId decides which report or server call follows.
 */
package com.weldeza.exercise.interfaces;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.weldeza.exercise.R;
import com.weldeza.exercise.adapter.ShareRecyclerAdapter;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.base.BaseFragment;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.ShareLayoutBean;
import com.weldeza.exercise.constant.Constant;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.event.FileNameEvent;
import com.weldeza.exercise.netdata.httpdata.HttpData;
import com.weldeza.exercise.utils.BitmapUtil;
import com.weldeza.exercise.utils.LogUtil;
import com.weldeza.exercise.utils.ScreenShoot;
import com.weldeza.exercise.utils.ZXingUtils;
import com.xutli.cn.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class ShareActivity extends BaseActivity {
    /**
     * WeChat client, created and registered in initData before any tap can reach shareWx or
     * shareWxTitle.
     */
    private IWXAPI mWxApi;
    private String title;
    private String doc;
    private String url;
    /**
     * Set only by onNetworkEvent; while it is empty, a tap rebuilds the share bitmap instead of
     * sharing.
     */
    private String ImageUrl;
    /**
     * Read from the intent extra named "type". Null means a plain share; otherwise its value
     * ("type", "friend" or anything else) chooses the follow-up report or request.
     */
    private String redEnvelopeId;
    private String ShareUrl;
    ScreenShoot screenShoot = new ScreenShoot();
    /**
     * QR code of the share link, 76 passed through dip2px for both width and height.
     */
    Bitmap codeBitmap;
    /**
     * 位图占字节大小限制
     */
    public static final int IMAGE_SIZE = 32 * 1024;

    @Override
    protected void initData() {
        // 注册订阅者
        EventBus.getDefault().register(this);
        // Registration comes first because the subscription is not sticky, so a FileNameEvent
        // posted before it would be lost.
        redEnvelopeId = getIntent().getStringExtra("type");
        ShareUrl = getIntent().getStringExtra("ShareUrl");
        title = getIntent().getStringExtra("title");
        doc = getIntent().getStringExtra("doc");
        url = getIntent().getStringExtra("url");

        // Falls back to the logged-in user's share URL when the intent gives none.
        if(TextUtils.isEmpty(ShareUrl)){
            codeBitmap = ZXingUtils.createQRImage(MyApplication.userBean.getShareUrl(), BaseFragment.dip2px(this,76),
                    BaseFragment.dip2px(this,76));
        }else {
            codeBitmap = ZXingUtils.createQRImage(ShareUrl,BaseFragment.dip2px(this,76),
                    BaseFragment.dip2px(this,76));
        }
        // ScreenShoot builds the share image from this QR code; shareWx and shareToQQ(0) later
        // read share.png under Constant.SHARE_PATH.
        screenShoot.creatShareBitmap(this,codeBitmap);
        //初始化一些属性
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width, content height, no decor padding and bottom gravity make the activity show
        // as a sheet along the bottom edge, over a transparent background.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);

        // mTencent is declared further down the class; shareToQQ relies on it being created here.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());

        // The same app id goes to createWXAPI and registerApp; registration must happen before
        // sendReq is used.
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        mWxApi.registerApp("YOUR_WX_APP_ID");

        RecyclerView content_rv=findViewById(R.id.content_rv);
        // Four columns, so the four targets added below fit in one row.
        content_rv.setLayoutManager(new GridLayoutManager(this,4));
        ShareRecyclerAdapter mAdapter=new ShareRecyclerAdapter(this);
        content_rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ShareRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Without the storage permission the user only sees a toast asking to grant it;
                // nothing is shared and no permission request is made.
                if (ContextCompat.checkSelfPermission(ShareActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(ShareActivity.this, "请在应用管理中打开“读写存储”访问权限！",
                            Toast.LENGTH_LONG).show();
                } else {
                    // Until a FileNameEvent has set ImageUrl, a tap only rebuilds the QR code and
                    // share bitmap and sends nothing, so a later tap is needed to share.
                    if (TextUtils.isEmpty(ImageUrl)) {
                        if(TextUtils.isEmpty(ShareUrl)){
                            codeBitmap = ZXingUtils.createQRImage(MyApplication.userBean.getShareUrl(), BaseFragment.dip2px(ShareActivity.this,76),
                                    BaseFragment.dip2px(ShareActivity.this,76));
                        }else {
                            codeBitmap = ZXingUtils.createQRImage(ShareUrl,BaseFragment.dip2px(ShareActivity.this,76),
                                    BaseFragment.dip2px(ShareActivity.this,76));
                        }
                        screenShoot.creatShareBitmap(ShareActivity.this,codeBitmap);
                    } else {
                        LogUtil.i(url+"11");
                        // Positions follow mList order: 0 WeChat, 1 WeChat group, 2 timeline, 3
                        // QQ. Positions 0 and 1 both send to the chat scene (isTimeline false);
                        // only 2 posts to the timeline.
                        if (position==0) {
                            // An empty url means there is no link to send, so the share.png image
                            // goes out instead of a web page card.
                            if (TextUtils.isEmpty(url)) {
                                shareWx(false);

                            } else {
                                shareWxTitle(false);

                            }
                        } else if (position==1) {
                            if (TextUtils.isEmpty(url)) {
                                shareWx(false);

                            } else {
                                shareWxTitle(false);

                            }

                        } else if (position==2) {
                            if (TextUtils.isEmpty(url)) {
                                shareWx(true);

                            } else {
                                shareWxTitle(true);

                            }
                        } else if (position==3) {
                            if (TextUtils.isEmpty(url)) {
                                // shareToQQ(0) sends the local image; shareToQQ(1) sends the
                                // title, summary and link.
                                shareToQQ(0);

                            } else {
                                shareToQQ(1);
                            }
                        }
                    }
                }
            }
        });
        // The order of this list fixes the positions tested in the click listener, so reordering
        // it changes which target each tap uses.
        List<ShareLayoutBean> mList=new ArrayList<>();
        mList.add(new ShareLayoutBean("微信", R.mipmap.white_wx));
        mList.add(new ShareLayoutBean("微信群", R.mipmap.white_wxqun));
        mList.add(new ShareLayoutBean("朋友圈", R.mipmap.white_pyq));
        mList.add(new ShareLayoutBean("QQ", R.mipmap.white_qq));
        mAdapter.loadData(mList);

        //外部取消按钮
        findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    /**
     * 分享图片到微信
     * @param isTimeline 是否分享到朋友圈
     */
    private void shareWx(boolean isTimeline) {
        WXImageObject imageObject = new WXImageObject();
        // WeChat reads the image from this local path, so the file must exist when sendReq runs;
        // shareToQQ uses the same path.
        imageObject.imagePath= Constant.SHARE_PATH + "share.png";
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imageObject;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = mediaMessage;
        req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // A true result only means the request was handed to WeChat, not that the user finished
        // sharing, yet the report is made then. Image shares report 2 whenever redEnvelopeId is
        // set, whatever its value.
        if (mWxApi.sendReq(req)) {
            if( redEnvelopeId!=null )
                MyApplication.getInstance().setShareReport(2);
        }
    }

    /**
     * 分享文字链接到微信
     *
     * @param isTimeline 是否分享到朋友圈
     */
    private void shareWxTitle(boolean isTimeline) {
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = url;
        WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
        wxMediaMessage.title = title;
        wxMediaMessage.description = doc;
        // The app logo is decoded on every call and shrunk by BitmapUtil.getImageThumbnail before
        // it becomes the card's thumbnail.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.app_logo);
        wxMediaMessage.setThumbImage(BitmapUtil.getImageThumbnail(bmp));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxMediaMessage;
        req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        if (mWxApi.sendReq(req)) {
            // "type" reports 1, "friend" reports 0, any other non-null id reports 2, and null
            // reports nothing.
            if( redEnvelopeId!=null ){
                if(redEnvelopeId.equals("type"))
                    MyApplication.getInstance().setShareReport(1);
                else if(redEnvelopeId.equals("friend"))
                    MyApplication.getInstance().setShareReport(0);
                else
                    MyApplication.getInstance().setShareReport(2);
            }
        }
    }

    // ----------------QQ分享------------------------------------------------------------------------------------

    private Tencent mTencent;

    /**
     * 分享类型 0 分享本地图片 1 分享文字链接
     *
     * @param type 分享类型
     */
    private void shareToQQ(int type) {
        Bundle params = new Bundle();
        // Any type other than 1 sends the image.
        if (type == 1) {
            //指定分享文字到qq好友
            params.putString("title", title);
            params.putString("summary", doc);
            params.putString("targetUrl", url);

            mTencent.shareToQQ(this, params, new MyUIListener());

        } else {
            //指定分享图片
            params.putInt("req_type", 5);
            // Same local file that shareWx sends.
            params.putString("imageLocalUrl", Constant.SHARE_PATH + "share.png");

            params.putInt("cflag", 6);
            mTencent.shareToQQ(this, params, new MyUIListener());
        }
    }

    /**
     * Handles the QQ result. onComplete follows the same redEnvelopeId choice as shareWxTitle but
     * calls the server instead: "type" adds draw times, "friend" records an invitation share, any
     * other non-null id adds a red envelope draw, and null just shows a success toast.
     */
    class MyUIListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            if( redEnvelopeId!=null ){
                if(redEnvelopeId.equals("type"))
                    getAddDrawTimes();
                else if(redEnvelopeId.equals("friend"))//邀请好友
                    getInvitationShare();
                else
                    getRedDrawAdd();
            }else{
                RxToast.normal("分享成功");
            }
        }


        @Override
        public void onError(UiError uiError) {
            // Only the error code is logged; the user sees no message.
            LogUtil.i(uiError.errorCode + "");
        }
        @Override
        public void onCancel() {
            RxToast.normal("分享取消");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result is handed to the Tencent SDK with a new listener, whatever the
        // request code.
        Tencent.onActivityResultData(requestCode, resultCode, data, new MyUIListener());

        // QQ分享结果回调
        if (requestCode == 10100) {
            // For request code 10100 with one of these result codes, the data is also passed to
            // handleResultData with another new listener.
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, new MyUIListener());

            }
        }
    }

    private void getRedDrawAdd() {
        // Sends userId, type 2 and redEnvelopeId through ParamUtil.getParam; success shows the
        // success toast, and failure shows the exception message.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("type", 2);
        map.put("redEnvelopeId", redEnvelopeId);
        HttpData.getInstance().getRedDrawAdd(ParamUtil.getParam(map), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                RxToast.normal(e.getMessage());
            }

            @Override
            public void onNext(BaseBean bean) {
                RxToast.normal("分享成功");

            }
        });
    }
    //邀请好友分享
    private void getInvitationShare() {
        // Sends only the userId; the responses are handled the same way as in getRedDrawAdd.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        HttpData.getInstance().getInvitationShare(ParamUtil.getParam(map), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                RxToast.normal(e.getMessage());
            }

            @Override
            public void onNext(BaseBean bean) {
                RxToast.normal("分享成功");

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initData; without it EventBus would keep a reference to
        // the finished activity.
        super.onDestroy();
        // 反注册订阅者
        EventBus.getDefault().unregister(this);
    }

    private void getAddDrawTimes() {
        // Same request as getRedDrawAdd but without redEnvelopeId.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("type", 2);
        HttpData.getInstance().getAddDrawTimes(ParamUtil.getParam(map), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                RxToast.normal(e.getMessage());
            }

            @Override
            public void onNext(BaseBean bean) {
                RxToast.normal("分享成功");

            }
        });
    }

    /**
     * Delivered on the main thread, the same thread where the click listener reads ImageUrl. Any
     * event replaces ImageUrl, and an empty name keeps taps in the rebuild branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = false)
    public void onNetworkEvent(FileNameEvent event) {
        LogUtil.d("==--",event.getName()+"123");
        ImageUrl = event.getName();
    }
}

/*
 * Invitation screen that shows the user's invite code, builds a QR image of their share URL,
 * embeds FriendFragment, and offers copying plus QQ and WeChat image sharing. initData reads
 * MyApplication.userBean without a null check, so it must only run while a user is set. One
 * OnClick handler dispatches every button by id. The share paths hand a fixed local image path to
 * the QQ or WeChat SDK. QQ results come back through onActivityResult into a MyUIListener, which
 * shows a toast on success or cancel and logs errors.
 */
package com.weldeza.exercise.interfaces.me;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.weldeza.exercise.R;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.interfaces.fragment.FriendFragment;
import com.weldeza.exercise.utils.LogUtil;
import com.weldeza.exercise.utils.ScreenShoot;
import com.weldeza.exercise.utils.Utils;
import com.weldeza.exercise.utils.ZXingUtils;
import com.xutli.cn.RxToast;

public class InviteFriendsActivity extends BaseActivity {

    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.code_tv)
    TextView mCodeNumber;
    /**
     * QQ SDK handle created in initData; shareToQQ depends on it being set first.
     */
    private Tencent mTencent;
    private IWXAPI mWxApi;
    Bitmap codeBitmap;
    /**
     * Called with codeBitmap in initData; the share methods below do not read codeBitmap, only a
     * fixed file path.
     */
    ScreenShoot screenShoot = new ScreenShoot();
    String imageUrl;

    @Override
    protected void initData() {
        // The QR code is 76 dp square, converted to pixels for this screen's density.
        codeBitmap = ZXingUtils.createQRImage(MyApplication.userBean.getShareUrl(), dp2px(this, 76), dp2px(this, 76));
        screenShoot.creatShareBitmap(this, codeBitmap);
        mTitle.setText("邀请好友");
        mCodeNumber.setText(MyApplication.userBean.getInviteCode());
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // The app is registered with WeChat here, before shareWx can call sendReq.
        mWxApi.registerApp("YOUR_WX_APP_ID");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.friend_container, FriendFragment.newInstance("好友", 1)).commit();

    }

    @OnClick({R.id.title_layout_back, R.id.copy, R.id.share_qq_layout, R.id.wx_share_layout, R.id.wx_share_layout2
            , R.id.wx_share_pyq_layout})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.copy:
                // Checks the displayed text, so an empty invite code shows a toast instead of
                // writing to the clipboard.
                if (TextUtils.isEmpty(mCodeNumber.getText().toString())) {
                    RxToast.normal("暂无复制数据");
                    break;
                }
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", mCodeNumber.getText().toString()));
                RxToast.normal("复制成功");
                break;
            case R.id.share_qq_layout:
                // Each share runs only when Utils.isFastClick() returns true; this check comes on
                // top of the binding's own debouncing.
                if(Utils.isFastClick()){
                    shareToQQ();
                }
                break;
            case R.id.wx_share_layout:
            // Both WeChat buttons fall through to the same session share; only wx_share_pyq_layout
            // posts to the timeline.
            case R.id.wx_share_layout2:
                if(Utils.isFastClick()){
                    shareWx(false);
                }
                break;
            case R.id.wx_share_pyq_layout:
                if(Utils.isFastClick()){
                    shareWx(true);
                }
                break;
        }
    }


    private void shareToQQ() {

        final Bundle params = new Bundle();
        // Parameters are passed under literal keys, and the image is named only by a fixed local
        // path, so that file has to exist when sharing.
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", "/storage/emulated/0/OneChat/share/share.png");
        params.putInt("cflag", 6);
        mTencent.shareToQQ(this, params, new MyUIListener());
    }

    private void shareWx(boolean toTimeline) {
        WXImageObject wxImageObject = new WXImageObject();
        wxImageObject.imagePath = "/storage/emulated/0/OneChat/share/share.png";
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxImageObject;
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A millisecond timestamp gives each request its own transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // true selects the timeline scene and false the chat session scene.
        req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        mWxApi.sendReq(req);
    }

    /**
     * Receives QQ share results; a new instance is created for each call, and it keeps no state.
     */
    class MyUIListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            RxToast.normal("分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            // Errors only log the error code; the user sees no message.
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
        // Forwards every activity result to the QQ SDK so that share outcomes reach MyUIListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, new MyUIListener());
        if (requestCode == 10100) {
            if (resultCode == 10103 ||
                    resultCode == 10104 ||
                    resultCode == 11103) {
                Tencent.handleResultData(data, new MyUIListener());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

}

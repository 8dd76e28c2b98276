/*
 * Lets the user pick up to two images, preview or delete them in a three-column grid, and submit
 * them with a typed ID in two network steps. initData builds the picker style, reads taskMoreId
 * from the launching intent, registers the preview-delete receiver and wires the adapter. The
 * adapter's add tile opens the picker, and its result replaces the adapter list. The upload button
 * checks the ID and the selection, then requestPostFile posts the files; on code 200,
 * getUpLoadText sends the returned path with the other fields. The adapter list is the state read
 * by the picker, preview, receiver and upload; onDestroy unregisters the receiver.
 */
package com.weldeza.exercise.interfaces.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.animators.AnimationType;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.weldeza.exercise.R;
import com.weldeza.exercise.adapter.GridImageAdapter;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.base.BaseFragment;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.FileBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.event.LoadEvent;
import com.weldeza.exercise.netdata.httpdata.HttpData;
import com.weldeza.exercise.utils.LogUtil;
import com.weldeza.exercise.utils.recycler.FullyGridLayoutManager;
import com.weldeza.exercise.utils.recycler.GlideEngine;
import com.xutli.cn.RxToast;
import com.xwdz.http.QuietOkHttp;
import com.xwdz.http.callback.StringCallBack;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class UpdaloadActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    /**
     * Holds the current selection. The add-tile listener and the receiver both dereference it, so
     * initData assigns it before the adapter is attached to the grid.
     */
    private GridImageAdapter mAdapter;
    /**
     * Built once by getDefaultStyle and handed to both the picker and the external preview, so
     * both screens share one look.
     */
    private PictureParameterStyle mPictureParameterStyle;
    /**
     * The typed ID. Upload is refused while it is empty, and its text is read again when the
     * second request is built.
     */
    @BindView(R.id.dialog_user_id)
    EditText mFromIdEt;
    /**
     * Task identifier from the launching intent, sent unchanged as "taskMoreId" by getUpLoadText.
     */
    private Integer taskMoreId;
    /**
     * Opens an image-only gallery with the adapter's current data preselected, capped at two
     * images to match setSelectMax(2). MyResultCallback replaces the adapter list instead of
     * appending, so an image deselected in the picker also leaves the grid. Crop and compression
     * are both off, so each item's getPath is the original file that requestPostFile later sends.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = () -> {
        // 进入相册
        PictureSelector.create(UpdaloadActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎

                .theme(R.style.picture_default_style) // 主题样式设置
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .isPageStrategy(true)// 是否开启分页策略
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                .setRecyclerAnimationMode(AnimationType.ALPHA_IN_ANIMATION) // 列表动画效果
                .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(2)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1) // 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                //不开启
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕方向
                .cameraFileName(System.currentTimeMillis() + ".jpg")    // 重命名拍照文件名
                // 多选模式
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(false)// 是否裁剪
                .isCompress(false)// 是否压缩
                .synOrAsy(true)//同步false或异步true 压缩
                .cutOutQuality(90)
                .selectionData(mAdapter.getData())
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(new MyResultCallback(mAdapter));
    };
    /**
     * Receives the delete action sent by the library's preview screen, with the removed index
     * under "position", and drops that item so the grid matches the preview.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // An intent without an action cannot match the delete action, so it is ignored before
            // any comparison.
            if (TextUtils.isEmpty(action)) {
                return;
            }

            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                //预览图删除图片事件
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // Bundle.getInt returns 0 when the key is absent, which selects the first
                    // item.
                    int position = extras.getInt("position");
                    //删除图片位置
                    mAdapter.remove(position);
                    // Notifies only the removed cell, so the grid animates that one change instead
                    // of rebinding every item.
                    mAdapter.notifyItemRemoved(position);
                }
            }
        }
    };

    @Override
    protected void initData() {
        getDefaultStyle();
        // Falls back to -1 when the launching intent carries no taskMoreId extra; that value is
        // still sent later.
        taskMoreId = getIntent().getIntExtra("taskMoreId", -1);
        //注册广播
        BroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                "com.luck.picture.lib.action.delete_preview_position");
        // Three columns, vertical, not reversed; the decoration puts 8dp, converted to pixels,
        // between cells with no outer edge spacing.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                BaseFragment.dip2px(this, 8.0F), false));

        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        // Kept equal to the picker's maxSelectNum(2).
        mAdapter.setSelectMax(2);
        mRecyclerView.setAdapter(mAdapter);
        // Tapping an image opens the external preview at that index over the whole selection;
        // deletions made there come back through broadcastReceiver.
        mAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = mAdapter.getData();
            // With an empty list there is nothing to preview, so the tap does nothing.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                PictureMimeType.getMimeType(pictureType);
                //预览图片
                PictureSelector.create(this)
                        .themeStyle(R.style.picture_default_style) // xml设置主题
                        .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//屏幕旋转方向
                        .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }
        });
    }

    @OnClick({R.id.close, R.id.upload})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.upload:
                // Checks run in order: the ID first, then at least one image. Either failure shows
                // a toast and sends no request.
                if (TextUtils.isEmpty(mFromIdEt.getText().toString())) {
                    RxToast.normal("请填写第三方应用ID");
                    return;
                }

                if (mAdapter.getData().size() <= 0) {
                    RxToast.normal("请选择图片");
                    return;
                }

                // Starts the two-step upload; the screen closes only after the second step
                // succeeds.
                requestPostFile();
                break;
        }
    }

    /**
     * Sends every selected original file in one multipart request under the field "fileupload".
     * Only a response with code 200 goes on to getUpLoadText. A failure is logged and shown, and
     * the screen stays open.
     */
    public void requestPostFile() {

        // One File per selected item, in selection order, built from getPath.
        List<File> files = new ArrayList<>();
        List<LocalMedia> selectList = mAdapter.getData();
        for (LocalMedia localMedia : selectList) {
            LogUtil.i("原图:" + localMedia.getPath());
            File file = new File(localMedia.getPath());
            files.add(file);
        }

        // Every file goes into a single multipart POST under the same field name.
        QuietOkHttp.postFile("http://files.example:8637/upload/multifile")
                .uploadFile("fileupload", files)
                .execute(new StringCallBack() {

                    @Override
                    public void onFailure(Call call, Exception e) {
                        // A transport failure is logged and its message shown; the selection and
                        // screen stay as they were.
                        Log.e("TAG", "onFailure:" + e.toString());
                        RxToast.normal(e.getMessage());
                    }

                    @Override
                    protected void onSuccess(Call call, String result) {
                        // The body is parsed as FileBean. Only code 200 continues; any other code
                        // ends the flow with no message and the screen still open.
                        FileBean fileBean = JSON.parseObject(result, FileBean.class);
                        if (fileBean.getCode() == 200) {
                            // The ID is read from the field again at response time, not taken from
                            // the value checked on click, and is sent with the single path from
                            // the response.
                            getUpLoadText(mFromIdEt.getText().toString(), fileBean.getData().getFilePath());
                            Log.e("TAG", "response:" + fileBean.getData().getFilePath());
                        }
                    }
                });
    }

    /**
     * Second step after the files are stored. It sends the server file path as "imgs" together
     * with the user, the entered ID and taskMoreId. On success it closes the screen and posts
     * LoadEvent(true) for listeners to refresh. Errors are logged and shown.
     */
    private void getUpLoadText(String fromId, String imgs) {
        // Request fields: the stored user ID, the typed ID, the server path from the file upload
        // and taskMoreId. The map goes through ParamUtil.getParam before sending.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("fromId", fromId);
        map.put("imgs", imgs);
        map.put("taskMoreId", taskMoreId);
        HttpData.getInstance()
                .getUpLoadText(ParamUtil.getParam(map), new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request is logged and shown; the screen stays open,
                        // so the user can press upload again.
                        LogUtil.i(e.getMessage());
                        RxToast.normal(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Any emitted BaseBean counts as success, since its contents are not
                        // checked. The screen finishes and then LoadEvent(true) is posted so that
                        // subscribers can reload.
                        RxToast.normal("已上传完成");
                        finish();
                        //更新
                        EventBus.getDefault().post(new LoadEvent(
                                true));
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updaload;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the current selection unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    for (LocalMedia localMedia : selectList) {
                        LogUtil.i("是否压缩:" + localMedia.isCompressed());
                        LogUtil.i("压缩:" + localMedia.getCompressPath());
                        LogUtil.i("原图:" + localMedia.getPath());
                        LogUtil.i("是否裁剪:" + localMedia.isCut());
                        LogUtil.i("裁剪:" + localMedia.getCutPath());
                        LogUtil.i("是否开启原图:" + localMedia.isOriginal());
                        LogUtil.i("原图路径:" + localMedia.getOriginalPath());
                        LogUtil.i("Android Q 特有Path:" + localMedia.getAndroidQToPath());
                        LogUtil.i("宽高: " + localMedia.getWidth() + "x" + localMedia.getHeight());
                        LogUtil.i("Size: " + localMedia.getSize());
                    }

                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();

                    break;
            }
        }
    }

    /**
     * A static class holding the adapter through a weak reference, so a pending picker callback
     * does not keep the adapter reachable; if the adapter has been collected, the result is
     * dropped.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }


        @Override
        public void onResult(List<LocalMedia> result) {
            // Logs every path and flag of each item before the list is applied.
            for (LocalMedia localMedia : result) {
                LogUtil.i("是否压缩:" + localMedia.isCompressed());
                LogUtil.i("压缩:" + localMedia.getCompressPath());
                LogUtil.i("原图:" + localMedia.getPath());
                LogUtil.i("是否裁剪:" + localMedia.isCut());
                LogUtil.i("裁剪:" + localMedia.getCutPath());
                LogUtil.i("是否开启原图:" + localMedia.isOriginal());
                LogUtil.i("原图路径:" + localMedia.getOriginalPath());
                LogUtil.i("Android Q 特有Path:" + localMedia.getAndroidQToPath());
                LogUtil.i("宽高: " + localMedia.getWidth() + "x" + localMedia.getHeight());
                LogUtil.i("Size: " + localMedia.getSize());
            }
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            // Cancelling keeps the current selection as it was.
            LogUtil.i("PictureSelector Cancel");
        }
    }

    /**
     * 设置相册主题样式
     * <p>
     * 面板背景色：picture_color_grey
     * 预览界面底部背景色：picture_color_half_grey
     * 已完成按钮背景色：picture_send_button_bg
     * 未完成按钮背景色：picture_send_button_default_bg
     * 已完成按钮文字色：picture_color_white
     * 未完成按钮文字色：picture_color_53575e
     * 预览界面删除按钮样式：picture_icon_delete
     */
    private void getDefaultStyle() {
        // Must run before the picker or the preview opens, since both read mPictureParameterStyle;
        // initData calls it first. The status bar, title bar and navigation bar share one dark
        // colour, and the rest come from resources.
        mPictureParameterStyle = new PictureParameterStyle();
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册父容器背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.app_color_black);
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 相册文件夹列表选中圆点
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册右侧取消按钮字色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 相册右侧按钮默认字色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 相册右侧按钮选中字色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 未完成按钮背景样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        // 已完成按钮背景样式
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 相册列表勾选图标样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 微信风格标题栏背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 微信风格选择样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 微信风格返回按钮样式
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 相册非预览模式 列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底下预览文字色值(预览按钮可点击时的色值)
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册列表底下不可预览文字色值(预览按钮不可点击时的色值)
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        // 相册列表已完成色值(已完成 可点击色值)
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册列表未完成色值(请选择 不可点击色值)
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 预览界面 底下列表背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_half_grey);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图按钮文字色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.app_color_white);
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        //底部导航条颜色
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }

    @Override
    protected void onDestroy() {
        // Unregisters with the same action string used at registration, so preview deletes stop
        // reaching a destroyed screen.
        super.onDestroy();
        // 注销广播
        if (broadcastReceiver != null) {
            BroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver,
                    "com.luck.picture.lib.action.delete_preview_position");
        }
    }
}

/*
 * Handles the WeChat SDK's callbacks for a login or a share that was started elsewhere in the app,
 * and shows a loading dialog while it works. onCreate, onNewIntent and onActivityResult all pass
 * the incoming Intent to the IWXAPI, which then calls back onReq or onResp on this activity.
 * onResp sorts each result by error code and command type. A successful login trades the returned
 * code for an access token and openid, fetches the user's profile, and posts it to the app server
 * to bind the account. A successful share reports to the server according to the share-report
 * value held by MyApplication. Every path ends in finish(), either directly or from a network
 * callback.
 */
package com.weldeza.exercise.wxapi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.WeChatInfo;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.dialog.DialogUtil;
import com.weldeza.exercise.event.WeChatBean;
import com.weldeza.exercise.interfaces.task.RedDetailActivity;
import com.weldeza.exercise.netdata.httpdata.HttpData;
import com.weldeza.exercise.utils.LogUtil;
import com.xutli.cn.RxToast;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created in onCreate and dismissed in onDestroy, so the dialog covers the activity's whole
     * lifetime.
     */
    private Dialog mDialogLoading;
    private IWXAPI api;

    /**
     * Kept from onResp so the later profile callback can read its state; it is only assigned for a
     * successful login response.
     */
    SendAuth.Resp mAuthResp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDialogLoading = DialogUtil.showLoadingDialog(this);
        // The API object is created and registered with the same app id; handleIntent then parses
        // the launching Intent and calls onReq or onResp on this activity.
        api = WXAPIFactory.createWXAPI(this.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        LogUtil.i("微信");
        api.handleIntent(this.getIntent(), this);
        LogUtil.i("wxonCreate: ");


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mDialogLoading.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result Intent is dispatched exactly like the launching one, so the same onResp
        // handling applies.
        api.handleIntent(data, this);
        LogUtil.i("wxonActivityResult: ");
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new Intent. The activity finishes right
        // after dispatch, without waiting for any request that onResp has started.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtil.i("baseReq:" + JSON.toJSONString(req));
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.i("baseResp:" + JSON.toJSONString(resp));
        // Common, unsupported and auth-denied errors close at once. A cancel closes for a login
        // and shows a cancel toast for a share. Success branches on the command type, and any
        // other code closes.
        switch (resp.errCode) {
            case ErrCode.ERR_COMM:
            case ErrCode.ERR_UNSUPPORT:// 微信版本不支持
            case ErrCode.ERR_AUTH_DENIED:// 授权失败
                finish();
                break;
            case ErrCode.ERR_USER_CANCEL:// 取消登录/分享
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {// 登录
                    finish();
                } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {// 分享
                    RxToast.showToast("取消分享");
                    finish();
                }

                break;
            case ErrCode.ERR_OK:// 成功
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {// 登录
                    // The cast holds because the type was just checked as COMMAND_SENDAUTH; only a
                    // non-empty code starts the token exchange.
                    mAuthResp = (SendAuth.Resp) resp;
                    if (!TextUtils.isEmpty(mAuthResp.code)) {
                        getAccessToken(mAuthResp.code);
                    }

                } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {// 分享
                    LogUtil.i("微信分享成功");
                    // The share-report value picks the report: 0 is an invitation share, 1 adds
                    // draw times, 2 adds a red-envelope draw, and -1 reports nothing. Any other
                    // value is sent as a task id in string form, so 7 becomes "7". finish() runs
                    // right after the request starts, so the reply arrives while the activity is
                    // closing.
                    if (MyApplication.getInstance().getShareReport() == 0) {
                        getInvitationShare();
                    } else if (MyApplication.getInstance().getShareReport() == 1) {
                        getAddDrawTimes();
                    } else if (MyApplication.getInstance().getShareReport() == 2) {
                        getRedDrawAdd();
                    } else if (MyApplication.getInstance().getShareReport() == -1) {
                        // -1: 无需上报
                    } else {
                        getUpdateTask(MyApplication.getInstance().getShareReport() + "");
                    }
                    finish();
                }
                break;
            default:
                finish();
                break;
        }
    }

    private void getInvitationShare() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SharedPreferenceHelper.getUerID(WXEntryActivity.this));
        // On success a toast is shown; on error the exception message is shown. Neither callback
        // finishes the activity.
        HttpData.getInstance().getInvitationShare(ParamUtil.getParam(params), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                RxToast.showToast(e.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                RxToast.showToast("分享成功");
            }
        });
    }

    private void getRedDrawAdd() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SharedPreferenceHelper.getUerID(WXEntryActivity.this));
        params.put("type", 2);
        // The envelope id is read from a static field of RedDetailActivity, so it must already
        // hold the right value when the share completes.
        params.put("redEnvelopeId", RedDetailActivity.redEnvelopeId);
        HttpData.getInstance().getRedDrawAdd(ParamUtil.getParam(params), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                RxToast.showToast(e.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                RxToast.showToast("分享成功");
            }
        });
    }

    private void getAddDrawTimes() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SharedPreferenceHelper.getUerID(WXEntryActivity.this));
        // Same request shape as the red-envelope report, but without an envelope id.
        params.put("type", 2);
        HttpData.getInstance().getAddDrawTimes(ParamUtil.getParam(params), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                RxToast.showToast(e.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                RxToast.showToast("分享成功");
            }
        });
    }

    /**
     * 获取openid accessToken值用于后期操作
     *
     * @param code 请求码
     */
    private void getAccessToken(final String code) {
        String path = "";
        // A WeChat account value of -1 selects the fixed app credentials; any other value uses
        // MyApplication's bind id and secret. The code can only be exchanged with the app id that
        // obtained it.
        if (MyApplication.getInstance().getWeChatAccount() == -1) {
            // 获取授权
            path = "https://api.weixin.qq.com/sns/oauth2/access_token?"
                    + "appid=" + "YOUR_WECHAT_APP_ID"
                    + "&secret=" + "YOUR_WECHAT_APP_SECRET"
                    + "&code=" + code
                    + "&grant_type=authorization_code";
        } else {
            // 获取授权
            path = "https://api.weixin.qq.com/sns/oauth2/access_token?"
                    + "appid=" + MyApplication.WX_BIND_APP_ID
                    + "&secret=" + MyApplication.WX_BIND_APP_SECRET
                    + "&code=" + code
                    + "&grant_type=authorization_code";
        }
        // 通过code获取授权
        OkHttpUtils.get(path, new OkHttpUtils.ResultCallback<String>() {

            // A failed token request shows a login-failed toast and closes.
            @Override
            public void onFailure(Exception e) {
                Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onSuccess(final String response) {
                String accessToken = null;
                String openId = null;
                // 获取token
                try {
                    // If parsing throws, the activity closes without a toast. A missing field
                    // yields null, which Java concatenation writes as "null" into the profile URL.
                    JSONObject weChatAuthJson = JSON.parseObject(response);
                    accessToken = weChatAuthJson.getString("access_token");
                    openId = weChatAuthJson.getString("openid");
                    Log.i("TAG获取个人信息", "" + openId);
                } catch (JSONException e) {
                    e.printStackTrace();
                    finish();
                    return;
                }
                // 拉取用户信息
                final String path = "https://api.weixin.qq.com/sns/userinfo?"
                        + "access_token=" + accessToken
                        + "&openid=" + openId;
                // openId is reassigned inside the try block, so it is copied to a final local for
                // the anonymous callback to capture.
                final String finalOpenId = openId;
                // The callback's type parameter asks for the profile body as a WeChatInfo.
                OkHttpUtils.get(path, new OkHttpUtils.ResultCallback<WeChatInfo>() {

                    @Override
                    public void onFailure(Exception e) {
                        Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                        finish();

                    }

                    @Override
                    public void onSuccess(WeChatInfo weChatInfo) {
                        LogUtil.d("==--", "YOUR_WECHAT_APP_IDasdsad"+MyApplication.WX_BIND_APP_ID);
                        // The bind call receives the avatar URL, the auth response's state in the
                        // name slot, the nickname, and the openid from the token step.
                        getBingWx(weChatInfo.getHeadimgurl(), mAuthResp.state, weChatInfo.getNickname(), finalOpenId);

                    }
                });
            }
        });
    }

    private void getBingWx(String avatar, String name, String nickName, String openid) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SharedPreferenceHelper.getUerID(WXEntryActivity.this));
        params.put("avatar", avatar);
        params.put("name", name);
        params.put("nickName", nickName);
        params.put("openid", openid);
        // Both outcomes finish the activity. Success also posts WeChatBean(true) on the default
        // EventBus, so subscribers learn the account is now bound.
        HttpData.getInstance().getBingWx(ParamUtil.getParam(params), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                RxToast.showToast("绑定失败");
                finish();
            }

            @Override
            public void onNext(BaseBean baseBean) {
                RxToast.showToast("绑定成功");

                EventBus.getDefault().post(new WeChatBean(true));
                finish();

            }
        });
    }

    public void getUpdateTask(String taskId) {
        // onResp already handles -1 before calling this, but the method is public, so other
        // callers are filtered here too.
        if (taskId.equals("-1")) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SharedPreferenceHelper.getUerID(WXEntryActivity.this));
        params.put("taskId", taskId);
        HttpData.getInstance().getUpdateTask(ParamUtil.getParam(params), new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                RxToast.showToast(e.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                // Only this report finishes on success; an error shows its message and leaves
                // finishing to onResp's own call.
                RxToast.showToast("分享成功");
                finish();
            }
        });
    }
}

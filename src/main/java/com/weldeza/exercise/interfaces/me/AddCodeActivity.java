/*
 * Lets the user submit an invite code, and loads a banner ad into a container when the user's step
 * switch is on. initData creates the presenter. If getStepSwitch() is 1, it also asks the server
 * which ad platform to use, and the onNext callback builds a PangolinBanner or a QQNativeBanner
 * over mExpressContainer. Clicking submit packs the user id and entered code into a parameter map
 * for AddCodePresentImpl.index. The result comes back through the BaseView callbacks newDatas or
 * showLoadFailMsg, each shown as a toast.
 */
package com.weldeza.exercise.interfaces.me;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeza.exercise.R;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.base.BaseView;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.AdvertisingBean;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.mvp.home.present.AddCodePresentImpl;
import com.weldeza.exercise.netdata.httpdata.HttpData;
import com.weldeza.exercise.pangolin.PangolinBanner;
import com.weldeza.exercise.qqunion.QQNativeBanner;
import com.weldeza.exercise.view.CodeEditText;
import com.xutli.cn.RxToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

public class AddCodeActivity extends BaseActivity implements BaseView<BaseBean> {


    /**
     * Assigned in initData and null until then, so a submit click depends on initData having run
     * first.
     */
    AddCodePresentImpl addCodePresent;

    @BindView(R.id.title_tv_title)
    TextView mTitle;

    @BindView(R.id.add_code)
    CodeEditText codeEditText;

    /**
     * Set only by the advertising response; it stays null when the step switch is off or the
     * platform is neither 1 nor 2.
     */
    PangolinBanner pangolinBanner;
    QQNativeBanner qqNativeBanner;

    @BindView(R.id.add_submit)
    TextView mSubmitTv;


    int layout = 0;

    private boolean mHasShowDownloadActive = false;

    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_code;
    }

    @Override
    protected void initData() {
        mTitle.setVisibility(View.GONE);
        addCodePresent = new AddCodePresentImpl(this,this);

        // A step switch of 1 is the only value that triggers the ad request; any other value
        // leaves the ad container empty.
        if (MyApplication.userBean.getStepSwitch() == 1) {
            getAdvertising(18);
        }
        // The cast requires the submit view's background to be a GradientDrawable; the fill and
        // the 1-pixel stroke use the same color, so the edge blends into the fill.
        GradientDrawable myGrad = (GradientDrawable)mSubmitTv.getBackground();
        myGrad.setColor(Color.parseColor("#0088FF"));
        myGrad.setStroke(1, Color.parseColor("#0088FF"));

    }

    @OnClick({R.id.title_layout_back, R.id.add_submit})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.add_submit:
                // An empty code stops here with a long toast, and no request is sent.
                if (TextUtils.isEmpty(codeEditText.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "邀请码为空", Toast.LENGTH_LONG).show();
                    return;
                }
                if (MyApplication.userBean == null) {
                    return;
                }

                // userId is read from shared preferences rather than from userBean;
                // ParamUtil.getParam turns the map into the parameters the presenter sends.
                Map<String, Object> map = new HashMap<>();
                map.put("userId", SharedPreferenceHelper.getUerID(AddCodeActivity.this));
                map.put("inviteCode", codeEditText.getText().toString());
                addCodePresent.index(ParamUtil.getParam(map));

                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void newDatas(BaseBean searchResult) {
        RxToast.normal("绑定成功");
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        RxToast.normal(e.getMessage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the Pangolin banner is released here, and it is null when no ad was loaded, hence
        // the check.
        if (pangolinBanner != null) {
            pangolinBanner.onDestroy();
        }
    }

    // The ad place id sent is always 18, whatever is passed in.
    private void getAdvertising(int adPlaceId) {
        Map<String, Object> map = new HashMap<>();
        map.put("adPlaceId", 18);
        map.put("userId", SharedPreferenceHelper.getUerID(AddCodeActivity.this));

        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {

            }

            // Errors are ignored, so a failed ad request leaves the container empty with no
            // message.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(AdvertisingBean advertising) {
                // Platform 1 selects the Pangolin banner and 2 the QQ native banner; any other
                // value shows nothing.
                if (advertising.getAdPlatform() == 1) {
                    pangolinBanner = new PangolinBanner(AddCodeActivity.this, 0, mExpressContainer, "945674046");
                } else if (advertising.getAdPlatform() == 2) {
                    qqNativeBanner = new QQNativeBanner(AddCodeActivity.this, mExpressContainer);
                    qqNativeBanner.refreshAd("8001048689398346");
                }
            }
        });
    }

}

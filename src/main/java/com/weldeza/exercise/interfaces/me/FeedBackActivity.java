/*
 * Collects feedback text and an optional phone, sends them through FeedBackPresentImpl.index, and
 * closes the screen when the request succeeds. A failure only shows the message and keeps the
 * input. The counter follows every edit of the text field.
 */
package com.weldeza.exercise.interfaces.me;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeza.exercise.R;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.base.BaseView;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.mvp.home.present.FeedBackPresentImpl;
import com.weldeza.exercise.utils.Utils;
import com.xutli.cn.RxToast;

import java.util.HashMap;
import java.util.Map;

/**
 * Feedback form: text with a character counter and an optional contact. The title's right icon
 * opens the feedback messages (FeedBackMsgActivity).
 */
public class FeedBackActivity extends BaseActivity implements BaseView<BaseBean> {
    @BindView(R.id.re_title)
    RelativeLayout mTitleLayout;
    @BindView(R.id.input_et2)
    EditText mInputEt;
    @BindView(R.id.count_tv2)
    TextView mCountTv;
    /**
     * Only its trimmed text is read, at submit. An empty value is sent as an empty phone.
     */
    @BindView(R.id.mobile_et)
    TextView mPhone;
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.title_layout_right)
    RelativeLayout mTitleRight;
    @BindView(R.id.title_iv_right)
    ImageView mRightIv;
    @BindView(R.id.submit_feed)
    TextView submit_feed;

    /**
     * Upper limit of the feedback text, shown by the counter as "n/200".
     */
    private static final int MAX_LENGTH = 200;

    FeedBackPresentImpl feedBackPresent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initData() {
        mTitle.setText("意见反馈");
        // Shows the right-hand title area so its icon, the way into FeedBackMsgActivity, can be
        // tapped.
        mTitleRight.setVisibility(View.VISIBLE);
        feedBackPresent = new FeedBackPresentImpl(this, this);
        // Starts the counter at 0/200 because the watcher fires only on later edits.
        mCountTv.setText("0/" + MAX_LENGTH);
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw text, spaces and line breaks included, while submit trims. For
                // example, "  ok " shows 5/200 but sends "ok".
                mCountTv.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
    }

    @OnClick({R.id.title_iv_right, R.id.submit_feed, R.id.title_layout_back})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.title_iv_right:
                // Both the message link and submit return early unless Utils.isFastClick approves.
                // Back is not filtered.
                if (!Utils.isFastClick()) return;
                Intent intent = new Intent(this, FeedBackMsgActivity.class);
                startActivity(intent);
                break;
            case R.id.submit_feed:
                if (!Utils.isFastClick()) return;
                String content = mInputEt.getText().toString().trim();
                // Whitespace-only text trims to empty and is refused before any request.
                if (TextUtils.isEmpty(content)) {
                    RxToast.normal("请输入反馈内容");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("userId", SharedPreferenceHelper.getUerID(this));
                map.put("content", content);
                map.put("phone", mPhone.getText().toString().trim());
                // The presenter gets the map after ParamUtil.getParam transforms it. The answer
                // arrives in newDatas or showLoadFailMsg.
                feedBackPresent.index(ParamUtil.getParam(map));
                break;
        }
    }

    @Override
    public void newDatas(BaseBean baseBean) {
        // The returned BaseBean is not read; reaching newDatas is itself the success signal.
        RxToast.info("提交成功");
        finish();
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {
        RxToast.normal(throwable.getMessage());
    }
}

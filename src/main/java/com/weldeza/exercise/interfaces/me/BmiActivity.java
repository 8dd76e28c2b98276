/*
 * Computes and shows a BMI from the height and weight fields. initData fills the form from saved
 * values and shows their BMI at once. The calculate button checks the fields, saves them and
 * recomputes. The sex toggle only restyles the two buttons; the choice is kept in sex until the
 * next save.
 */
package com.weldeza.exercise.interfaces.me;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeza.exercise.R;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.utils.Utils;
import com.xutli.cn.RxToast;

import java.util.Locale;

/**
 * Local BMI calculator. Sex, age, height (cm) and weight (kg) are kept with SharedPreferenceHelper
 * and filled in on open; the steps handed over by MeFragment ("getSteps") are shown too.
 */
public class BmiActivity extends BaseActivity {
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.bmi_steps)
    TextView mSteps;
    @BindView(R.id.bmi_man)
    TextView mMan;
    @BindView(R.id.bmi_woman)
    TextView mWoman;
    @BindView(R.id.bmi_age)
    EditText mAge;
    @BindView(R.id.bmi_height)
    EditText mHeight;
    @BindView(R.id.bmi_weight)
    EditText mWeight;
    @BindView(R.id.bmi_value)
    TextView mBmiValue;
    @BindView(R.id.bmi_state)
    TextView mBmiState;

    /**
     * Holds "男" or "女" as set by the toggles, or whatever SharedPreferenceHelper returned at open.
     * Any value other than "男" highlights the woman button.
     */
    private String sex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bmi;
    }

    @Override
    protected void initData() {
        mTitle.setText("BMI计算");
        // Shows 0 when the intent carries no step count.
        mSteps.setText(getIntent().getIntExtra("getSteps", 0) + "");
        sex = SharedPreferenceHelper.getSex(this);
        sexSelected(sex);
        mAge.setText(SharedPreferenceHelper.getAge(this) + "");
        mHeight.setText(SharedPreferenceHelper.getHeight(this) + "");
        mWeight.setText(SharedPreferenceHelper.getWeight(this) + "");
        showBmi(SharedPreferenceHelper.getHeight(this), SharedPreferenceHelper.getWeight(this));
    }

    @OnClick({R.id.title_layout_back, R.id.bmi_man, R.id.bmi_woman, R.id.bmi_calculate})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.bmi_man:
                sexSelected("男");
                break;
            case R.id.bmi_woman:
                sexSelected("女");
                break;
            case R.id.bmi_calculate:
                if (!Utils.isFastClick()) return;
                String age = mAge.getText().toString().trim();
                String height = mHeight.getText().toString().trim();
                String weight = mWeight.getText().toString().trim();
                // A height of 0 is refused because showBmi divides by its square. Short-circuit
                // evaluation means height is parsed only after all three emptiness checks pass.
                if (TextUtils.isEmpty(age) || TextUtils.isEmpty(height) || TextUtils.isEmpty(weight)
                        || Integer.parseInt(height) == 0) {
                    RxToast.normal("请填写年龄、身高和体重");
                    return;
                }
                // Values are saved before display, so the next open starts from them. The saved
                // sex is the last toggle choice.
                SharedPreferenceHelper.saveSex(this, sex);
                SharedPreferenceHelper.saveAge(this, Integer.parseInt(age));
                SharedPreferenceHelper.saveHeight(this, Integer.parseInt(height));
                SharedPreferenceHelper.saveWeight(this, Integer.parseInt(weight));
                showBmi(Integer.parseInt(height), Integer.parseInt(weight));
                break;
        }
    }

    private void sexSelected(String value) {
        sex = value;
        boolean man = "男".equals(value);
        mMan.setBackgroundResource(man ? R.drawable.shape_home_bule : R.drawable.shape_white_gray);
        mMan.setTextColor(man ? Color.WHITE : Color.parseColor("#333333"));
        mWoman.setBackgroundResource(man ? R.drawable.shape_white_gray : R.drawable.shape_home_bule);
        mWoman.setTextColor(man ? Color.parseColor("#333333") : Color.WHITE);
    }

    /**
     * BMI = weight (kg) / height (m) squared, with the usual adult bands: below 18.5 偏瘦, below
     * 24 正常, below 28 偏胖, else 肥胖.
     */
    private void showBmi(int heightCm, int weightKg) {
        // Example: 170 cm and 65 kg give 65 / (1.7 × 1.7) = 22.49, shown as 22.5 and rated 正常.
        double meter = heightCm / 100.0;
        double bmi = weightKg / (meter * meter);
        // Uses a fixed locale with one decimal, so the decimal point does not follow the device
        // locale.
        mBmiValue.setText(String.format(Locale.CHINA, "%.1f", bmi));
        // The bands are half-open: exactly 18.5 falls into 正常, and exactly 24.0 falls into 偏胖.
        if (bmi < 18.5) {
            mBmiState.setText("偏瘦");
        } else if (bmi < 24) {
            mBmiState.setText("正常");
        } else if (bmi < 28) {
            mBmiState.setText("偏胖");
        } else {
            mBmiState.setText("肥胖");
        }
    }
}

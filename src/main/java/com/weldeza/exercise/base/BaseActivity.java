/*
 * Gives every screen the same start-up order and a shared loading dialog. onCreate sets the layout
 * from getLayoutId(), binds views with ButterKnife and then runs initData(), so subclasses can use
 * bound fields there. The dialog is made by the first showLoadingDialog call and reused after
 * that. setLoadingText and stopAnimation act on it only once it exists, and onDestroy closes it.
 */
package com.weldeza.exercise.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.weldeza.exercise.R;
import com.weldeza.exercise.dialog.DialogUtil;

/**
 * Base of the app's screens: sets getLayoutId() as content view, binds the ButterKnife fields and
 * click handlers, then calls initData(). Also owns one loading dialog per screen.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * This screen, for code that needs an Activity where "this" is an inner class.
     */
    protected Activity mActivity;

    /**
     * Null until the first showLoadingDialog; after that the same instance is shown and hidden
     * again.
     */
    private Dialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(getLayoutId());
        // Binding must follow setContentView, since ButterKnife looks up the views in the layout
        // just set.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Layout resource of the screen.
     */
    protected abstract int getLayoutId();

    /**
     * Runs once in onCreate, after the views are bound.
     */
    protected abstract void initData();

    /**
     * Shows the loading dialog with its default text.
     */
    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    /**
     * Shows the loading dialog with the given text (null keeps the layout's default text), creating
     * it on first use.
     */
    public void showLoadingDialog(String msg) {
        if (mLoadingDialog == null) {
            // A newly made dialog is taken as returned; only a reused, hidden one is shown again
            // here.
            mLoadingDialog = DialogUtil.showLoadingDialog(this);
        } else if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        // The spinner is made visible on every call because stopAnimation sets it to GONE before
        // dismissing.
        mLoadingDialog.findViewById(R.id.loading_progress).setVisibility(View.VISIBLE);
        if (msg != null) {
            setLoadingText(msg);
        }
    }

    /**
     * Replaces the loading dialog's text.
     */
    public void setLoadingText(String msg) {
        // Before the first showLoadingDialog this does nothing.
        if (mLoadingDialog != null) {
            ((TextView) mLoadingDialog.findViewById(R.id.loading_text)).setText(msg);
        }
    }

    /**
     * Stops the spinner and closes the loading dialog.
     */
    public void stopAnimation() {
        if (mLoadingDialog != null) {
            mLoadingDialog.findViewById(R.id.loading_progress).setVisibility(View.GONE);
        }
        dismissLoadingDialog();
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // and 28.0 truncates to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog that is still showing before the screen is torn down.
        dismissLoadingDialog();
        super.onDestroy();
    }
}

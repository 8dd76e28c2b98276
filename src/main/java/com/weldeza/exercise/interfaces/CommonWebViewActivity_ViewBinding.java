/*
 * Connects CommonWebViewActivity's view fields and back-button handler to the inflated layout, and
 * undoes both on unbind. The one-argument constructor searches the window's decor view, and a
 * missing or wrongly typed view fails with the quoted field or method name.
 */
package com.weldeza.exercise.interfaces;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.exercise.R;

public class CommonWebViewActivity_ViewBinding implements Unbinder {
    private CommonWebViewActivity target;
    private View viewBack;

    public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.content_wb, "field 'mWebView'", WebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
        target.mRetryTv = Utils.findRequiredViewAsType(source, R.id.retry_tv, "field 'mRetryTv'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);


        View viewBack =Utils.findRequiredView(source,R.id.title_layout_back,"method 'OnClick'");
        this.viewBack=viewBack;
        // The debounced listener drops a tap arriving before its reset, so a quick double tap on
        // back calls OnClick once.
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });

    }

    @Override
    public void unbind() {
        CommonWebViewActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mWebView = null;
        target.mProgressBar = null;
        target.mRetryTv = null;
        target.mTitle = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack=null;
    }
}

/*
 * Base WebChromeClient holding the activity of the web screen.
 */
package com.weldeza.exercise.utils;

import android.app.Activity;
import android.webkit.WebChromeClient;

/**
 * WebChromeClient of the app's web screen, bound to its activity. Callers override the callbacks
 * they need (e.g. onProgressChanged).
 */
public class PicWebChromeClient extends WebChromeClient {

    /**
     * Protected so subclasses can reach the activity from their callbacks.
     */
    protected Activity mActivity;

    public PicWebChromeClient(Activity activity) {
        this.mActivity = activity;
    }
}

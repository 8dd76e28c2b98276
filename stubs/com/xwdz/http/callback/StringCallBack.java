// Stand-in for StringCallBack of the QuietOkHttp library (not served): the callback of
// QuietOkHttp.postFile(...).execute(...), called on the Android main thread.
package com.xwdz.http.callback;

import okhttp3.Call;

public abstract class StringCallBack {

    /** The call failed, or the server answered with a non-2xx status. */
    public abstract void onFailure(Call call, Exception e);

    /** The body of a 2xx answer, as a string. */
    protected abstract void onSuccess(Call call, String response);

    /** Called by QuietOkHttp (another package) to reach the protected onSuccess. */
    public final void dispatchSuccess(Call call, String response) {
        onSuccess(call, response);
    }
}

// Plain stand-in for the QQ share service (Tencent QQ Connect SDK, not served): the result listener
// of a share.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}

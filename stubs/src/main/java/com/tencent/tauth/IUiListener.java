/* Stand-in for IUiListener (QQ Connect SDK, com.tencent.tauth). */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}

/* Stand-in for UserInfo (QQ Connect SDK, com.tencent.connect): there is no QQ profile service.
 * With a valid session it answers an empty profile (no nickname or picture is known); without
 * one it reports an error. */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (listener == null) return;
        if (token == null || !token.isSessionValid()) {
            listener.onError(new UiError(100030, "session not valid", "session not valid"));
        } else {
            listener.onComplete(new JSONObject());
        }
    }
}

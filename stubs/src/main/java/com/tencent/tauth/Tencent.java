/* Stand-in for Tencent (QQ Connect SDK, com.tencent.tauth): it never signs anyone in by itself.
 * login asks for the QQ app (action "com.tencent.tauth.LOGIN", request code 11101) and reports an
 * error when nothing handles it; onActivityResultData hands an OK result's "key_response" JSON to
 * the listener (a cancel to onCancel). The session is only what setAccessToken/setOpenId set. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    public static final int REQUEST_LOGIN = 11101;
    static final String KEY_RESPONSE = "key_response";
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        // The context and authorities are ignored, though the QQ SDK uses them; only the app id is
        // kept.
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public QQToken getQQToken() {
        return token;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        Intent intent = new Intent("com.tencent.tauth.LOGIN")
                .putExtra("app_id", token.getAppId()).putExtra("scope", scope);
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            if (listener != null) listener.onError(new UiError(-6, "QQ is not installed", "QQ is not installed"));
            return -1;
        }
        activity.startActivityForResult(intent, REQUEST_LOGIN);
        return 0;
    }

    public void logout(Context context) {
        token.setAccessToken(null, "0");
        token.setOpenId(null);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN && requestCode != 10102) return false;
        if (listener == null) return true;
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
            return true;
        }
        String response = data != null ? data.getStringExtra(KEY_RESPONSE) : null;
        if (resultCode != Activity.RESULT_OK || response == null) {
            listener.onError(new UiError(-1, "no login response", "no login response"));
            return true;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "bad login response", e.getMessage()));
        }
        return true;
    }
}

/* Stand-in for DownloadBuilder (com.allenliu.versionchecklib v2): executeMission requests the
 * version URL with OkHttp, hands the body to the RequestVersionListener on the main thread and,
 * when it returns UIData, shows the Dialog that the CustomVersionDialogListener builds. A failed
 * request or a non-2xx answer goes to onRequestVersionFailure. No APK is downloaded. */
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadBuilder {
    private final RequestVersionBuilder request;
    private final RequestVersionListener listener;
    private CustomVersionDialogListener customVersionDialogListener;
    private boolean forceRedownload;

    DownloadBuilder(RequestVersionBuilder request, RequestVersionListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public DownloadBuilder setForceRedownload(boolean force) {
        // This is stored but never read here. The library uses it to download again even when the
        // APK is already present.
        forceRedownload = force;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        customVersionDialogListener = listener;
        return this;
    }

    public void executeMission(final Context context) {
        final AllenVersionChecker checker = AllenVersionChecker.getInstance();
        final Handler main = new Handler(Looper.getMainLooper());
        // The request is always a GET, whatever setRequestMethod chose. The library sends a form
        // or JSON body for its other methods.
        Call call = checker.call(new Request.Builder().url(request.requestUrl).get().build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!call.isCanceled() && listener != null) listener.onRequestVersionFailure(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                final int code = response.code();
                ResponseBody body = response.body();
                final String text = body != null ? body.string() : "";
                response.close();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (call.isCanceled() || listener == null) return;
                        if (code < 200 || code >= 300) {
                            listener.onRequestVersionFailure("HTTP " + code);
                            return;
                        }
                        UIData ui = listener.onRequestVersionSuccess(DownloadBuilder.this, text);
                        // With no custom dialog listener nothing is shown here, where the library
                        // falls back to its own update dialog.
                        if (ui != null && customVersionDialogListener != null) {
                            Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, ui);
                            if (dialog != null) checker.show(dialog);
                        }
                    }
                });
            }
        });
    }
}

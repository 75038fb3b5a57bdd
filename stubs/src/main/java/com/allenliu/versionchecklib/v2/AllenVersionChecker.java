/* Stand-in for AllenVersionChecker (com.allenliu.versionchecklib v2): starts version requests and
 * cancels the running ones (and closes the dialog they showed). */
package com.allenliu.versionchecklib.v2;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();
    private final OkHttpClient client = new OkHttpClient();
    private final List<Call> calls = new ArrayList<>();
    private Dialog dialog;

    private AllenVersionChecker() {
    }

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public RequestVersionBuilder requestVersion() {
        return new RequestVersionBuilder();
    }

    public synchronized Call call(Request request) {
        Call call = client.newCall(request);
        calls.add(call);
        return call;
    }

    public void show(Dialog versionDialog) {
        dialog = versionDialog;
        dialog.show();
    }

    public void cancelAllMission() {
        synchronized (this) {
            for (Call call : calls) call.cancel();
            calls.clear();
        }
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }

    /**
     * The context is ignored here; the library also uses it to stop its version service.
     */
    public void cancelAllMission(Context context) {
        cancelAllMission();
    }
}

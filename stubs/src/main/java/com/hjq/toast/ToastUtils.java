/* Stand-in for ToastUtils (com.hjq.toast Toaster): shows the text as an Android Toast on the main
 * thread, using the Application given to init. */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static Application application;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(int id) {
        show(application.getResources().getText(id));
    }

    public static void show(Object object) {
        show(object != null ? String.valueOf(object) : "null");
    }

    public static void show(final CharSequence text) {
        if (text == null || text.length() == 0) return;
        if (application == null) throw new IllegalStateException("ToastUtils.init(Application) was not called");
        Runnable toast = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) toast.run();
        else new Handler(Looper.getMainLooper()).post(toast);
    }
}

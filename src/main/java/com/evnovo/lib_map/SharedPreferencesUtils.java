/*
 * Stores and reads boolean flags in one private preferences file that both methods share, and
 * writes each change synchronously.
 */
package com.evnovo.lib_map;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {

    /**
     * The tag.
     */
    public static final String TAG = "SharedPreferencesUtils";
    private static final String PROJECTION = "xm_wb_d";

    public static boolean getParem(
            Context context, String name, boolean defParam) {
        SharedPreferences preferences = context
                .getSharedPreferences(PROJECTION, Context.MODE_PRIVATE);
        // Returns defParam when the key is absent.
        return preferences.getBoolean(name, defParam);
    }

    public static void setParem(
            Context context, String paramName, boolean paramString) {
        SharedPreferences.Editor editPreLogin = context.getSharedPreferences(
                PROJECTION, Context.MODE_PRIVATE).edit();
        editPreLogin.putBoolean(paramName, paramString);
        commit(editPreLogin);
    }

    public static void commit(final SharedPreferences.Editor preEditor) {
        // commit writes synchronously on the calling thread, so setParem returns only after the
        // write attempt finishes.
        preEditor.commit();
    }
}

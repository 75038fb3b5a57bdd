/* Stand-in for UIData (com.allenliu.versionchecklib v2): the title, content and download URL of
 * an update, kept in a Bundle that callers may add to. */
package com.allenliu.versionchecklib.v2.builder;

import android.os.Bundle;

public class UIData {
    private static final String TITLE = "title";
    private static final String CONTENT = "content";
    private static final String DOWNLOAD_URL = "download_url";
    private final Bundle versionBundle = new Bundle();

    private UIData() {
    }

    public static UIData create() {
        return new UIData();
    }

    public UIData setTitle(String title) {
        versionBundle.putString(TITLE, title);
        return this;
    }

    public UIData setContent(String content) {
        versionBundle.putString(CONTENT, content);
        return this;
    }

    /**
     * Only content has a getter here; the library's UIData also reads back the title and the
     * download URL.
     */
    public String getContent() {
        return versionBundle.getString(CONTENT);
    }

    public UIData setDownloadUrl(String url) {
        versionBundle.putString(DOWNLOAD_URL, url);
        return this;
    }

    public Bundle getVersionBundle() {
        return versionBundle;
    }
}

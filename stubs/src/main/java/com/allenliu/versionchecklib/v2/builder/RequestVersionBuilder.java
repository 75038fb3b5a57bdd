/* Stand-in for RequestVersionBuilder (com.allenliu.versionchecklib v2): the URL and method of the
 * version request. */
package com.allenliu.versionchecklib.v2.builder;

import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

public class RequestVersionBuilder {
    HttpRequestMethod requestMethod = HttpRequestMethod.GET;
    String requestUrl;

    public RequestVersionBuilder setRequestMethod(HttpRequestMethod method) {
        requestMethod = method;
        return this;
    }

    public RequestVersionBuilder setRequestUrl(String url) {
        requestUrl = url;
        return this;
    }

    public DownloadBuilder request(RequestVersionListener listener) {
        return new DownloadBuilder(this, listener);
    }
}

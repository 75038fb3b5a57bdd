/* Stand-in for HttpRequestMethod (com.allenliu.versionchecklib CheckVersionLib). */
package com.allenliu.versionchecklib.core.http;

public enum HttpRequestMethod {
    /**
     * There is only GET here; the library also has POST and POSTJSON.
     */
    GET
}

/*
 * Holds the web addresses of agreement pages as compile-time constants; the service, store-opening
 * and coupon entries all point to the same page.
 */
package com.evnovo.lib_basic

class WebUrl {
    companion object{
        /**用户服务协议*/
        const val SERVICE_XIEYI = "https://www.service.example/htmlfile/userServiceXieyi.html"
        /**用户隐私政策*/
        const val YINSI_XIEYI = "https://www.service.example/htmlfile/yinsi.html"

        const val OPEN_STORE_XIEYI = "https://www.service.example/htmlfile/userServiceXieyi.html"

        const val COUPON_ADD_XIEYI = "https://www.service.example/htmlfile/userServiceXieyi.html"
    }
}

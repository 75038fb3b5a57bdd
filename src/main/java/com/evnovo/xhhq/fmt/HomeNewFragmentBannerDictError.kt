/*
 * Error callback for the dictionary request that ignores the exception and shows nothing.
 */
package com.evnovo.xhhq.fmt

import com.evnovo.lib_basic.net.AppException

object HomeNewFragmentBannerDictError : (AppException) -> Unit {
    override fun invoke(it: AppException) {
    }
}

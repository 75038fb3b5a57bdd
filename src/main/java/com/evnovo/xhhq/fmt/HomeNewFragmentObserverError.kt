/*
 * Error callback for an observed request that ignores the exception entirely.
 */
package com.evnovo.xhhq.fmt

import com.evnovo.lib_basic.net.AppException

object HomeNewFragmentObserverError : (AppException) -> Unit {
    override fun invoke(it: AppException) {

    }
}

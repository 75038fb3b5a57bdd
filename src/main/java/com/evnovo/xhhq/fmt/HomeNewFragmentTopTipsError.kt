/*
 * Shows the error message of a failed top tips request as a toast.
 */
package com.evnovo.xhhq.fmt

import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.net.AppException

object HomeNewFragmentTopTipsError : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ToastUtils.show(it.errorMsg)
    }
}

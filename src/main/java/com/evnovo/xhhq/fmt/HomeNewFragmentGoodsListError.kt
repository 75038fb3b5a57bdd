/*
 * Shows the error message of a failed goods-list request as a toast.
 */
package com.evnovo.xhhq.fmt

import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.net.AppException

object HomeNewFragmentGoodsListError : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ToastUtils.show(it.errorMsg)
    }
}

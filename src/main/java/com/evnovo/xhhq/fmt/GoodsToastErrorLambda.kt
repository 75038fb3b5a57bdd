/*
 * Stateless error callback that only shows the failure's message as a toast.
 */
package com.evnovo.xhhq.fmt

import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.net.AppException

object GoodsToastErrorLambda : (AppException) -> Unit {
    override fun invoke(errorListData: AppException) {
        ToastUtils.show(errorListData.errorMsg)
    }
}

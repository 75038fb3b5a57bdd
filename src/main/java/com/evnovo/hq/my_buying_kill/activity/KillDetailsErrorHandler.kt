/*
 * Turns an AppException into a toast showing its errorMsg, with no other handling here.
 */
package com.evnovo.hq.my_buying_kill.activity

import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.net.AppException

internal object KillDetailsErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ToastUtils.show(it.errorMsg)
    }
}

package com.evnovo.hq.my_buying_kill.activity

import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.net.AppException

/**
 * Shows the exception's errorMsg as a toast and does nothing else.
 */
internal object KillDetailsErrorHandler : (AppException) -> Unit {
  override fun invoke(it: AppException) {
    ToastUtils.show(it.errorMsg)
  }
}

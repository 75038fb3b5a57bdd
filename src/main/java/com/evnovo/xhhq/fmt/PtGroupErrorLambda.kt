/*
 * Error callback that ignores the failure, with no message and no view change.
 */
package com.evnovo.xhhq.fmt

import com.evnovo.lib_basic.net.AppException

object PtGroupErrorLambda : (AppException) -> Unit {
    override fun invoke(errorListData: AppException) {
    }
}

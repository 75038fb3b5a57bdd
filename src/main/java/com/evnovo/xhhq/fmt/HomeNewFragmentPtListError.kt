/*
 * Error callback for the pt goods request that ignores the exception and leaves the section as it
 * was.
 */
package com.evnovo.xhhq.fmt

import com.evnovo.lib_basic.net.AppException

/*****
 *  拼团商品数据异常
 *
 */
object HomeNewFragmentPtListError : (AppException) -> Unit {
    override fun invoke(it: AppException) {
    }
}

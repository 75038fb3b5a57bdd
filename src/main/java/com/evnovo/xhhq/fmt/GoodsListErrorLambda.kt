/*
 * Error callback for the goods list load that passes the error message and the goods adapter to
 * the fragment's list-error handling.
 */
package com.evnovo.xhhq.fmt

import com.evnovo.lib_basic.net.AppException

class GoodsListErrorLambda(private val homeFragment: HomeAgainNewFragment) :
    (AppException) -> Unit {
    override fun invoke(errorListData: AppException) {
        with(homeFragment) {
            setListError(errorListData.errorMsg, homeGoodsAdapter)
        }
    }

}

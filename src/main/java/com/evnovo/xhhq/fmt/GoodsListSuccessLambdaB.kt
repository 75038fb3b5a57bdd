/*
 * Behaves exactly like GoodsListSuccessLambda: it passes the refresh layout, the loaded items and
 * the goods adapter to setListSuccess; requireView throws if the fragment has no view.
 */
package com.evnovo.xhhq.fmt

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.m_stock.data.FoodTypeTtem
import com.evnovo.xhhq.R

class GoodsListSuccessLambdaB(private val homeFragment: HomeAgainNewFragment) :
    (MutableList<FoodTypeTtem>) -> Unit {
    override fun invoke(listSuccess: MutableList<FoodTypeTtem>) {
        with(homeFragment) {
            setListSuccess(
                requireView().findViewById<SmartRefreshLayout>(R.id.home_again_new_fmt_ll_1_srl),
                listSuccess,
                homeGoodsAdapter
            )
        }
    }
}

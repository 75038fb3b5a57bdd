/*
 * Success callback for the goods list load that looks up the fragment's refresh layout and passes
 * it, the loaded items and the goods adapter to the fragment's list-success handling.
 */
package com.evnovo.xhhq.fmt

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.m_stock.data.FoodTypeTtem
import com.evnovo.xhhq.R

class GoodsListSuccessLambda(private val homeFragment: HomeAgainNewFragment) :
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

/*
 * Passes a goods-type list result to the fragment's setListSuccess, together with the home refresh
 * layout and goods adapter, which decide how the list is shown.
 */
package com.evnovo.xhhq.fmt

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.m_stock.data.FoodTypeTtem
import com.evnovo.xhhq.R

class HomeNewFragmentGoodsList(private val fragment: HomeNewFragment) : (List<FoodTypeTtem>) -> Unit {
    override fun invoke(it: List<FoodTypeTtem>) {
        fragment.setListSuccess(
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.home_new_smartRefreshLayout),
            it,
            fragment.homeGoodsAdapter
        )

    }
}

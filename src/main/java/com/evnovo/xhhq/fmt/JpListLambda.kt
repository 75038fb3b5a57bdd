/*
 * Success callback that passes the loaded boutique store list straight to homeJpAdapter.setList,
 * with no filtering or empty-list handling.
 */
package com.evnovo.xhhq.fmt

import com.evnovo.hq.m_stock.data.BoutiqueStoreListData

class JpListLambda(private val homeFragment: HomeAgainNewFragment) : (MutableList<BoutiqueStoreListData>) -> Unit {
    override fun invoke(listSuccess: MutableList<BoutiqueStoreListData>) {
        with(homeFragment) {
            homeJpAdapter.setList(listSuccess)
        }
    }
}

/*
 * Start the sec-kill and bulk-buy list loads through the view model, each with argument 0.
 */
package com.evnovo.xhhq.fmt

internal fun HomeNewFragment.loadSecKillList() {
    mViewModel.getSecKillListInfo(0)
}

internal fun HomeNewFragment.loadBulkBuyList() {
    mViewModel.getBulkBuyListInfo(0)
}

/*
 * Shorthand that asks the view model for bulk-buy info, always passing 0.
 */
package com.evnovo.xhhq.fmt

fun HomeAgainNewFragment.loadBulkBuyList() = mViewModel.getBulkBuyListInfo(0)

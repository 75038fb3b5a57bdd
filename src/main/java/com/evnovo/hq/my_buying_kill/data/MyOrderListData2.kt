/*
 * Bundles a list of order records with two separately supplied order counts.
 */
package com.evnovo.hq.my_buying_kill.data

data class MyOrderListData2(
        val orderList:List<MyOrderListData>,
        val unpaidOrderNums:Int,
        val unusedOrderNums:Int)

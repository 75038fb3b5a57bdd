/*
 * Read-only order record except isTrue and isCheckBox, which stay mutable; its two second counts
 * are Long, while the other numbers are Int or Double.
 */
package com.evnovo.hq.my_buying_kill.data

data class MyOrderListData(
        val grouponAccUrl : String,
        val grouponName:String,
        val num : Int,
        val orderDate:String,
        val orderId:Int,
        val orderStatus:Int,
        val orderType:Int,
        val payAmount:Double,
        val storeId:String,
        val storeName:String,
        val laveSecond:Long,
        val overageSecond:Long,
        var isTrue: Boolean,
        var isCheckBox: Boolean)

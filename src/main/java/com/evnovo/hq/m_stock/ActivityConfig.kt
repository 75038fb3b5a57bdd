/*
 * Opens the product details, shop and order submit screens through Context extensions with
 * plain-function twins, and turns a payment-way code into its label.
 */
package com.evnovo.hq.m_stock

import android.content.Context
import android.content.Intent

import com.evnovo.hq.m_stock.activity.OrderSubmitActivity
import com.evnovo.hq.m_stock.activity.ProductDetailsActivity
import com.evnovo.hq.m_stock.activity.ShopActivity

fun Context.toProductDetailsActivity(storeGoodsId: Int) {
    startActivity(
        Intent(
            this,
            ProductDetailsActivity::class.java
        ).putExtra("storeGoodsId", storeGoodsId)
    )
}

@JvmName("toProductDetailsActivityOf") fun toProductDetailsActivity(context: Context, storeGoodsId: Int) = context.toProductDetailsActivity(storeGoodsId)

fun Context.toShopActivity(storeId: Int) {
    startActivity(
        Intent(this, ShopActivity::class.java)
            .putExtra("storeId", storeId)
    )
}

@JvmName("toShopActivityOf") fun toShopActivity(context: Context, storeId: Int) = context.toShopActivity(storeId)

fun Context.toOrderSubmitActivity(
    type: Int,
    amount: Int? = null,
    storeGoodsId: Int? = null,
    storeOrderJson: String? = null
) {
    // All four extras are always put, including the ones left null.
    startActivity(
        Intent(this, OrderSubmitActivity::class.java)
            .putExtra("type", type)
            .putExtra("amount", amount)
            .putExtra("storeGoodsId", storeGoodsId)
            .putExtra("storeOrderJson", storeOrderJson)
    )
}

/**
 * Codes 0 and 1 map to balance and Alipay payment; every other code, negatives included, falls
 * back to WeChat payment.
 */
fun getpayWay(way:Int):String{
    return when(way){
        0 -> "余额支付"
        1 -> "支付宝支付"
        else -> "微信支付"
    }
}

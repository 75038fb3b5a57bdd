/*
 * Immutable record of an order payment's id, pay type and URL.
 */
package com.evnovo.lib_net.data

data class AliPay(
    val orderPayId: Int,
    val payType: Int,
    val payUrl: String
)

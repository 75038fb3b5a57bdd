/*
 * Holds payment fields; only tn, bestPayResp and payCode accept null.
 */
package com.evnovo.lib_net.data

data class PayData(
    val aliPay: AliPay,
    val wxPay: WxPay,
    val tn: String?,
    val bestPayResp: String?,
    val payCode: String?,
    val ofpCode: String
)

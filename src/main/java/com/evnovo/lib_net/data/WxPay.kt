/*
 * Seven payment parameters, all non-null strings, with timestamp also kept as a string.
 */
package com.evnovo.lib_net.data

data class WxPay(
    val appid: String,
    val noncestr: String,
    val partnerid: String,
    val paySign: String,
    val prepayid: String,
    val timestamp: String,
    val wxPackage: String
)

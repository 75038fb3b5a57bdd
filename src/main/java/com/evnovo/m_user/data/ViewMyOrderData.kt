/*
 * Mutable row data: an image Int, a text label and a number, all reassignable.
 */
package com.evnovo.m_user.data

data class ViewMyOrderData(
    var image: Int,
    var text: String,
    var number: Int
)

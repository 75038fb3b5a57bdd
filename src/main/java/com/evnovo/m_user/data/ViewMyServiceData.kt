/*
 * Mutable row data with an image Int, left and right text, and a message flag.
 */
package com.evnovo.m_user.data

data class ViewMyServiceData(
    var image: Int,
    var textLeft: String,
    var textRight: String,
    var haveMessage: Boolean
)

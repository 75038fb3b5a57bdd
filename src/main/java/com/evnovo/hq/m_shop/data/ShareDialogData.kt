/*
 * Pairs a name with a string, and both stay mutable after construction.
 */
package com.evnovo.hq.m_shop.data

data class ShareDialogData(
    var name: String,
   var string: String
)

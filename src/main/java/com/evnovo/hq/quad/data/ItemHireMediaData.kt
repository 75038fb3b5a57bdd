/*
 * Holds one media-hire order summary as an immutable data class; being Serializable, it can be
 * passed as an Intent or Bundle extra.
 */
package com.evnovo.hq.quad.data

import java.io.Serializable

data class ItemHireMediaData(
    val adPictureId: Int,
    val detectStatus: Int,
    val actualAmount: Double,
    val closeShotImg: String,
    val mediaCount: Int,
    val mediaType: Int,
    val orderId: Int,
    val orderNo: String,
    val orderStatus: Int,
    val rentMonth: String
) : Serializable {
}

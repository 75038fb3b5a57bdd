/*
 * Serializable order submission with immutable constructor fields plus one mutable amount.
 */
package com.evnovo.hq.quad.data

import java.io.Serializable

data class MediaOrderSubmitData(
    val closeShotImg: String,
    val mediaCount: Int,
    val mediaType: Int,
    val orderNo: String,
    val orderPayId: Int,
    val rentMonth: Int
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var actualAmount: Double = 0.0
}

/*
 * Pairs a brush-wall order detail with a truck order detail, both non-null.
 */
package com.evnovo.hq.quad.data

data class MediaDetailsData(
    val brushwallMediaOrderDetail: BrushwallMediaOrderDetail,
    val truckOrderMediaDetail: TruckOrderMediaDetail
)

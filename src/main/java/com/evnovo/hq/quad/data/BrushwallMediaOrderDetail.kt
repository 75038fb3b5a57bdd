/*
 * Holds one brush-wall media order's details as an immutable data class that extends
 * BaseObservable for data binding; coordinates and road distance are strings, while size and price
 * are numbers.
 */
package com.evnovo.hq.quad.data

import androidx.databinding.BaseObservable

data class BrushwallMediaOrderDetail(
        val acreage: Int,
        val address: String,
        val approvalReason: String,
        val closeShotImg: String,
        val latitude: String,
        val longitude: String,
        val mainRoadDistance: String,
        val mediaLength: Double,
        val mediaType: Int,
        val mediaWidth: Double,
        val scenes: String,
        val status: Int,
        val unitPrice: Double,
        val videoUrl: String,
        val vistImg: String
) : BaseObservable()

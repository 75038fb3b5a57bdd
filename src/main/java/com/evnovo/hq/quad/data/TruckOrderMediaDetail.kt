package com.evnovo.hq.quad.data

/**
 *（卡车、货运）订单媒介详情
 */
data class TruckOrderMediaDetail(

        val approvalReason: String,
        val closeShotImg: String,
        val frequency: Int,
        val latitudeEnd: String,
        val latitudeStart: String,
        val longitudeEnd: String,
        val longitudeStart: String,
        val mediaType: Int,
        val routeEnd: String,
        val routeStart: String,
        val status: Int,
        val truckCount: Int,
        val truckHeight: Int,
        val truckLength: Int,
        val truckWidth: Int,
        val unitPrice: Double,
        val videoUrl: String,
        val vistImg: String
)

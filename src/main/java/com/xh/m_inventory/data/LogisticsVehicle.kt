package com.xh.m_inventory.data

/**
 * transportPrice is a Double, so amounts carry binary floating-point rounding error.
 */
data class LogisticsVehicle(
    val carNumber: String,//车牌号
    val deliveryDays: Int,//到货天数
    val driverName: String,//车主名称
    val quotationId: Int,
    val mobile: String,//车主电话
    val score: Int,//评分
    val status: Int,//状态
    val transportPrice: Double,//运输价格
    val vehicleBack: String,
    val vehicleFront: String
)

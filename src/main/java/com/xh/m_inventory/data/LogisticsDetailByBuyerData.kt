/*
 * Detail of one order for the buyer, combining goods, supplier, price, address and status fields
 * with one LogisticsVehicle plus a list of them; longitude and latitude are strings.
 */
package com.xh.m_inventory.data

data class LogisticsDetailByBuyerData(
    val addTime: String,
    val driverStatus: Int,
    val goodsMainUrl: String,
    val goodsName: String,
    val supplierName: String,
    val goodsNums: Int,
    val goodsPrice: Double,
    val logisticsVehicle: LogisticsVehicle,
    val logisticsVehicleList: List<LogisticsVehicle>,
    val orderAmount: String,
    val orderId: Int,
    val orderNo: String,
    val longitude: String,
    val latitude: String,
    val address: String,
    val warehouseCityName: String,
    val orderStatus: Int
)

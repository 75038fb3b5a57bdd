package com.xh.m_inventory.data

/*主页商品信息实体类*/
data class HomePageGoodsData(
    val areaName: String,
    val bailStatus: Int,
    val goodsId: Int,
    val goodsInventory: Int,
    val goodsMainUrl: String,
    val goodsName: String,
    val expiryDate: String,
    val goodsPrice: Double,
    val oneAreaName: String,
    val specs: String,
    val twoAreaName: String,
    val unit: String
)

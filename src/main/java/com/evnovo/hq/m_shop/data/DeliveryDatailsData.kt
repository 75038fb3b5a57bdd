package com.evnovo.hq.m_shop.data

/**
 * 收货详情实体类
 */
data class DeliveryDatailsData(
    val address: String,//收货地址
    val className: String,//规格
    val deliverGoodsRespList: List<DeliverGoodsResp>,//详情数据
    val deliverInventory: Int,//发货数量
    val signInventory: Int,//签收数量
    val goodsId: Int,
    val goodsMainId: Int,
    val goodsMainUrl: String,
    val goodsName: String,
    val id: Int,
    val productionDate: String,
    val shelfLife: String,
    val supplierName: String,
    val vipPrice: Double
)

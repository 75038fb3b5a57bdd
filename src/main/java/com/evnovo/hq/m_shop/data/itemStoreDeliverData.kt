package com.evnovo.hq.m_shop.data

/**
 * Equality compares all thirteen fields, so two entries sharing the same id can still differ.
 */
data class itemStoreDeliverData(
    val addTime: String,//添加时间
    val address: String,//地址
    val deliverInventory: Int,//期望交付库存
    val goodsId: Int,//期望交付型号id
    val goodsMainId: Int,//商品信息id
    val goodsMainUrl: String,//商品图片
    val goodsName: String,//商品名称
    val saleNums: Int,//月销量
    val id: Int,//列表请求id
    val productionDate: String,//生产日期
    val shelfLife: String,//保质期
    val supplierName: String,//供应商名称
    val vipPrice: Int//会员价
)

package com.evnovo.hq.m_shop.data

/**
 * item商品实体类
 */
data class ItemGoodsData(
    val addTime: String,//添加时间
    val goodsInventory: Int,//商品库存
    val goodsMainId: Int,//图片id
    val goodsMainUrl: String,//主图
    val goodsName: String,//商品名称
    val goodsStatus: Int,//商品状态
    val saleNums: Int,//销量
    val storeGoodsId: Int,
    val vipPrice: Double,
    val amount: Int
)

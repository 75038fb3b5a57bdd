package com.evnovo.hq.m_shop.data

//首页框架数据
data class StoreSaleData(
    val doorHeadUrl: String,//门头图片
    val monthOrderAmount: Int,//月订单金额
    val monthOrderNums: Int,//月订单数量
    val storeName: String,//门店名称
    val weekOrderAmount: Int,//周订单金额
    val weekOrderNums: Int,//周订单数量
    val storeStatus: Int,//门店状态
)

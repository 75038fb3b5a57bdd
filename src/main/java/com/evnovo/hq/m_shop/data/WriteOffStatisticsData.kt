package com.evnovo.hq.m_shop.data

//核销订单数据模型
data class WriteOffStatisticsData(
    val addTime: Int,//日期
    val bookingCount: Float,//预约金额
    val couponCount: Float,//优惠券金额
    val grouponCount: Float,//拼团金额
    val killCount: Float //秒杀金额
)

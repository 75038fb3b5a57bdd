package com.evnovo.hq.quad.data

/**
 * Status and type codes are plain Ints, so values outside the listed codes are accepted without
 * any check.
 */
data class ItemMonitorData(
    val orderNo: String,//订单id,
    val adPictureId: Int,//电子作业单id
    val address: String,//媒体地址
    val closeShotImg: String,//电子作业单图片
    val detectStatus: Int,//探测状态 1已探测 0未探测 2退档
    val detectType: Int,//探测类型 0初次探测 1登刊探测
    val endDate: String,//服务结束
    val mediaType: Int,// 媒体类型
    val startDate: String,//服务日期
    val userName: String,//工单名字
    val welfarePrice: Double//工单金额
)

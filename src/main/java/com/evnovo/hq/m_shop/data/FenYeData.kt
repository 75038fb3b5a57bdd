package com.evnovo.hq.m_shop.data

/**
 * 分页属性实体类
 */
data class FenYeData(
    var month: String,//月份
    var skip: Int,//当前页
    var pageSize: Int//每页数据数量
)

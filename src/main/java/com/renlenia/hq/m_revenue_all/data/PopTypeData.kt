package com.renlenia.hq.m_revenue_all.data

/**
 * Only isBoolean is var, so the selected state changes in place.
 */
data class PopTypeData(
    val name: String,//显示文本
    var isBoolean: Boolean,//是否被选择
    val intType: Int//类型值
)

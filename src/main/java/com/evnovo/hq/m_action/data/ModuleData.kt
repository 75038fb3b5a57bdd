package com.evnovo.hq.m_action.data

/**
 * Equality covers every field, so two entries sharing a moduleDataId but differing elsewhere are
 * not equal.
 */
data class ModuleData(
    val moduleDataId: Int, //模块数据Id
    val photoUrl: String, //图片
    val price: Double, //价格
    val title: String, //标题
    val originalUrl: String //点击跳转的URL
)

package com.xh.m_inventory.data

/*左侧分类数据类*/
data class InventoryLeftData(
    val string: String /*显示内容*/
)

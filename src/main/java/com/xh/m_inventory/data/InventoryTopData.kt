package com.xh.m_inventory.data

/*顶部数据类*/
data class InventoryTopData(
    val string: String, /*显示内容*/
    var isBoolean: Boolean /*选中状态*/
)

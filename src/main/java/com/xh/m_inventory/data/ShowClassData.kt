package com.xh.m_inventory.data

/**
 * Data class, so equality and copy() cover all four fields, including level.
 */
data class ShowClassData(val className: String /* 类型名称*/,
                         val iconAccUrl: String /* 类型图标 */,
                         val id: Int /* 类型id */,
                         val level: Int /* 1 1级分类 2 2级分类 */)

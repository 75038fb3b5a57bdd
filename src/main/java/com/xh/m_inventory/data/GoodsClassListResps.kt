/*
 * Holds an id and a name for each of the oneArea, twoArea and threeArea levels.
 */
package com.xh.m_inventory.data

data class GoodsClassListResps(
    val oneAreaId: Int,
    val oneAreaName: String,
    val threeAreaId: Int,
    val threeAreaName: String,
    val twoAreaId: Int,
    val twoAreaName: String
)

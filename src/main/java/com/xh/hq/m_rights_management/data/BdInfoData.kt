/*
 * Immutable person details, with region at province, city and area levels, each level an id and a
 * name.
 */
package com.xh.hq.m_rights_management.data

data class BdInfoData(
    val areaId: Int,
    val areaName: String,
    val cityAreaId: Int,
    val cityAreaName: String,
    val id: Int,
    val jobNumber: String,
    val mobile: String,
    val provinceAreaId: Int,
    val provinceAreaName: String,
    val trueName: String
)

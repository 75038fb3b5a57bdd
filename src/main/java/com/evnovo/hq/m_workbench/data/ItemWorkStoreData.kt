/*
 * Groups the Store entries of one area under its areaName.
 */
package com.evnovo.hq.m_workbench.data

data class ItemWorkStoreData(
    val areaName: String,
    val storeList: List<Store>
)

/*
 * Pairs a list of StorePictureClassResp with a list of StoreTwoClassResp entries.
 */
package com.evnovo.hq.m_stock.bean

data class StoreChildrenClassResps(
    val storePictureClassResps: List<StorePictureClassResp>,
    val storeTwoClassResps: List<StoreTwoClassResp>
)

/*
 * Implements SectionEntity, whose isHeader flag section adapters read to tell header items apart;
 * calssData defaults to null.
 */
package com.evnovo.hq.m_stock.bean

import com.chad.library.adapter.base.entity.SectionEntity

data class ItemClassData(
    override val isHeader: Boolean,
    val month: String,
    val url: String,
    val id: Int,
    val calssData: StoreParentClassResp? = null,
) : SectionEntity

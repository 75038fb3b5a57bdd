/*
 * Models each sectioned-list row as either a month header or a coupon entry.
 */
package com.evnovo.hq.m_action.data

import com.chad.library.adapter.base.entity.SectionEntity

/**
 * couponData defaults to null when omitted.
 */
data class ItemShopCouponBean(
    override val isHeader: Boolean,
    val month: String,
    val couponData: ItemCouponData? = null
) : SectionEntity

package com.evnovo.hq.m_stock.bean

import com.evnovo.hq.m_stock.data.ItemCoupon

/**
 * The coupons that OrderSubmitActivity sends to CouponSelectActivity.
 */
typealias CouponResp = ItemCoupon

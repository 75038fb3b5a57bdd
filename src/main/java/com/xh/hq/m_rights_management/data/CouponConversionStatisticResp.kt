/*
 * Immutable pair of Float values: addTime and a conversion figure.
 */
package com.xh.hq.m_rights_management.data

data class CouponConversionStatisticResp(
    val addTime: Float,
    val conversion: Float
)

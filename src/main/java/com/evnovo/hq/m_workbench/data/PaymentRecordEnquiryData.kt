/*
 * Holds one payment record with its area, mobile, payNums count and payTime.
 */
package com.evnovo.hq.m_workbench.data

data class PaymentRecordEnquiryData(
    val areaName: String,
    val mobile: String,
    val oppenId: String,
    val payNums: Int,
    val payTime: String
)

/*
 * Holds the full detail of one ring order, including three per-user lists, each with its own
 * element type, next to an integer operatorsType.
 */
package com.evnovo.xhhq.m_ringtone.data

/**
 * actualAmount is a Float here but an Int in OrderListItem, so moving values between the two needs
 * a conversion.
 */
data class RingOrderDetailData(
    val actualAmount: Float,
    val agentMobile: String,
    val clientName: String,
    val colorRingName: String,
    val expiryDate: String,
    val mobile: String,
    val moveColorRingDetailUserRespList: List<MoveColorRingDetailUserResp>,
    val operatorsType: Int,
    val orderId: Int,
    val orderNo: String,
    val ringCycle: Int,
    val superiorMobile: String,
    val telecomColorRingDetailUserRespList: List<TelecomColorRingDetailUserResp>,
    val unicomColorRingDetailUserRespList: List<UnicomColorRingDetailUserResp>,
    val videoUrl: String,
    val status: Int
)

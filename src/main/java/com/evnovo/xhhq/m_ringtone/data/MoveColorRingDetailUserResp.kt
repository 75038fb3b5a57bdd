/*
 * Describes one user entry in a ring order detail, with a mutable status and a mutable boolean
 * flag.
 */
package com.evnovo.xhhq.m_ringtone.data

data class MoveColorRingDetailUserResp(
    val clientName: String,
    val mobile: String,
    val ringDetailId: Int,
    var status: Int,
    var isTrue: Boolean,

    ) {
    @JvmName("isTrueFn") fun isTrue() = isTrue
    @JvmName("setTrueFn") fun setTrue(b: Boolean) { isTrue = b }
}

/*
 * One unicom ringtone subscriber row, in which only status and isTrue can change after
 * construction.
 */
package com.evnovo.xhhq.m_ringtone.data

data class UnicomColorRingDetailUserResp(
    val clientName: String,
    val mobile: String,
    val ringDetailId: Int,

    /** 状态 正常1 停机2 拆机3 不通 */
    var status: Int,
    var isTrue: Boolean
) {
    /**
     * JvmName keeps these off the property's own isTrue/setTrue JVM signatures.
     */
    @JvmName("isTrueFn") fun isTrue() = isTrue
    @JvmName("setTrueFn") fun setTrue(b: Boolean) { isTrue = b }
}

/*
 * Holds one ringtone order as a mutable, Java-serializable object, and every field starts empty or
 * zero until callers assign it.
 */
package com.evnovo.xhhq.m_ringtone.data

import java.io.Serializable

class RingToneData : Serializable {
    var agentMobile: String = ""  // 出货人手机号（代理商）/账号
    var clientName: String = ""   // 客户姓名
    var colorRingName: String = ""   // 彩铃名称
    var mobile: String = ""  // 彩铃绑定的手机号
    /**
     * The default 0 matches none of the listed carriers, so an unassigned value differs from every
     * real one.
     */
    var operatorsType: Int = 0  // 1移动 2联通 3电信
    var ringCycle: Int = 0  // 彩铃有效期
    var videoUrl: String = ""   // 视频下载链接（有可能是没用的）
    var money: Float = 0f // 彩铃金额
    var superiorMobile: String = ""  // 上级账号
    var orderId:  Int = 0   // 订单Id
    var type: Int = 0  // 彩铃类型，详见@ColorRingType
    var canPayStatus : Int = 0  // 订单有没有付款标识

    /**
     * Prints every field except canPayStatus, so payment state never appears in this text.
     */
    override fun toString(): String {
        return "RingToneData(agentMobile='$agentMobile', clientName='$clientName', colorRingName='$colorRingName', mobile='$mobile', operatorsType=$operatorsType, ringCycle=$ringCycle, videoUrl='$videoUrl', money=$money, superiorMobile='$superiorMobile', orderId=$orderId, type=$type)"
    }
}

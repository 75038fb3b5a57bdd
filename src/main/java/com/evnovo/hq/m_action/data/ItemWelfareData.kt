package com.evnovo.hq.m_action.data

/**
 * downloadStatus is the only mutable field. Changing it also changes equals and hashCode, so don't
 * change it while an instance sits in a hash-based set or map key.
 */
data class ItemWelfareData(
    val activityAccUrl: String, //活动地址
    val activityDesc: String, //活动描述
    val activityId: Int,
    val activityName: String, //活动名称
    val amount: Double, //活动金额
    val androidDownloadUrl: String, //安卓下载地址
    val androidPackage: String, //安卓包名标识
    val appName: String, //APP名称
    val appUrl: String, //离线活动的URL
    val contactName: String, //活动联系人
    val contactNumber: String, //联系电话
    var downloadStatus: Int, //下载状态
    val endDate: String, //结束时间
    val iosDownloadUrl: String, //iOS下载地址
    val iosPackage: String, //iOS包名标识
    val startDate: String //开始时间
)

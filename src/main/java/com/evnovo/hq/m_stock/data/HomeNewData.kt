/*
 * Immutable record bundling app version, approval, role and Int status flags with a list of
 * IconSet entries and one CapsuleData.
 */
package com.evnovo.hq.m_stock.data

/**
 * Status and switch fields are plain Ints with no range checks.
 */
data class HomeNewData(
    val appVersion: String,
    val appVersionFlag: String,
    val applyStoreNums: Int,
    val approvalReason: String,
    val approvalStatus: Int,
    val cooperationType: Int,
    val iconSetList: List<IconSet>,
    val capsule: CapsuleData,
    val roleType: Int,
    val showMyAchievement: Int,
    val unreadMessageStatus: Int,
    val bindSuperiorStatus: Int,
    val setAreaStatus: Int,
    val incomeVoiceSwitch: Int,
    val voiceType: Int
    )

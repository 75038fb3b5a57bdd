/*
 * Record of strings and int fields, none of which can be reassigned, that embeds one CapsuleData
 * and a list of IconSet, so equals, hashCode and toString also compare or print those nested data
 * classes field by field.
 */
package com.evnovo.m_user.data

data class HomeNewDataMy(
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

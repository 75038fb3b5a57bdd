/*
 * Immutable holder for version, approval, role, icon-set and unread-message fields; approvalReason
 * is typed Any, so it accepts any value type.
 */
package com.evnovo.lib_net.data

data class IndexHomeData123(
    val appVersion: String,
    val appVersionFlag: String,
    val applyStoreNums: Int,
    val approvalReason: Any,
    val approvalStatus: Int,
    val bindSuperiorStatus: Int,
    val cooperationType: Int,
    val iconSetList: List<IconSet>,
    val roleType: Int,
    val roleTypes: String,
    val showMyAchievement: Int,
    val showThirdParty: String,
    val unreadMessageStatus: Int,
    val userCount: String
)

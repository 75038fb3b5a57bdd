package com.xh.hq.m_rights_management.vm

import com.xh.hq.m_rights_management.data.BdUserListData
import com.xh.hq.m_rights_management.net.apiPermissionsService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

/**
 * 权限管理--获取有运营权限的用户信息
 * @param beginDate String
 * @param endDate String
 * @param iden Int 筛选用户类型
 * @param juniorUserId String
 * @param mobile String 筛选用户手机号
 * @param skip Int
 * @param smallNumber Int?
 * @param bigNumber Int
 * @param twoUserId Int
 */
suspend fun getBdUserList(
    iden: Int,
    juniorUserId: String?,
    beginDate: String?,
    bigNumber: Int?,
    endDate: String?,
    mobile: String?,
    smallNumber: Int?,
    twoUserId: Int?,
    skip: Int
): BaseResult<BdUserListData> = apiPermissionsService.getBdUserList(
    token = ToolCache.user.token,
    iden = iden,
    juniorUserId = juniorUserId.run { if (isNullOrEmpty()) null else this },
    beginDate = beginDate.run { if (isNullOrEmpty()) null else this },
    bigNumber = bigNumber.run { if (this == 0) null else this },
    endDate = endDate.run { if (isNullOrEmpty()) null else this },
    mobile = mobile.run { if (isNullOrEmpty()) null else this },
    smallNumber = smallNumber.run { if (this == 0) null else this },
    twoUserId = twoUserId.run { if (this == 0) null else this },
    skip = skip
)

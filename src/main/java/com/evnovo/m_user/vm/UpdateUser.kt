/*
 * Sends a user profile update to apiUserService.updateUser, adding the token from ToolCache.user
 * and forwarding all fifteen nullable fields unchanged, with no checks or defaults applied here,
 * then returns the service's BaseResult<Boolean>.
 */
package com.evnovo.m_user.vm

import com.evnovo.hq.m_login.net.apiUserService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

internal suspend fun updateUser(
    nickName: String?,
    mobile: String?,
    imgUrl: String?,
    address: String?,
    areaId: Int?,
    idcard: String?,

    trueName: String?,
    idcardFront: String?,
    idcardBack: String?,
    idcardStartDate: String?,
    idcardEndDate: String?,

    payPassword: String?,
    sex: Int?,
    wxNumber: String?,
    alipayNumber: String?
)
        : BaseResult<Boolean> {
    // Arguments are positional, so their order must match updateUser's parameter list; the token
    // goes first although this function does not take it as a parameter.
    return apiUserService.updateUser(
        ToolCache.user.token,
        nickName,
        mobile,
        imgUrl,
        address,
        areaId,
        idcard,

        trueName,
        idcardFront,
        idcardBack,
        idcardStartDate,
        idcardEndDate,

        payPassword,
        sex,
        wxNumber,
        alipayNumber
    )
}

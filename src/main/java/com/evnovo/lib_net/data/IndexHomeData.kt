package com.evnovo.lib_net.data

/**
 * 核销系统使用情况	0 未知	1 自主	2 合作
 * 审核状态	0 未提交	1 审核通过	2 审核未通过	3 审核中
 *
 * 身份标识（多身份多个数字用逗号分隔）  0 未知	1 普通门店	2 团长	4 普通用户	6 普通员工
 * 身份类型 0 未知	1 普通门店	2 团点	4 普通用户	6 普通员工
 */
data class IndexHomeData(
    val applyStoreNums: Int,
    val userCount: String,
    val approvalReason: String,
    val approvalStatus: Int,
    val cooperationType: Int,
    val roleType: Int,
    val roleTypes: String,//身份标识（多身份多个数字用逗号分隔）  0 未知	1 普通门店	2 团长	4 普通用户	6 普通员工
    val showMyAchievement: Int,//门店开通核销状态  1 开通	0 未开通
    val unreadMessageStatus: Int,//消息提示：1 开启	0 关闭
    val bindSuperiorStatus: Int//绑定上级状态：1绑定上级	0 没有绑定上级
)

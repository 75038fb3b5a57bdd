/*
 * Describes one team member: three integer shop counts beside name, mobile, image and userId.
 */
package com.evnovo.m_makemoney.data

data class TeamMemberListData(
    val bindShopNums: Int,
    val creatShopNums: Int,
    val imgUrl: String,
    val mobile: String,
    val passShopNums: Int,
    val trueName: String,
    val userId: Int,
)

package com.evnovo.m_user.bean

/**
 * 角色信息
 */
data class Role(
    val id: Int,//角色id
    val roleCode: String,//角色编号
    val roleName: String //角色名称
)

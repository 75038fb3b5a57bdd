package com.evnovo.m_user.bean

/**
 * 绑定身份证信息 Bean
 */
data class BindIdCardResp(
    val trueName: String,//姓名
    val idCard: String//身份证号
)

/*
 * Two integer settings values, one for the income voice switch and one for the voice type.
 */
package com.evnovo.m_user.data

data class SystemSettingsParamData(
    val incomeVoiceSwitch: Int,
    val voiceType: Int
)

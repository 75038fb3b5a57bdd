/*
 * Record of five fields that cannot be reassigned, used as the elements of
 * HomeNewDataMy.iconSetList.
 */
package com.evnovo.m_user.data

data class IconSet(
    val iconName: String,
    val openStatus: Int,
    val type: Int,
    val useRange: String,
    val iconLog: String
)

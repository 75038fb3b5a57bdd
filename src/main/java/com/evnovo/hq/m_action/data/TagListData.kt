/*
 * Tag name and type, with isTag the only property that can be reassigned.
 */
package com.evnovo.hq.m_action.data

data class TagListData(
    val tagName: String,
    val type: Int,
    var isTag:Boolean
)

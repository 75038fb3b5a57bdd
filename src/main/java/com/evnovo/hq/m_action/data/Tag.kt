/*
 * Immutable value pairing a tag's name and integer id with its praise count.
 */
package com.evnovo.hq.m_action.data

data class Tag(
    val praiseCount: Int,
    val storeTagId: Int,
    val tagName: String
)

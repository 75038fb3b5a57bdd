/*
 * Pairs a tag name and id with a score held as a string.
 */
package com.evnovo.hq.m_action.data

data class EvaluateAttributes(
    val tagName: String,
    val score: String,
    val storeTagId: Int
)

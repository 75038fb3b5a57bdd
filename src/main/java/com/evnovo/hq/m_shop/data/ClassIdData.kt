/*
 * Immutable pairing of a class name with its integer class ID.
 */
package com.evnovo.hq.m_shop.data

data class ClassIdData(
    val className: String,
    val classId: Int
)

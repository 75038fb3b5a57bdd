/*
 * Pairs a name with an Int type code, which it exposes as itemType for the adapter library's
 * multi-type lists.
 */
package com.evnovo.hq.m_action.data

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MultiPiggy(
    val name: String,
    val type: Int
) : MultiItemEntity {
    override val itemType: Int
        get() = type
}

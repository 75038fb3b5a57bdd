/*
 * Represents one shop decoration module as a multi-type list item.
 */
package com.evnovo.xhhq.homelistmodule.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 店铺装修类
 *
 */
data class ShopDecorationData(
    /**
     * 布局类型，同时作为列表项类型
     */
    val type: Int,
    /**
     * 模块id
     */
    val moduleId: Int,
    val moduleName: String
) : MultiItemEntity {
    /**
     * Returns type, so modules with equal layout types share one item view type.
     */
    override val itemType: Int
        get() = type
}

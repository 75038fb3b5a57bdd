/*
 * Pairs an image URL with its position, and equality compares both fields.
 */
package com.evnovo.xhhq.homelistmodule.bean

data class SubscriptData(
    /**
     * 对应布局上图片的位置 0,1,2,3...
     */
    var pos: Int,
    var imgUrl: String
)

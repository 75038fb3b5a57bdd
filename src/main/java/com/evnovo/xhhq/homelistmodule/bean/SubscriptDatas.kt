/*
 * Works like SubscriptData but stores the URL as originaImglUrl, and equality compares both
 * fields.
 */
package com.evnovo.xhhq.homelistmodule.bean

data class SubscriptDatas(
    /**
     * 对应布局上图片的位置 0,1,2,3...
     */
    var pos: Int,
    var originaImglUrl: String
)

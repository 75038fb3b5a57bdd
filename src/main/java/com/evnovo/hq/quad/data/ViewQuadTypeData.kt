package com.evnovo.hq.quad.data

/**
 * 框框图片及文字
 */
data class ViewQuadTypeData(var image: Int, var text: String)

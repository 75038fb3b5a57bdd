/*
 * Holds one media listing row; its selection flag lives outside the constructor, so equality and
 * copy ignore it.
 */
package com.evnovo.hq.quad.data

data class ItemMediaData(
    val address: String,
    val closeShotImg: String,
    val id: Int,
    val mediaNo: String,
    val mediaType: Int,
    val status: Int,
    val unit: String,
    val unitPrice: Double,
    val acreage: Int
) {
    //选中
    var isCheck = false;
}

/*
 * Pairs an mQToPath and an mCutPath with a position, and all three fields can be reassigned.
 */
package com.evnovo.xhhq.homelistmodule.bean

data class PostImgDatas(
    var mQToPath: String,
    var mCutPath: String,
    var pos: Int
)

/*
 * Mutable pair of a store tag id and an integer score, both editable in place.
 */
package com.evnovo.xhhq.homelistmodule.data

data class Evaluate(
    /**
     * 标签ID
     */
    var storeTagId:Int,
    var score:Int
)

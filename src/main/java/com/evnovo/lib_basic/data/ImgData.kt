/*
 * Immutable wrapper around a single image URL string, where equality compares only that string.
 */
package com.evnovo.lib_basic.data

data class ImgData(
    val imgUrl: String
)

/*
 * Immutable dictionary entry pairing an integer code with a label and a value.
 */
package com.evnovo.lib_basic.data

data class DictDataDatas(
    val dictCode: Int ,
    val dictLabel: String,
    val dictValue: String
)

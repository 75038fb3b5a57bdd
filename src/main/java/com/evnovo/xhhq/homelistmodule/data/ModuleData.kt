/*
 * Immutable item record holding an id, a photo URL, a Double price and a title.
 */
package com.evnovo.xhhq.homelistmodule.data

data class ModuleData(
    val moduleDataId: Int,
    val photoUrl: String,
    val price: Double,
    val title: String
)

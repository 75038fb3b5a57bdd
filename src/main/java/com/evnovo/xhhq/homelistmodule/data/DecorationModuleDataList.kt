/*
 * Immutable item record like ModuleData, with an extra originalUrl stored beside photoUrl.
 */
package com.evnovo.xhhq.homelistmodule.data

data class DecorationModuleDataList(
    val moduleDataId: Int,
    val photoUrl: String,
    val originalUrl: String,
    val price: Double,
    val title: String
)

/*
 * Describes one module entry by id, photo URL, price, original URL and title.
 */
package com.evnovo.xhhq.homelistmodule.bean

data class ModuleDatas(
    val moduleDataId: Int,
    val photoUrl: String,
    val price: Double,
    val originalUrl: String,
    val title: String
)

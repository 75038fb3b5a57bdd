/*
 * Same id-and-name pair as NewAreasData, but className comes first, so component1 yields it.
 */
package com.evnovo.lib_net.data

data class StoresData(
    val className: String,
    val classId: Int
)

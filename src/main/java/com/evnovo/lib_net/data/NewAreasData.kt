/*
 * Pairs an integer class id with its class name as an immutable value.
 */
package com.evnovo.lib_net.data

data class NewAreasData(
    val classId: Int,
    val className: String
)

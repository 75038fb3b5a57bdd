/*
 * Immutable pairing of a numeric area id with its area name.
 */
package com.evnovo.lib_net.data

data class AreasData(
    val id: Int,
    val areaName: String
)

/*
 * Immutable value holding one module entry's id, photo URL, price as a Double, and title.
 */
package com.galrarix.hq.m_interestingpoint.data

data class ModuleAuditData(
    val moduleDataId: Int,
    val photoUrl: String,
    val price: Double,
    val title: String,
)

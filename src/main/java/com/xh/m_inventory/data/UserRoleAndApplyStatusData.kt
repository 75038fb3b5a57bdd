/*
 * Immutable value holding a company name, a driver name, and driver and supplier ids, each with an
 * integer apply-status code.
 */
package com.xh.m_inventory.data

data class UserRoleAndApplyStatusData(
    val companyName: String,
    val driverName: String,
    val driverApplyStatus: Int,
    val driverId: Int,
    val supplierApplyStatus: Int,
    val supplierId: Int
)

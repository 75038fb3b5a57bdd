/*
 * Holds one driver's approval state, rating, identity and vehicle fields as an immutable record.
 */
package com.xh.m_inventory.data

/**
 * Equality, hashCode and copy cover all twenty non-null properties, so every value must be
 * supplied at construction.
 */
data class DriverDetailData(
    val approvalReason: String,
    val approvalStatus: Int,
    val carNumber: String,
    val driverId: Int,
    val driverLicense: String,
    val evaluateCount: Int,
    val idcard: String,
    val idcardBack: String,
    val idcardFront: String,
    val mobile: String,
    val roadTransportLicense: String,
    val score: Int,
    val trueName: String,
    val vehicleBack: String,
    val vehicleFront: String,
    val vehicleInsurancePolic: String,
    val vehicleLicense: String,
    val vehicleLicenseCopy: String,
    val vehicleLoad: String,
    val vehicleSide: String
)

/*
 * Holds one store's record as an immutable data class: identity, contacts, area levels, approval
 * and status codes, business hours, licence and image links, coordinates and payment figures, with
 * only the equality, hashing, copy and string forms a data class provides.
 */
package com.evnovo.hq.m_shop.data

/**
 * Every property is non-null with no default, so all must be supplied; approvalReason and
 * areaUserName accept any non-null type, while score, payBonusRate, maxPayBonus and coordinates
 * stay strings.
 */
data class StoreData(
    val addTime: String,
    val address: String,
    val agentMobile: String,
    val storeCode: String,
    val legalPersonTel: String,
    val approvalReason: Any,
    val approvalStatus: Int,
    val areaId: Int,
    val areaName: String,
    val areaUserName: Any,
    val branchStatus: Int,
    val businessEndTime: String,
    val businessLicense: String,
    val businessPermit: String,
    val businessStartTime: String,
    val cashUrl: String,
    val videoUrl: String,
    val className: String,
    val classId: Int,
    val cooperationType: Int,
    val doorHeadUrl: String,
    val doorInUrl: String,
    val latitude: String,
    val longitude: String,
    val oneAreaId: Int,
    val oneAreaName: String,
    val remark: String,
    val storeId: Int,
    val storeName: String,
    val score: String,
    val storeNature: Int,
    val storeStatus: Int,
    val payBonusRate: String,
    val storekeeperName: String,
    val storekeeperTel: String,
    val storeIntroduce: String,
    val taxRegistration: String,
    val twoAreaId: Int,
    val twoAreaName: String,
    val storeListImage: String,
    val storeMainImage: String,
    val maxPayBonus: String
)

/*
 * Holds one store's detail record as an immutable data class, so each field is fixed at
 * construction, and equality, hashing and copy use all the listed properties.
 */
package com.evnovo.hq.m_workbench.data

/**
 * Every property is non-nullable, so any caller of the constructor must supply each value;
 * coordinates stay strings and status codes stay plain integers, with no parsing here.
 */
data class StoreDetailInfoData(
    val addTime: String,
    val address: String,
    val agentMobile: String,
    val approvalReason: String,
    val approvalStatus: Int,
    val areaId: Int,
    val areaName: String,
    val areaUserName: String,
    val branchStatus: Int,
    val businessEndTime: String,
    val businessLicense: String,
    val businessPermit: String,
    val businessStartTime: String,
    val cashUrl: String,
    val classId: Int,
    val className: String,
    val cooperationType: Int,
    val doorHeadUrl: String,
    val doorInUrl: String,
    val latitude: String,
    val legalPersonTel: String,
    val longitude: String,
    val oneAreaId: Int,
    val oneAreaName: String,
    val remark: String,
    val storeId: Int,
    val storeListImage: String,
    val storeMainImage: String,
    val storeName: String,
    val storeNature: Int,
    val storeStatus: Int,
    val storekeeperName: String,
    val storeCode: String,
    val storekeeperTel: String,
    val taxRegistration: String,
    val twoAreaId: Int,
    val twoAreaName: String,
    val videoUrl: String
)

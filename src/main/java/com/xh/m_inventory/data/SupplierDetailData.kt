/*
 * Immutable record of one supplier's details: company name, address, intro and contact, licence
 * fields, review status with its reason, and the other certificates.
 */
package com.xh.m_inventory.data

/**
 * Unlike SupplierData, no field has a default, and otherCertUrls is a List<String> here rather
 * than a single String.
 */
data class SupplierDetailData(val accountBankLicense: String,
                              val approvalReason: String,
                              val approvalStatus: Int,
                              val businessLicense: String,
                              val businessOwnerName: String,
                              val businessOwnerTel: String,
                              val companyAddress: String,
                              val companyIntro: String,
                              val companyName: String,
                              val otherCertUrls: List<String>,
                              val supplierId: Int)

package com.xh.m_inventory.data

import java.io.Serializable

/**
 * Every field has a default (empty string or -1), so a blank instance is valid.
 */
class SupplierData: Serializable {

    var businessLicense : String=""  // 营业执照
    var businessOwnerName : String =""  // 联系人
    var businessOwnerTel : String =""  // 联系人电话
    var companyAddress : String=""   // 企业地址
    var companyName : String=""  // 企业名称
    var accountBankLicense : String="" // 开户许可证
    var approvalReason : String=""  // 拒绝原因
    var approvalStatus : Int=-1  // 审核状态 -1 未提交 0 待审核 1 审核通过 2 审核失败
    var companyIntro : String="" // 企业简介
    /**
     * Stored as a single string here, unlike the List in SupplierDetailData.
     */
    var otherCertUrls : String="" // 其他证件
    var  supplierId : Int=-1

}

/*
 * Holds the same kind of store entry form as OpenEnterBean, as mutable Serializable properties
 * with defaults, but starts it as a draft of an individual business with complete data:
 * storeNature 3, storeStatus 1 and operateType 1. It adds deviceNumber and has no storeIntroduce.
 * Text fields start empty, while the ids, fangshi, remark and placedesc may be null.
 */
package com.evnovo.hq.m_shop.data

import java.io.Serializable

class OpenEnterNewBean : Serializable {
    var address: String = ""
    var areaId: Int? = null
    var classId: Int? = null
    var agentMobile: String = ""
    var branchStatus = 0 //是否有分店   0：无  1：有
    var businessEndTime: String = ""
    var businessLicense: String = ""
    var businessPermit: String = ""
    var businessStartTime: String = ""
    var cashUrl: String = ""
    var code: String = ""
    var cooperationType = 2 //合作类型   1：直销   2：网络
    var doorHeadUrl: String = ""
    var doorInUrl: String = ""
    var latitude: String = ""
    var longitude: String = ""
    var legalPersonTel: String = ""
    var storeName: String = ""
    /**
     * Defaults to 3, the individual business code in the list beside it, where OpenEnterBean
     * starts at 0.
     */
    var storeNature = 3  //// 1：个人   2：企业   3：个体户
    var storeStatus = 1  //状态  1：资料完善
    var storekeeperName: String = ""
    var storekeeperTel: String = ""
    var taxRegistration: String = ""
    var areaUserId = ""
    var remark : String?= null
    var storeId = 0 //选传
    var placedesc: String? = null
    var storeListImage = ""
    var storeMainImage = ""
    var cate:String? = ""
    var fangshi:Int? = null
    var storekeeperIdcardFront = ""  // 店长身份证正面
    var storekeeperIdcardBack = ""  // 店长身份证反面
    var storeCode = ""//门店号
    var storeVideoUrl = ""//门店视频
    var deviceNumber = ""
    /**
     * Starts at 1, a draft or temporary save, so a form counts as finished only once this is set
     * to 2.
     */
    var operateType = 1//* 操作类型：1 草稿/暂存,2 完成/保存
    var duration = "0"//* 视频时长

    /**
     * Output begins with the name OpenEnterBean and leaves out deviceNumber, the list, main image
     * and video fields, storeCode, operateType and duration.
     */
    override fun toString(): String {
        return "OpenEnterBean(address=$address, areaId=$areaId, classId=$classId, agentMobile='$agentMobile', branchStatus=$branchStatus, businessEndTime='$businessEndTime', businessLicense='$businessLicense', businessPermit='$businessPermit', businessStartTime='$businessStartTime', cashUrl='$cashUrl', code='$code', cooperationType=$cooperationType, doorHeadUrl='$doorHeadUrl', doorInUrl='$doorInUrl', latitude='$latitude', longitude='$longitude', legalPersonTel='$legalPersonTel', storeName='$storeName', storeNature=$storeNature, storeStatus=$storeStatus, storekeeperName='$storekeeperName', storekeeperTel='$storekeeperTel', taxRegistration='$taxRegistration', areaUserId=$areaUserId, remark=$remark, storeId=$storeId, placedesc=$placedesc, cate=$cate, fangshi=$fangshi, storekeeperIdcardFront='$storekeeperIdcardFront', storekeeperIdcardBack='$storekeeperIdcardBack')"
    }


}

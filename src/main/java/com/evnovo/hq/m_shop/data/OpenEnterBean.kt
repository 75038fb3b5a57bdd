/*
 * Holds one store entry form as mutable properties with default values, and implements
 * Serializable so an instance can be written whole through Java object serialization. Text fields
 * start as empty strings, while areaId, classId, fangshi, remark and placedesc may be null. The
 * coded integers default to cooperationType 2, storeStatus 2 and operateType 2.
 */
package com.evnovo.hq.m_shop.data

import java.io.Serializable

class OpenEnterBean : Serializable {
    var address: String = ""
    /**
     * Nullable ids start at null, so an area or class that was never chosen stays distinct from id
     * 0.
     */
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
    var storeNature = 0  //// 1：个人   2：企业   3：个体户
    var storeStatus = 2  //状态  1：资料完善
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
    var storeIntroduce = ""//门店介绍
    var storeVideoUrl = ""//门店视频
    /**
     * Defaults to 2, which by the code list means a finished save rather than a draft.
     */
    var operateType = 2//* 操作类型：1 草稿/暂存,2 完成/保存
    /**
     * Kept as a string starting at "0", not as a number.
     */
    var duration = "0"//* 视频时长

    /**
     * Prints fields only up to storekeeperIdcardBack; storeListImage, storeMainImage, storeCode,
     * storeIntroduce, storeVideoUrl, operateType and duration do not appear.
     */
    override fun toString(): String {
        return "OpenEnterBean(address=$address, areaId=$areaId, classId=$classId, agentMobile='$agentMobile', branchStatus=$branchStatus, businessEndTime='$businessEndTime', businessLicense='$businessLicense', businessPermit='$businessPermit', businessStartTime='$businessStartTime', cashUrl='$cashUrl', code='$code', cooperationType=$cooperationType, doorHeadUrl='$doorHeadUrl', doorInUrl='$doorInUrl', latitude='$latitude', longitude='$longitude', legalPersonTel='$legalPersonTel', storeName='$storeName', storeNature=$storeNature, storeStatus=$storeStatus, storekeeperName='$storekeeperName', storekeeperTel='$storekeeperTel', taxRegistration='$taxRegistration', areaUserId=$areaUserId, remark=$remark, storeId=$storeId, placedesc=$placedesc, cate=$cate, fangshi=$fangshi, storekeeperIdcardFront='$storekeeperIdcardFront', storekeeperIdcardBack='$storekeeperIdcardBack')"
    }


}

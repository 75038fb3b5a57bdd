/*
 * Holds the fields of a shop-opening form as mutable properties, and implements Serializable so
 * the whole object can go through Java serialization. The location is kept as latitude and
 * longitude strings, and the image properties hold URL strings for the licence, both ID card sides
 * and the store photos.
 */
package com.evnovo.hq.m_shop.data

import java.io.Serializable

class OpenShopBean : Serializable {
    var name: String? = ""
    /**
     * Nullable Int that stays null until it is set.
     */
    var county: Int? = null
    var latitude: String = ""
    var longitude: String = ""
    var placedesc: String? = null
    var cate: String? = ""
    var fangshi: Int? = null
    var areaUserId: Int? = null
    var businessLicense: String = ""  //	营业执照
    var storekeeperIdcardFront: String = ""//	身份证正面
    var storekeeperIdcardBack: String = ""//	身份证反面
    var doorHeadUrl: String = ""//	门店照片
    var doorInUrl: String = ""//	门牌照片
    var cashUrl: String = ""//	收银台照片
    var storeId: Int = 0// 门店id
    var personName = ""
    var personPhone = ""


    /**
     * Prints every property except storeId. Non-null strings appear in quotes, while nullable
     * properties print without quotes and show null when unset.
     */
    override fun toString(): String {
        return "OpenShopBean(name=$name, county=$county, latitude='$latitude', longitude='$longitude', placedesc=$placedesc, cate=$cate, fangshi=$fangshi, areaUserId=$areaUserId, businessLicense='$businessLicense', storekeeperIdcardFront='$storekeeperIdcardFront', storekeeperIdcardBack='$storekeeperIdcardBack', doorHeadUrl='$doorHeadUrl', doorInUrl='$doorInUrl', cashUrl='$cashUrl', personName='$personName', personPhone='$personPhone')"
    }


}

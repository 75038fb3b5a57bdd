/*
 * Carries one store's detail record: its image addresses, address, id and name, plus register and
 * share coupons, both typed as ItemCoupon rather than RegisterCoupon or ShareCoupon.
 */
package com.evnovo.hq.m_stock.data

data class StoreDetailsData(
        /**现金照片地址*/
        val cashUrl:String,
        /**工商证照地址*/
        val businessLicense:String,
        /**门头照地址*/
        val doorHeadUrl:String,
        /**店面照片地址*/
        val doorInUrl:String,
        /**门店地址*/
        val address:String,
        /**注册优惠券*/
        val registerCoupon:ItemCoupon,
        /**分享优惠券*/
        val shareCoupon:ItemCoupon,
        /**门店id*/
        val storeId:Int,
        /**门店名称*/
        val storeName:String
)

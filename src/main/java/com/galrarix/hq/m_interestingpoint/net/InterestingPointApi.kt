package com.galrarix.hq.m_interestingpoint.net

import com.evnovo.lib_net.BaseResult
import com.galrarix.hq.m_interestingpoint.data.ContentAuditListData
import com.galrarix.hq.m_interestingpoint.data.CouponAuditData
import com.galrarix.hq.m_interestingpoint.data.ForRecordData
import com.galrarix.hq.m_interestingpoint.data.GiftsConfigurationData
import com.galrarix.hq.m_interestingpoint.data.GiftsManagementData
import com.galrarix.hq.m_interestingpoint.data.InterestingPointDetailData
import com.galrarix.hq.m_interestingpoint.data.InterestingPointHomeData
import com.galrarix.hq.m_interestingpoint.data.ModuleAuditData
import com.galrarix.hq.m_interestingpoint.data.StoreAuditInfoData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 趣点业务接口
 */
interface InterestingPointApi {

    /**
     * 用户赠送Q点、个人账户中各Q点数据
     */
    @GET("/huoqu_v2.0.3/usersAccount/getQPointDetailsList")
    suspend fun getQPointDetailsList(
        @Query("endDate") endDate: String,
        @Query("startDate") startDate: String,
        @Query("token") token: String,
        @Query("skip") skip: Int?

    ): BaseResult<InterestingPointDetailData>

/**
 * 获取Q点商城的全部券
 */
@GET("/huoqu_v2.0.3/qpoint/getQPointMallCouponList")
suspend fun getQPointMallCouponList(
    @Query("latitude") latitude: String,
    @Query("longitude") longitude: String,
    @Query("token") token: String,
    @Query("keywords") keywords: String?,
    @Query("skip") skip: Int?
): BaseResult<InterestingPointHomeData>

    /**
     * 工作台-用户参与兑换商家Q点记录
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/activity/forRecord")
    suspend fun postForRecord(
        @Field("token") token: String,
        @Field("convertStatus") convertStatus: Int?,
        @Field("skip") skip: Int
    ): BaseResult<List<ForRecordData>>

    /** 礼物管理接口
     *
     */
    @GET("/huoqu_v2.0.3/activity/giftGiftManagement")
    suspend fun giftGiftManagement(
        @Query("token") token: String,
        @Query("activityId") activityId: Int?,
        @Query("configuration") configuration: String?,
        @Query("skip") skip: Int,
        @Query("storeName") storeName: String?
    ): BaseResult<GiftsManagementData>

    /** 配置页面接口
     *
     */
    @GET("/huoqu_v2.0.3/activity/giftConfigurationPage")
    suspend fun giftConfigurationPage(
        @Query("token") token: String,
        @Query("storeId") storeId: Int,
        @Query("activityId") activityId: Int
    ): BaseResult<GiftsConfigurationData>

    /** 配置页面 提交接口
     *
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/activity/submitGiftConfigurationPage")
    suspend fun postSubmitGiftConfigurationPage(
        @Field("activityId") activityId: Int,
        @Field("giftJson") giftJson: String,
        @Field("id") id: Int,
        @Field("storeId") storeId: Int,
        @Field("token") token: String
    ): BaseResult<Boolean>

    /** 内容审核 提交接口
     *
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/deliverGoods/contentAudit")
    suspend fun postContentAudit(
        @Field("approvalReason") approvalReason: String?,
        @Field("approvalStatus") approvalStatus: Int,
        @Field("dataId") dataId: Int,
        @Field("source") source: Int,
        @Field("token") token: String
    ): BaseResult<Boolean>

    /** 内容审核 列表
     *
     */
    @GET("/huoqu_v2.0.3/deliverGoods/getContentAuditList")
    suspend fun getContentAuditList(
        @Query("token") token: String,
        @Query("type") type: Int,
        @Query("skip") skip: Int
    ): BaseResult<ContentAuditListData>

    /** 内容审核 详情
     *
     */
    @GET("/huoqu_v2.0.3/deliverGoods/getStoreDetailInfo")
    suspend fun getStoreDetailInfo(
        @Query("storeId") token: Int
    ): BaseResult<StoreAuditInfoData>

    /** 内容审核 门店主页轮播图审核/门店主页背景审核/商家特色审核/新手指引 列表
     *
     */
    @GET("/huoqu_v2.0.3/store-decoration/getStoreDecorationModuleDataList")
    suspend fun getStoreDecorationModuleDataList(
        @Query("moduleId") moduleId: Int,
        @Query("skip") skip: Int
    ): BaseResult<List<ModuleAuditData>>

    /** 内容审核 优惠券审核 详情
     *
     */
    @GET("/huoqu_v2.0.3/coupon/getCouponDetail")
    suspend fun getCouponDetail(
        @Query("couponId") couponId: Int?,
        @Query("couponUseId") couponUseId: Int?,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?,
        @Query("token") token: String


    ): BaseResult<CouponAuditData>

    /**
     * post领取优惠券
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/coupon/receiveCoupon")
    suspend fun receiveCoupon(
        @Field("token") token: String,
        @Field("couponId") couponId: Int,
        @Field("count") count: Int,
        @Field("useQpointPay") useQpointPay: Int
    ): BaseResult<Int>

}

/*
 * Declares the Retrofit endpoints for the workbench screens: delivery confirmation and lists,
 * store visits, store lists and details, coupon statistics, payment-record lookup, staff sale data
 * and clock-in. Every method is a suspend function, so callers run it inside a coroutine and
 * receive the body already converted into a BaseResult wrapping the typed payload. POST methods
 * send form-encoded fields and GET methods send query parameters. Each path starts with "/", which
 * Retrofit resolves from the root of the base URL's host, dropping any path the base URL itself
 * has.
 */
package com.evnovo.hq.m_workbench.net

import com.evnovo.hq.m_workbench.data.DeliveryGoodsDetailData
import com.evnovo.hq.m_workbench.data.FindStoreListData
import com.evnovo.hq.m_workbench.data.FindStoreListDatas
import com.evnovo.hq.m_workbench.data.ItemDeliveryGoodsData
import com.evnovo.hq.m_workbench.data.ItemDeliveryShopData
import com.evnovo.hq.m_workbench.data.ItemVisitData
import com.evnovo.hq.m_workbench.data.ItemWorkStoreData
import com.evnovo.hq.m_workbench.data.PaymentRecordEnquiryData
import com.evnovo.hq.m_workbench.data.PushHomeData
import com.evnovo.hq.m_workbench.data.ShopVisitDetailsData
import com.evnovo.hq.m_workbench.data.StoreDetailInfoData
import com.evnovo.lib_net.BaseResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface WorkNetApi {
    companion object{
        const val BASE = "https://www.workbench-api.example"
    }

    /**
     * storeDeliveryJson goes out as one plain form field that Retrofit URL-encodes, so the caller
     * must serialize the JSON text before calling.
     */
    @POST("/huoqu_v2.0.3/deliverGoods/confirmDeliveryGoods")
    @FormUrlEncoded
    suspend fun confirmDeliveryGoods(
        @Field("token") token :String,
        @Field("id") id :Int,
        @Field("storeDeliveryJson") storeDeliveryJson :String
    ): BaseResult<Boolean>

    /**
     * Here and in the paged calls below, skip is an Int query parameter sent as its decimal text.
     */
    @GET("/huoqu_v2.0.3/deliverGoods/getDeliveryGoodsList")
    suspend fun getDeliveryGoodsList(
        @Query("token") token :String,
        @Query("queryType") queryType :Int,
        @Query("skip")skip :Int
    ): BaseResult<MutableList<ItemDeliveryGoodsData>>

    /**
     * A null String parameter is left off the query; an empty string goes out as "name=".
     */
    @GET("/huoqu_v2.0.3/PaymentStatis/paymentRecordEnquiry")
    suspend fun getPaymentRecordEnquiry(
       @Query("token") token :String,
       @Query("adTime") adTime :String?,
       @Query("beginTime")beginTime :String?,
       @Query("endTime") endTime :String?,
       @Query("mobile") mobile :String?,
       @Query("openId") openId :String?,
       @Query("userMobile") userMobile :String?,
       @Query("skip")skip :Int
    ): BaseResult<MutableList<PaymentRecordEnquiryData>>

    @GET("/huoqu_v2.0.3/deliverGoods/getDeliveryGoodsDetail")
    suspend fun getDeliveryGoodsDetail(
        @Query("token") token :String,
        @Query("id") id :Int
    ): BaseResult<DeliveryGoodsDetailData>

    @GET("/huoqu_v2.0.3/deliverGoods/getDeliverGoodsStoreList")
    suspend fun getDeliverGoodsStoreList(
        @Query("token") token :String,
        @Query("id") id :Int
    ): BaseResult<MutableList<ItemDeliveryShopData>>

    /**
     * The Kotlin parameter is named id, but it is sent as the storeId query parameter.
     */
    @GET("/huoqu_v2.0.3/deliverGoods/getStoreVisitDetail")
    suspend fun getStoreVisitDetail(
        @Query("token") token :String,
        @Query("storeId") id :Int
    ): BaseResult<ShopVisitDetailsData>

    /**
     * storeIdArr is a single form field, so the caller must join or format several store ids into
     * that one string before passing it.
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/deliverGoods/addStoreVisit")
    suspend fun addStoreVisit(
        @Field("token") token: String,
        @Field("storeIdArr") storeIdArr: String
    ): BaseResult<Boolean>

    @GET("/huoqu_v2.0.3/deliverGoods/getFindStoreList")
    suspend fun getFindStoreList(
        @Query("token") token :String,
        @Query("skip") skip :Int
    ): BaseResult<FindStoreListData>

    /**
     * Returns a list of FindStoreListDatas, while getFindStoreList returns a single
     * FindStoreListData.
     */
    @GET("/huoqu_v2.0.3/coupon/storeCouponStatistic")
    suspend fun getStoreCouponStatistic(
        @Query("storeId") storeId: Int,
        @Query("token") token: String,
        @Query("skip") skip: Int
    ): BaseResult<MutableList<FindStoreListDatas>>

    @GET("/huoqu_v2.0.3/deliverGoods/getStoreVisitList")
    suspend fun getStoreVisitList(
        @Query("token") token: String,
        @Query("type") type: Int,
        @Query("skip") skip: Int
    ): BaseResult<MutableList<ItemVisitData>>

    @GET("/huoqu_v2.0.3/deliverGoods/getAreaStaffSaleData")
    suspend fun getAreaStaffSaleData(
        @Query("token") token: String
    ): BaseResult<PushHomeData>

    @GET("/huoqu_v2.0.3/deliverGoods/getMyStoreList")
    suspend fun getMyStoreList(
        @Query("token") token: String,
        @Query("skip") skip: Int
    ): BaseResult<MutableList<ItemWorkStoreData>>

    /**
     * Only storeId is sent; unlike the other calls, there is no token parameter.
     */
    @GET("/huoqu_v2.0.3/deliverGoods/getStoreDetailInfo")
    suspend fun getStoreDetailInfo(
        @Query("storeId") storeId: Int
    ): BaseResult<StoreDetailInfoData>


    /**
     * Latitude and longitude are sent as strings, so their precision and format are whatever text
     * the caller passes in.
     */
    @POST("/huoqu_v2.0.3/deliverGoods/workClock")
    @FormUrlEncoded
    suspend fun workClock(
        @Field("token") token : String,
        @Field("storeId") storeId : Int,
        @Field("latitude") latitude : String,
        @Field("longitude") longitude : String
    ): BaseResult<Boolean>


}

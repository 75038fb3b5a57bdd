/*
 * Declares the shop server's Retrofit endpoints as suspend functions, each returning a BaseResult
 * with a typed result. Every path starts with '/', so Retrofit keeps only the host of the base
 * URL. Query and field parameters that are null are left out of the request. upload and
 * uploadVideo each send one multipart body under a named part, while uploadList sends a list of
 * prebuilt parts that carry their own names.
 */
package com.evnovo.lib_net

import com.evnovo.lib_net.data.AreasData
import com.evnovo.lib_net.data.BannerData
import com.evnovo.lib_net.data.HomeGrouponListInfoData
import com.evnovo.lib_net.data.IndexHomeData
import com.evnovo.lib_net.data.NewAreasData
import com.evnovo.lib_net.data.PayData
import com.evnovo.lib_net.data.StoresData
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface NetApi {
    companion object {
        const val BASE = ""
    }

    //获取验证码
    @GET("/huoqu_v2.0.3/user/getMsgCode")
    suspend fun getMsgCode(
        @Query("mobile") mobile: String,
        @Query("templateType") templateType: String,
    ): BaseResult<Void?>

    //绑定上级
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/user/bindSuperior")
    suspend fun postBindSuperior(
        @Field("mobile") mobile: String,
        @Field("token") token: String,
    ): BaseResult<Boolean>

    //获取区域
    @GET("/huoqu_v2.0.3/area/getAreas")
    suspend fun getAreas(@Query("areaId") areaId: Int?): BaseResult<List<AreasData>>

    /**
     * Sent as parentId despite the Kotlin name areaId, and served under a different path prefix
     * from most calls.
     */
    @GET("/huoqu_kucun/api/goods/getGoodClassList")
    suspend fun getGoodClassList(@Query("parentId") areaId: Int?): BaseResult<List<NewAreasData>>

    @GET("/huoqu_v2.0.3/store_manage/getStoreClassList")
    suspend fun getStoreClassList(@Query("parentId") parentId: Int?): BaseResult<List<StoresData>>

    //首页基础数据
    @GET("/huoqu_v2.0.3/index/getIndexBasicsData")
    suspend fun getIndexBasicsData(@Query("token") token: String): BaseResult<IndexHomeData>

    //上传file
    @Multipart
    @POST("/huoqu_v2.0.3/upload")
    suspend fun upload(
        @Part("token") token: String,
        @Part("files") upload: MultipartBody
    ): BaseResult<List<String>>

    //上传视频
    @Multipart
    @POST("/huoqu_v2.0.3/uploadVideo")
    suspend fun uploadVideo(
        @Part("token") token: String,
        @Part("videofile") upload: MultipartBody
    ): BaseResult<String>

    //上传file
    @Multipart
    @POST("/huoqu_v2.0.3/upload")
    suspend fun uploadList(
        @Part("token") token: String,
        @Part files: List<MultipartBody.Part>
    ): BaseResult<List<String>>

    /**
     * Same endpoint as orderPay with two more form fields, useMallBook and appSchema. Latitude and
     * longitude go in the URL query while the rest is form-encoded, and a null orderId, orderPayId
     * or areaCode is omitted.
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/orderform/orderPay")
    suspend fun orderPay2(
        @Field("token") token: String,
        @Field("payType") payType: Int,
        @Field("orderType") orderType: Int,
        @Field("orderId") orderId: Int?,
        @Field("orderPayId") orderPayId: Int?,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Field("areaCode") adCode: String?,
        @Field("useMallBook") useMallBook: String,
        @Field("appSchema") appSchema: String,
    ): BaseResult<PayData>

    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/orderform/orderPay")
    suspend fun orderPay(
        @Field("token") token: String,
        @Field("payType") payType: Int,
        @Field("orderType") orderType: Int,
        @Field("orderId") orderId: Int?,
        @Field("orderPayId") orderPayId: Int?,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Field("areaCode") adCode: String?
    ): BaseResult<PayData>

    @GET("/huoqu_v2.0.3/index/getBannerList")
    suspend fun getBannerList(@Query("type") type: Int): BaseResult<List<BannerData>>

    /**
     * skip is sent unchanged as a query value, and the response type is the same one
     * getSecKillListInfo uses.
     */
    @GET("/huoqu_v2.0.3/bulkbuy/bulkBuyListInfo")
    suspend fun getBulkBuyListInfo(@Query("skip") skip: Int): BaseResult<List<HomeGrouponListInfoData>>

    @GET("/huoqu_v2.0.3/seckill/seckillListInfo")
    suspend fun getSecKillListInfo(@Query("skip") skip: Int): BaseResult<List<HomeGrouponListInfoData>>
}

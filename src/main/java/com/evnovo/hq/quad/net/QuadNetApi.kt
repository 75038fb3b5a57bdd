/*
 * Declares the Retrofit contract for the quad module's traffic-review, media-order, rental,
 * detection-order and work-order endpoints, each a suspend function returning a BaseResult that
 * wraps the parsed payload. Reads are GET requests built from query parameters, and writes are
 * form-encoded POSTs built from individual fields or a field map. List endpoints page with skip
 * plus an optional pageSize, and Retrofit leaves a null query value out of the URL, so omitting
 * pageSize lets the server pick its own page size. Most calls take the session token as an
 * explicit parameter rather than a header, so callers pass it in on each of those calls.
 */
package com.evnovo.hq.quad.net

import androidx.collection.ArrayMap

import com.evnovo.hq.quad.data.FlowData
import com.evnovo.hq.quad.data.ItemHireMediaData
import com.evnovo.hq.quad.data.ItemMediaData
import com.evnovo.hq.quad.data.ItemMonitorData
import com.evnovo.hq.quad.data.ItemWorkData
import com.evnovo.hq.quad.data.MediaDetailsData
import com.evnovo.hq.quad.data.MediaOrderSubmitData
import com.evnovo.hq.quad.data.MonitorOrderDetailsData
import com.evnovo.hq.quad.data.WorkDetailData
import com.evnovo.lib_net.BaseResult

import java.util.HashMap

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface QuadNetApi {

    /**
     * Kotlin interfaces cannot declare plain static fields, so the host constant lives in the
     * companion object. Callers read it as QuadNetApi.BASE without needing an instance.
     */
    companion object {
        /**
         * As a compile-time const the string is inlined wherever it is read. When used as the
         * Retrofit base URL, it has no path segment, so every leading-slash endpoint path above
         * resolves directly under this host, for example /huoqu_v2.0.3/scenes/getSceneList.
         */
        const val BASE = "https://www.api-server.example"
    }

    /**
     * 流量审核-获取场景列表
     */
    @GET("/huoqu_v2.0.3/scenes/getSceneList")
    suspend fun getSceneList(@Query("token") mobile: String): BaseResult<List<FlowData>>

    /**
     * 流量审核-添加媒体
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/media/addMedia")
    suspend fun addMedia(@FieldMap map: HashMap<String, String>): BaseResult<Boolean>

    /**
     * 订单管理-流量投放-获取正在审核的列表
     *
     * type	Int	1	0:正在审核，1已通过，2已拒绝
     */
    @GET("/huoqu_v2.0.3/adOrderform/getMediaOrderList")
    suspend fun getMediaOrderList(
        @Query("token") token: String,
        @Query("type") type: Int,
        @Query("skip") skip: Int,
        @Query("pageSize") pageSize: Int? = null
    ): BaseResult<List<ItemMediaData>>

    /**
     * 订单管理-流量投放-获取媒体投放订单详情
     * id	Int	1	订单id
     * mediaType	Int	1	1是流量主，2是商户
     */
    @GET("/huoqu_v2.0.3/adOrderform/getMediaOrderDetail")
    suspend fun getMediaOrderDetail(
        @Query("token") token: String,
        @Query("id") id: Int,
        @Query("mediaType") mediaType: Int,
    ): BaseResult<MediaDetailsData>

    /**
     * 订单管理-租赁订单-获取租赁中订单列表
     * @param type	type为1 租赁中 2 已归还
     */
    @GET("/huoqu_v2.0.3/adOrderform/getRentOrderList")
    suspend fun getRentOrderList(
        @Query("token") token: String,
        @Query("type") type: Int,
        @Query("skip") skip: Int,
        @Query("pageSize") pageSize: Int? = null,
    ): BaseResult<List<ItemHireMediaData>>

    /**
     * 订单管理-租赁订单-查看租赁订单详情
     * orderId租赁订单id
     */
    @GET("/huoqu_v2.0.3/adOrderform/getRentOrderDetail")
    suspend fun getRentOrderDetail(
        @Query("token") token: String,
        @Query("orderId") orderId: Int
    ): BaseResult<List<ItemMediaData>>

    /**
     *订单管理-租赁订单-获取待租赁的媒体列表
     * @param mediaType 媒体类型
     * @param map id 部分媒体ID筛选 地址 部分地址搜索 sceneId 场景id mediaWay 媒体方式 安装方式id 当前页 时间筛选：上月11月，下月12月，今年明年 selectStr
     */
    @GET("/huoqu_v2.0.3/adOrderform/getCanRentMediaOrderList")
    suspend fun getCanRentMediaOrderList(
        @Query("token") token: String,
        @Query("mediaType") mediaType: Int,
        @Query("skip") skip: Int,
        @Query("pageSize") pageSize: Int? = null,
        @QueryMap map: ArrayMap<String, Any> = ArrayMap()
    ): BaseResult<List<ItemMediaData>>

    /**
     *订单管理-租赁订单-订单租赁提交
     * @param mediaType 必传 媒体类型 流量主是1，商户是2
     * @param rentMonth 必传	1	租赁月
     * @param ids 必传 媒体id,多个id逗号拼接
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/adOrderform/rentMediaOrder")
    suspend fun rentMediaOrder(
        @Field("token") token: String,
        @Field("mediaType") mediaType: Int,
        @Field("ids") ids: String,
        @Field("rentMonth") rentMonth: Int
    ): BaseResult<MediaOrderSubmitData>

    /**
     * 影刺监播-影刺抢单-获取可抢单列表
     * 	latitude	String	维度度拼接	1
     * 		longitude	String	经度拼接	1
     */
    @GET("/huoqu_v2.0.3/adPicture/getDetectOrderList")
    suspend fun getDetectOrderList(
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("skip") skip: Int,
        @Query("pageSize") pageSize: Int? = null,
        @QueryMap map: ArrayMap<String, Any> = ArrayMap()
    ): BaseResult<List<ItemMonitorData>>

    /**
     * 影刺监播-影刺抢单-获取详情
     * adPictureId	Int	影刺id	1
     */
    @GET("/huoqu_v2.0.3/adPicture/getDetectOrderDetail")
    suspend fun getDetectOrderDetail(
        @Query("adPictureId") adPictureId: Int,
    ): BaseResult<MonitorOrderDetailsData>

    /**
     * 影刺监播-影刺抢单-抢单
     * adPictureId	Int	影刺id	1
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/adPicture/grabDetectOrder")
    suspend fun grabDetectOrder(
        @Field("token") token: String,
        @Field("adPictureId") adPictureId: Int,
    ): BaseResult<Boolean>

    /**
     * 影刺监播-我抢/接的订单-获取我接的订单列表
     * type	Int	1我抢的，2我接的	1
     */
    @GET("/huoqu_v2.0.3/adPicture/getMyDetectOrderList")
    suspend fun getMyDetectOrderList(
        @Query("token")  token: String,
        @Query("type")  type: Int,
        @Query("skip")  skip: Int,
        @Query("pageSize")  pageSize: Int? = null
    ): BaseResult<List<ItemMonitorData>>

    /**
     * 影刺监播-我抢/接的订单-提交影刺第一环节/提交现场媒体信息
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/adPicture/submitFirstAdPicture")
    suspend fun submitFirstAdPicture(
        @Field("token") token: String,
        @Field("adPictureId") adPictureId: Int,
        @Field("customerType") customerType: String,
        @Field("mediaId") mediaId: Int,
        @Field("address") address: String,
        @Field("longitude") longitude: String,
        @Field("latitude") latitude: String,
        @Field("closeShotImg") closeShotImg: String,
        @Field("vistImg") vistImg: String,
        @Field("videoUrl") videoUrl: String,
    ): BaseResult<Boolean>

    /**
     * 影刺监播-我抢/接的订单-提交影刺第二环节/已下刊
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/adPicture/submitDownAdPicture")
    suspend fun submitDownAdPicture(
        @Field("token") token: String,
        @Field("adPictureId") adPictureId: Int,
        @Field("address") address: String,
        @Field("longitude") longitude: String,
        @Field("latitude") latitude: String,
        @Field("closeShotImg") closeShotImg: String,
        @Field("vistImg") vistImg: String,
        @Field("videoUrl") videoUrl: String,
    ): BaseResult<Boolean>

    /**
     * 我的工单-获取工单列表
     * @param type 0：影刺监播 1：媒体安装
     */
    @GET("/huoqu_v2.0.3/adOrderform/getWorkerOrderList")
    suspend fun getWorkerOrderList(
        @Query("token") token: String,
        @Query("type") type: Int,
        @Query("skip") skip: Int,
        @Query("pageSize") pageSize: Int? = null
    ): BaseResult<List<ItemWorkData>>

    /**
     * 我的工单-获取工单详情
     * @param id 工单id
     * @param customerType 客户类型 1：C端 2：B端 3：项目客户端  影刺监播是 1
     */
    @GET("/huoqu_v2.0.3/adOrderform/getWorkerOrderDetail")
    suspend fun getWorkerOrderDetail(
        @Query("token") token: String,
        @Query("id") id: Int,
        @Query("customerType") customerType: String,
        @Query("address") address: String? = null
    ): BaseResult<WorkDetailData>
}

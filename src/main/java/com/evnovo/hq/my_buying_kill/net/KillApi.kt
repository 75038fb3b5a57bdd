/*
 * Declares the HTTP endpoints for groupon, seckill and bulk-buy deals: public listings and store
 * pages, merchant setup and management, placing, listing, refunding and deleting orders, and
 * redeem-code coupons. Retrofit generates the implementation, which apiKillNetApiService obtains
 * through KillNetApiService.getApi. Every method is a suspend function, so callers run it from a
 * coroutine and get back a BaseResult that wraps the typed payload. GET methods put their
 * arguments in the URL with @Query, while every POST is @FormUrlEncoded and sends @Field values in
 * the request body. Each path starts with a slash, so Retrofit resolves it against the host of the
 * base URL and drops any path segment the base URL carries. The seckill, groupon and bulk-buy list
 * calls each have a short overload and a location-aware overload that share one path.
 */
package com.evnovo.hq.my_buying_kill.net

import com.evnovo.hq.my_buying_kill.data.CouponOrderDetail
import com.evnovo.hq.my_buying_kill.data.GrouponInfoPageData
import com.evnovo.hq.my_buying_kill.data.GrouponListInfoData
import com.evnovo.hq.my_buying_kill.data.KillHomeData
import com.evnovo.hq.my_buying_kill.data.KillTagListData
import com.evnovo.hq.my_buying_kill.data.MyOrderListData
import com.evnovo.hq.my_buying_kill.data.MyOrderListData2
import com.evnovo.hq.my_buying_kill.data.OperateVideoListData
import com.evnovo.hq.my_buying_kill.data.OrderDetailData
import com.evnovo.hq.my_buying_kill.data.SeckillManagementPageData
import com.evnovo.hq.my_buying_kill.data.UploadProjectData
import com.evnovo.hq.my_buying_kill.data.UserBeanTg
import com.evnovo.lib_basic.data.FoodCategoryClassData
import com.evnovo.lib_basic.data.FoodCategoryLocationData
import com.evnovo.lib_net.BaseResult

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 *@Description 秒杀抢购接口
 */
interface KillApi {

    //获取商品标签
    @GET("/huoqu_v2.0.3/tag/getTagList")
    suspend fun getKillTagList(@Query("type")type:Int):BaseResult<List<KillTagListData>>

    //商家获取自己的商品列表
    @GET("/huoqu_v2.0.3/groupon/groupManagementPage")
    suspend fun getGroupManagementPage(@Query("status")status:Int?,
                                       @Query("status2")status2:Int?,
                                       @Query("storeId")storeId:Int,
                                       @Query("skip")skip:Int):BaseResult<List<KillHomeData>>

    //秒杀商品下架
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/seckill/cancelSeckill")
    suspend fun postCancelSeckill(@Field("seckillId")seckillId:Int,
                                  @Field("token")token:String
    ):BaseResult<Boolean>
    /**
     * Attaches pictures to an existing groupon, identified by grouponId. The whole picture list
     * travels as one pre-serialized JSON string in picJson, and Retrofit only form-encodes it, so
     * the caller must build valid JSON. Quotes and brackets are percent-encoded in the body; for
     * example ["a.jpg"] goes out as %5B%22a.jpg%22%5D. The Boolean in the result is the server's
     * answer, while a non-2xx HTTP status makes the suspend call throw instead of returning.
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/groupon/uploadGrouponPic")
    suspend fun postUploadGrouponPic(
        @Field("grouponId") grouponId:Int,
        @Field("picJson")picJson:String,
        @Field("token") token:String
    ):BaseResult<Boolean>

    /**
     * Sends a groupon's project items the same way pictures are sent: one JSON string in
     * projectJson, plus grouponId and token. Nothing here checks the JSON, so a malformed string
     * reaches the server unchanged apart from form encoding. Single projects or project contents
     * are removed separately through getDeleteProject, which takes ids rather than JSON.
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/groupon/uploadProject")
    suspend fun postUploadProject(  @Field("grouponId")grouponId: Int,
                                    @Field("projectJson")projectJson: String,
                                    @Field("token")token: String):BaseResult<Boolean>


    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/groupon/releaseGroupon")
    suspend fun postReleaseGroupon(@FieldMap map: HashMap<String,Any?>):BaseResult<Int>


    /**
     * Fetches a single groupon by grouponId and returns it typed as UploadProjectData. Both
     * arguments are non-null Kotlin types, so both are always appended to the query string, in
     * parameter order: grouponId first, then token.
     */
    @GET("/huoqu_v2.0.3/groupon/groupDetails")
    suspend fun getGroupDetails(@Query("grouponId") grouponId: Int,
                                @Query("token")token: String):BaseResult<UploadProjectData>

    //秒杀设定
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/seckill/seckillSet")
    suspend fun postSeckillSet( @Field("grouponId")grouponId: Int,
                                @Field("seckillBeginDate")seckillBeginDate: String,
                                @Field("seckillCount")seckillCount: Int,
                                @Field("seckillEndDate")seckillEndDate: String,
                                @Field("seckillPrice")seckillPrice: Double,
                                @Field("token")token: String):BaseResult<Boolean>
    //根据兑换码查询核销券详情
    @GET("/huoqu_v2.0.3/couponStore/getCouponDetailByRedeemCode")
    suspend fun getCouponDetailByRedeemCode(@Query("token")token:String,
                                            @Query("latitude")latitude:String,
                                            @Query("longitude")longitude:String,
                                            @Query("redeemCode")redeemCode:String
    ):BaseResult<OrderDetailData>

     //查询目的地
    @GET("/huoqu_v2.0.3/area/getThreeAreasByLocation")
    suspend fun getThreeAreasByLocation(@Query("areaCode")areaCode:String?,
                                        @Query("areaName")areaName:String?):BaseResult<List<FoodCategoryLocationData>>

    //查询餐品或者购物
    @GET("/huoqu_v2.0.3/store_manage/getStoreClassList")
    suspend fun getStoreClassList(@Query("parentId")parentId:Int?):BaseResult<List<FoodCategoryClassData>>

    //秒杀列表信息
    @GET("/huoqu_v2.0.3/seckill/seckillListInfo")
    suspend fun getSecKillListInfo(@Query("areaId")areaId:Int?,
                                     @Query("grouponNameOrStoreName")grouponNameOrStoreName:String?,
                                     @Query("oneClassId")oneClassId:Int?,
                                     @Query("twoClassId")twoClassId:Int?,
                                     @Query("skip")skip:Int
    ): BaseResult<List<GrouponListInfoData>>
    /**
     * This is the location-aware overload of the seckill list. Both overloads share one path, and
     * Kotlin picks this one by its longer parameter list. latitude and longitude are non-null
     * Strings and are always sent, while Retrofit leaves any nullable filter or distance flag that
     * is null out of the URL. For example, areaId = null, oneClassId = 3, skip = 0 and every other
     * nullable argument null gives ?latitude=..&longitude=..&oneClassId=3&skip=0.
     */
    @GET("/huoqu_v2.0.3/seckill/seckillListInfo")
    suspend fun getSecKillListInfo(@Query("latitude")latitude:String,
                                     @Query("longitude")longitude:String,
                                     @Query("areaId")areaId:Int?,
                                     @Query("grouponNameOrStoreName")grouponNameOrStoreName:String?,
                                     @Query("oneClassId")oneClassId:Int?,
                                     @Query("twoClassId")twoClassId:Int?,
                                     @Query("discountDistance")discountDistance:Int?,
                                     @Query("salesDistance")salesDistance:Int?,
                                     @Query("sortDistance")sortDistance:Int?,
                                     @Query("skip")skip:Int
    ): BaseResult<List<GrouponListInfoData>>
    //秒杀信息
    @GET("/huoqu_v2.0.3/seckill/seckillInfoPage")
    suspend fun getSecKillInfoPage(@Query("latitude")latitude:String,
                                     @Query("longitude")longitude:String,
                                     @Query("storeId")storeId:Int,
                                     @Query("skip")skip:Int
    ): BaseResult<List<GrouponInfoPageData>>


    //拼团信息
    @GET("/huoqu_v2.0.3/groupon/grouponInfoPage")
    suspend fun getGrouponInfoPage(@Query("latitude")latitude:String,
                                     @Query("longitude")longitude:String,
                                     @Query("storeId")storeId:Int,
                                     @Query("skip")skip:Int
    ): BaseResult<List<GrouponInfoPageData>>

    /**
     * This is the plain groupon list with no coordinates. Only the non-null filters and skip are
     * sent, so a call with every filter null requests ?skip=N alone. Use the overload below when
     * the flags named discountDistance, salesDistance and sortDistance, or a position, must also
     * be sent.
     */
    @GET("/huoqu_v2.0.3/groupon/grouponListInfo")
    suspend fun getGrouponListInfo(@Query("areaId")areaId:Int?,
                                     @Query("grouponNameOrStoreName")grouponNameOrStoreName:String?,
                                     @Query("oneClassId")oneClassId:Int?,
                                     @Query("twoClassId")twoClassId:Int?,
                                     @Query("skip")skip:Int
    ): BaseResult<List<GrouponListInfoData>>

    /**
     * Uses the same path as the overload above, with latitude and longitude added first and three
     * more nullable flags. The coordinates are non-null and always sent. They are Strings, so the
     * server receives exactly the text the caller passes, such as 30.5 or 30.500000.
     */
    @GET("/huoqu_v2.0.3/groupon/grouponListInfo")
    suspend fun getGrouponListInfo(@Query("latitude")latitude:String,
                                   @Query("longitude")longitude:String,
                                   @Query("areaId")areaId:Int?,
                                   @Query("grouponNameOrStoreName")grouponNameOrStoreName:String?,
                                   @Query("oneClassId")oneClassId:Int?,
                                   @Query("twoClassId")twoClassId:Int?,
                                   @Query("discountDistance")discountDistance:Int?,
                                   @Query("salesDistance")salesDistance:Int?,
                                   @Query("sortDistance")sortDistance:Int?,
                                   @Query("skip")skip:Int
    ): BaseResult<List<GrouponListInfoData>>
    //秒杀管理
    @GET("/huoqu_v2.0.3/seckill/seckillManagementPage")
    suspend fun getSeckillManagementPage(@Query("storeId")storeId:Int,
    @Query("skip")skip:Int):BaseResult<List<SeckillManagementPageData>>

    //砍价管理
    @GET("/huoqu_v2.0.3/bulkbuy/bulkbuyManagementPage")
    suspend fun getBulkBuyManagementPage(@Query("storeId")storeId:Int,
                                       @Query("skip")skip:Int):BaseResult<List<SeckillManagementPageData>>

    //砍价详情
    @GET("/huoqu_v2.0.3/bulkbuy/bulkBuyInfoPage")
    suspend fun getBulkBuyInfoPage(@Query("latitude")latitude:String,
                                     @Query("longitude")longitude:String,
                                     @Query("storeId")storeId:Int,
                                     @Query("skip")skip:Int
    ): BaseResult<List<GrouponInfoPageData>>


    //砍价列表信息
    @GET("/huoqu_v2.0.3/bulkbuy/bulkBuyListInfo")
    suspend fun getBulkBuyListInfo(@Query("areaId")areaId:Int?,
                                     @Query("grouponNameOrStoreName")grouponNameOrStoreName:String?,
                                     @Query("oneClassId")oneClassId:Int?,
                                     @Query("twoClassId")twoClassId:Int?,
                                     @Query("skip")skip:Int
    ): BaseResult<List<GrouponListInfoData>>
    /**
     * This is the location-aware bulk-buy list. Unlike the seckill and groupon overloads, latitude
     * and longitude are nullable here, so passing null drops them from the query. For example,
     * latitude = null, longitude = null, sortDistance = 1, skip = 20 with the other filters null
     * sends only ?sortDistance=1&skip=20.
     */
    @GET("/huoqu_v2.0.3/bulkbuy/bulkBuyListInfo")
    suspend fun getBulkBuyListInfo(@Query("latitude")latitude:String?,
                                     @Query("longitude")longitude:String?,
                                     @Query("areaId")areaId:Int?,
                                     @Query("grouponNameOrStoreName")grouponNameOrStoreName:String?,
                                     @Query("oneClassId")oneClassId:Int?,
                                     @Query("twoClassId")twoClassId:Int?,
                                     @Query("discountDistance")discountDistance:Int?,
                                     @Query("salesDistance")salesDistance:Int?,
                                     @Query("sortDistance")sortDistance:Int?,
                                     @Query("skip")skip:Int
    ): BaseResult<List<GrouponListInfoData>>

    //砍价取消
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/bulkbuy/cancelBulkBuy")
    suspend fun postCancelBulkBuy(@Field("bulkBuyId")bulkBuyId:Int,
                                  @Field("token")token:String
    ):BaseResult<Boolean>
    /**
     * Configures a bulk-buy on an existing groupon. Form fields are written in parameter order,
     * and the begin and end dates are sent exactly as passed, with no parsing or format check
     * here. bulkbuyPrice is a Double sent in its string form, so 19.9 goes out as 19.9.
     * virtualStatus is always sent, while a null hourSet is left out of the body rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/bulkbuy/bulkbuySet")
    suspend fun postBulkBuySet( @Field("bulkbuyBeginDate")bulkbuyBeginDate: String,
                                @Field("bulkbuyEndDate")bulkbuyEndDate: String,
                                @Field("bulkbuyPrice")bulkbuyPrice: Double,
                                @Field("grouponId")grouponId: Int,
                                @Field("partnerCount")partnerCount: Int,
                                @Field("token")token: String,
                                @Field("virtualStatus")virtualStatus: Int,
                                @Field("hourSet")hourSet: Int?
    ):BaseResult<Boolean>
    //发起砍价订单
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/groupon-order/bulkBuyOrder")
    suspend fun postBulkBuyOrder(@Field("bulkBuyId")grouponId: Int,
                                 @Field("token")token: String,
                                 @Field("bulkBuyGroupId")bulkBuyGroupId: Int?
    ):BaseResult<Int>


    //秒杀预下单
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/groupon-order/seckillOrder")
    suspend fun postSeckillOrder(@Field("seckillId")grouponId: Int,
                                      @Field("token")token: String
    ):BaseResult<Int>

    //拼团订单下单
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/groupon-order/placeOrder")
    suspend fun postPlaceOrder(@Field("grouponId")grouponId: Int,
                                 @Field("token")token: String
    ):BaseResult<Int>

    //兑换核销券
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/couponStore/convertCoupon")
    suspend fun postConvertCoupon(@Field("redeemCode")redeemCode: String,
                                 @Field("token")token: String
    ):BaseResult<Int>



    //订单详情
    @GET("/huoqu_v2.0.3/groupon-order/orderDetail")
    suspend fun getOrderDetail(@Query("orderId") orderId: Int,
                               @Query("orderType")orderType: Int,
                               @Query("latitude")latitude: String,
                               @Query("longitude")longitude: String):BaseResult<OrderDetailData>



    //我的订单
    @GET("/huoqu_v2.0.3/groupon-order/myOrderList")
    suspend fun getMyOrderList(@Query("token") token:String,
                               @Query("keywords")keywords:String?,
                               @Query("orderStatus")orderStatus:Int,
                               @Query("orderType") orderType: Int,
                               @Query("skip"
                            )skip:Int):BaseResult<List<MyOrderListData>>
    //我的订单
    @GET("/huoqu_v2.0.3/groupon-order/myOrderList")
    suspend fun getMyOrderList2(@Query("token") token:String,
                                @Query("keywords")keywords:String?,
                                @Query("orderStatus")orderStatus:Int,
                                @Query("orderType") orderType: Int,
                                @Query("skip"
                                )skip:Int):BaseResult<MyOrderListData2>

    //后台（手机端）订单列表
    @GET("/huoqu_v2.0.3/groupon-store-order/storeOrderList")
    suspend fun getStoreOrderList(@Query("token") token:String,
                               @Query("keywords")keywords:String?,
                               @Query("orderStatus")orderStatus:Int,
                               @Query("orderType") orderType: Int,
                               @Query("skip"
                            )skip:Int):BaseResult<List<MyOrderListData>>

    //设置商品上下架状态
    @GET("/huoqu_v2.0.3/groupon/conditionGroupon")
    suspend fun getConditionGroupon(@Query("token") token:String,
                                    @Query("groundingStatus") groundingStatus:Boolean,
                                    @Query("grouponId")grouponId: Int?
    ): BaseResult<Boolean>

    //批量取消订单
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/groupon-order/batchCancelOrder")
    suspend fun postBatchCancelOrder(@Field("orderIdAndTypes") orderIdAndTypes:String,
                                     @Field("token") token:String
    ): BaseResult<Boolean>

    //申请退款
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/groupon-order/orderRefund")
    suspend fun postOrderRefund(@Field("orderId") orderId:Int,
                                @Field("orderType") orderType:Int,
                                @Field("token") token:String
    ): BaseResult<Boolean>

    //批量删除已取消的订单
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/groupon-order/batchDelOrder")
    suspend fun postBatchDelOrder(@Field("orderIdAndTypes") orderIdAndTypes:String,
                                  @Field("token") token:String
    ): BaseResult<Boolean>

    //删除商品项目
    @GET("/huoqu_v2.0.3/groupon/deleteProject")
    suspend fun getDeleteProject(@Query("token") token:String,
                                @Query("projectContentId") projectContentId:Int?,
                                 @Query("projectId") projectId:Int?): BaseResult<Boolean>

    //删除商品
    @GET("/huoqu_v2.0.3/groupon/deleteGroupon")
    suspend fun getDeleteGroupon(@Query("token") token:String,
                                 @Query("grouponId") grouponId:Int?): BaseResult<Boolean>
    //核销券详细信息
    @GET("/huoqu_v2.0.3/couponOrderClass/couponOrderDetail")
    suspend fun getCouponOrderDetail(@Query("orderId") orderId:Int,@Query("latitude")latitude:String?,
    @Query("longitude")longitude:String?
    ): BaseResult<CouponOrderDetail>

    //获取用户信息
     @GET("/huoqu_v2.0.3/user/getUserInfo")
    suspend fun getUserInfoTg(@Query("token") mobile: String):BaseResult<UserBeanTg>

    //操作流程视频
    @GET("/huoqu_kucun/api/video/operateVideoList")
    suspend fun getOperateVideoList(@Query("videoType")videoType: String,@Query("skip") skip: Int):BaseResult<List<OperateVideoListData>>
}

/*
 * Declares the coupon, store, charity-activity, referral-coupon and user HTTP calls as a Retrofit
 * interface of suspend functions. Each call returns the server's BaseResult envelope around a
 * typed payload. Reads use GET with query parameters, and writes use form-encoded POST with either
 * separate fields or a map the caller builds. Every path starts with the shared BASE constant and
 * then the same versioned segment. getAgentCouponOrderList is overloaded: the storeId variant hits
 * the groupon and seckill list, and the token and skip variant hits the agent coupon order list.
 * getCouponDetailByRedeemCode and getCouponDetailByRedeemCodeHB hit one path but parse the reply
 * into different data classes.
 */
package com.evnovo.hq.m_action.net

import com.evnovo.hq.m_action.data.CombinePayToAgentData
import com.evnovo.hq.m_action.data.CouponDetailsData
import com.evnovo.hq.m_action.data.CouponPageData
import com.evnovo.hq.m_action.data.FoodListDetailsData
import com.evnovo.hq.m_action.data.GrouponAndSeckillListData
import com.evnovo.hq.m_action.data.ItemCouponData
import com.evnovo.hq.m_action.data.ItemMyWelfareData
import com.evnovo.hq.m_action.data.ItemShopCouponData
import com.evnovo.hq.m_action.data.ItemWelfareData
import com.evnovo.hq.m_action.data.ItemWelfareTopData
import com.evnovo.hq.m_action.data.MergeExchangeCouponsData
import com.evnovo.hq.m_action.data.MyOrderData
import com.evnovo.hq.m_action.data.NewCouponOrderDetail
import com.evnovo.hq.m_action.data.NewDetailsData
import com.evnovo.hq.m_action.data.NewStoreOrderData
import com.evnovo.hq.m_action.data.PullNewListData
import com.evnovo.hq.m_action.data.RecommendCouponAmountData
import com.evnovo.hq.m_action.data.ResultsData
import com.evnovo.hq.m_action.data.SettlementDetails
import com.evnovo.hq.m_action.data.StoreTagAndEvaluateAndOtherStoresData
import com.evnovo.hq.m_action.data.StoreVisitVideoListOfStoreData
import com.evnovo.hq.m_action.data.TagListData
import com.evnovo.hq.m_action.data.UserBeanYh
import com.evnovo.hq.m_action.data.UserPointAndRateData
import com.evnovo.lib_net.BaseResult
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ActionNetApi {
    /**
     * The companion object holds the constant so every method's annotation string can refer to it
     * by name.
     */
    companion object {
        /**
         * This must stay a const val because annotation arguments must be compile-time constants,
         * so the interpolated paths compile only while this value is known at compile time. It
         * goes in front of every endpoint. For example, addCoupon posts to BASE followed by
         * /huoqu_v2.0.3/couponStore/addCoupon, so changing this value moves all endpoints
         * together.
         */
        const val BASE = ""
    }

    /**
     * 新增保存会员卡
     */
    @FormUrlEncoded
    @POST("${BASE}/huoqu_v2.0.3/couponStore/addCoupon")
    suspend fun addCoupon(@FieldMap map: HashMap<String, Any?>): BaseResult<ItemCouponData>?

    /**
     * 兑换卡券
     * @param token
     * @param redeemCode 兑换码
     */
    @FormUrlEncoded
    @POST("${BASE}/huoqu_v2.0.3/couponStore/convertCoupon")
    suspend fun convertCoupon(
        @Field("token") token: String?,
        @Field("redeemCode") redeemCode: String?
    ): BaseResult<Int>?

    /**
     * 创建捐助订单
     * @param token
     */
    @FormUrlEncoded
    @POST("${BASE}/huoqu_v2.0.3/charitable-activity/createDonationOrder")
    suspend fun createDonationOrder(
        @Field("token") token: String?,
        @Field("activityId") activityId: Int,
        @Field("payWay") payWay: Int,
    ): BaseResult<Int>?


    @FormUrlEncoded
    @POST("${BASE}/huoqu_v2.0.3/charitable-activity/downloadCharitableApp")
    suspend fun downloadCharitableApp(
        @Field("token") token: String?,
        @Field("activityId") activityId: Int,
    ): BaseResult<Boolean>?


    /**
     * 下载拉新券
     * @param combileId
     * @param token
     */
    @FormUrlEncoded
    @POST("${BASE}/huoqu_v2.0.3/couponLaxin/downloadRegisterCoupon")
    suspend fun downloadRegisterCoupon(
        @Field("token") token: String?,
        @Field("combileId") combileId: Long
    ): BaseResult<Boolean>?

    /**
     * 获取门店的团购/秒杀列表
     * @param storeId 门店id
     */
    @GET("${BASE}/huoqu_v2.0.3/groupon/grouponAndSeckillList")
    suspend fun getAgentCouponOrderList(
        @Query("storeId") storeId: Int
    ): BaseResult<List<GrouponAndSeckillListData>>?

    /**
     * 获取代金券订单列表
     * @param token
     * @param skip 页码
     */
    @GET("${BASE}/huoqu_v2.0.3/couponStore/getAgentCouponOrderList")
    suspend fun getAgentCouponOrderList(
        @Query("token") token: String?, @Query("skip") skip: Int
    ): BaseResult<List<ResultsData>>?


    /**
     * 获取公益活动详情
     */
    @GET("${BASE}/huoqu_v2.0.3/charitable-activity/getCharitableActivityDetail")
    suspend fun getCharitableActivityDetail(
        @Query("token") token: String?,
        @Query("activityId") activityId: Int
    ): BaseResult<ItemWelfareData>?

    /**
     * 获取公益活动列表
     */
    @GET("${BASE}/huoqu_v2.0.3/charitable-activity/getCharitableActivityList")
    suspend fun getCharitableActivityList(
        @Query("skip") skip: Int
    ): BaseResult<List<ItemWelfareData>>?

    /**
     * 获取公益活动轮播文案
     */
    @GET("${BASE}/huoqu_v2.0.3/charitable-activity/getCharitableMessageList")
    suspend fun getCharitableMessageList(): BaseResult<List<ItemWelfareTopData>>?


    /**
     * 根据拉新活动id获取活动详情
     * @param token
     * @param combileId
     */
    @GET("${BASE}/huoqu_v2.0.3/couponLaxin/getCouponActivityDetail")
    suspend fun getCouponActivityDetail(
        @Query("token") token: String?, @Query("combileId") combileId: Long
    ): BaseResult<NewDetailsData>?

    /**
     * 获取拉新券列表
     * @param token
     * @param skip 页码
     */
    @GET("${BASE}/huoqu_v2.0.3/couponLaxin/getCouponActivityList")
    suspend fun getCouponActivityList(
        @Query("token") token: String?, @Query("skip") skip: Int
    ): BaseResult<List<PullNewListData>>?

    /**
     * 获取优惠券详情
     * @param latitude
     * @param longitude
     * @param token
     * @param couponId 优惠券id
     * @param couponUseId 优惠券使用id （二选一） 两个都传只使用couponUseId
     */
    @GET("${BASE}/huoqu_v2.0.3/coupon/getCouponDetail")
    suspend fun getCouponDetail(
        @Query("couponId") couponId: Int?, @Query("couponUseId") couponUseId: Int?,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?,
        @Query("token") token: String
    ): BaseResult<CouponDetailsData>

    /**
     * 商家后台-根据代金券券码获取卡券详情
     * @param token
     * @param latitude 纬度
     * @param longitude 经度
     * @param redeemCode 券码
     */
    @GET("${BASE}/huoqu_v2.0.3/couponStore/getCouponDetailByRedeemCode")
    suspend fun getCouponDetailByRedeemCode(
        @Query("token") token: String?,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("redeemCode") redeemCode: String
    ): BaseResult<CouponDetailsData>


    /**
     * 商家后台-根据代金券券码获取卡券详情
     * @param token
     * @param latitude 纬度
     * @param longitude 经度
     * @param redeemCode 券码
     */
    @GET("${BASE}/huoqu_v2.0.3/couponStore/getCouponDetailByRedeemCode")
    suspend fun getCouponDetailByRedeemCodeHB(
        @Query("token") token: String?,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("redeemCode") redeemCode: String
    ): BaseResult<MergeExchangeCouponsData>
    /**
     * 获取优惠券门店信息
     * @param token
     * @param storeId 门店id
     */
    @GET("${BASE}/huoqu_v2.0.3/coupon/getCouponStoreDetail")
    suspend fun getCouponStoreDetail(
        @Query("token") token: String?, @Query("storeId") storeId: Int
    ): BaseResult<FoodListDetailsData>

    /**
     * 下架卡卷
     * @param latitude
     * @param token
     */
    @GET("${BASE}/huoqu_v2.0.3/couponStore/delStoreCoupon")
    suspend fun getDelStoreCoupon(
        @Query("couponId") latitude: String, @Query("token") token: String
    ): BaseResult<Boolean>


    /**
     * 获取用户的捐助记录列表
     * @param token
     */
    @GET("${BASE}/huoqu_v2.0.3/charitable-activity/getDonationRecordList")
    suspend fun getDonationRecordList(
        @Query("token") token: String?,
        @Query("skip") activityId: Int
    ): BaseResult<List<ItemMyWelfareData>>?


    /**
     * 上架卡卷
     * @param latitude
     * @param groundingStatus
     * @param token
     */
    @GET("${BASE}/huoqu_v2.0.3/couponStore/groundingStoreCoupon")
    suspend fun getGroundingStoreCoupon(
        @Query("couponId") latitude: Int,
        @Query("groundingStatus") groundingStatus: Int,
        @Query("token") token: String
    ): BaseResult<Boolean>?

    /**
     * 获取我的可用优惠券列表
     * @param token
     * @param skip 页码
     */
    @GET("${BASE}/huoqu_v2.0.3/coupon/getMyCouponList")
    suspend fun getMyCouponList(
        @Query("token") token: String?,
        @Query("skip") skip: Int,
        @Query("pageSize") pageSize: Int? = null,
    ): BaseResult<List<ItemCouponData>>

    /**
     * 获取附近的可领优惠券列表
     * @param latitude 纬度
     * @param longitude 经度
     * @param skip 页码
     * @param keywords 搜索关键字
     */
    @GET("${BASE}/huoqu_v2.0.3/coupon/getNearbyCouponList")
    suspend fun getNearbyCouponList(
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("skip") skip: Int,
        @Query("keywords") keywords: String?,
        @Query("pageSize") pageSize: Int? = null,
    ): BaseResult<List<ItemCouponData>>


    /**
     * 查询新卡券-订单详情（卡券详情）
     */
    @GET("${BASE}/huoqu_v2.0.3/couponOrderClass/couponOrderDetail")
    suspend fun getNewCouponOrderDetail(
        @Query("orderId") orderId: Int,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?
    ): BaseResult<NewCouponOrderDetail>?


    /**
     * 推荐券详情
     */
    @GET("${BASE}/huoqu_v2.0.3/store/getRecommendCouponAmount")
    suspend fun getRecommendCouponAmount(
        @Query("storeId") storeId: Int
    ): BaseResult<RecommendCouponAmountData>?

    /**
     * 添加/取消收藏门店
     * @param collectStatus 收藏状态 0代表添加收藏 1表示取消收藏
     * @param storeId
     * @param token
     */
    @GET("${BASE}/huoqu_v2.0.3/store-collect/saveStoreCollerct")
    suspend fun getSaveStoreCollerct(
        @Query("collectStatus") collectStatus: Int,
        @Query("storeId") storeId: Int,
        @Query("token") token: String
    ): BaseResult<Boolean>?


    /**
     * 获取商户下卡卷列表
     * @param skip
     * @param token
     */
    @GET("${BASE}/huoqu_v2.0.3/couponStore/getStoreCouponList")
    suspend fun getStoreCouponList(
        @Query("token") token: String?,
        @Query("skip") skip: Int,
        @Query("couponStatus") couponStatus: String? = null,
    ): BaseResult<List<ItemShopCouponData>>


    /**
     * 优惠券订单、常规订单 商家后台 - 获取卡券订单列表
     * @param token 用户登录券码
     * @param type 状态 0 全部  1 待确认 2 兑换中  4 已完成
     * @param skip 页码
     * @param pageSize
     */
    @GET("${BASE}/huoqu_v2.0.3/couponStore/getStoreCouponOrderList")
    suspend fun getStoreCouponOrderList(
        @Query("token") token: String?,
        @Query("type") type: Int,
        @Query("skip") skip: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResult<MyOrderData>?

    /**
     * 返回订单中status=4 消费完成的记录
     */
    @GET("${BASE}/huoqu_v2.0.3/couponOrderClass/storeOrderList")
    suspend fun getStoreOrderList(
        @Query("storeId") storeId: String,
        @Query("token") token: String,
        @Query("skip") skip: Int?
    ): BaseResult<List<NewStoreOrderData>>?

    /**
     * 获取其他优惠券门店
     * @param storeId
     */
    @GET("${BASE}/huoqu_v2.0.3/store-tag/getStoreTagAndEvaluateAndOtherStores")
    suspend fun getStoreTagAndEvaluateAndOtherStores(
        @Query("storeId") storeId: Int
    ): BaseResult<StoreTagAndEvaluateAndOtherStoresData>

    /**
     * 获取商户下的探店视频记录
     * @param storeId
     * @param token
     * @param skip 页码
     */
    @GET("${BASE}/huoqu_v2.0.3/store-visit-video/getStoreVisitVideoListOfStore")
    suspend fun getStoreVisitVideoListOfStore(
        @Query("storeId") storeId: Int,
        @Query("token") token: String,
        @Query("skip") skip: Int
    ): BaseResult<List<StoreVisitVideoListOfStoreData>>


    /**
     * The call sends only the integer type as a query, with no token and no skip page parameter.
     * The reply comes in a nullable BaseResult, so callers must null-check it before reading the
     * list.
     */
    @GET("${BASE}/huoqu_v2.0.3/tag/getTagList")
    suspend fun getTagList(
        @Query("type") type: Int
    ): BaseResult<List<TagListData>>?

    /**
     * 获取用户信息
     * @param token
     */
    @GET("${BASE}/huoqu_v2.0.3/user/getUserInfo")
    suspend fun getUserInfoYh(@Query("token") mobile: String): BaseResult<UserBeanYh>

    /**
     * 查询用户积分当前折率
     * @param token
     */
    @GET("${BASE}/huoqu_v2.0.3/user/getUserPointAndRate")
    suspend fun getUserPointAndRate(
        @Query("token") token: String?,
    ): BaseResult<UserPointAndRateData>


    /**
     * 批量生成兑换码
     * @param couponUseIds 批量生成的优惠券Id，用户的持卡id 英文逗号分割字符串
     * @param token
     */
    @FormUrlEncoded
    @POST("${BASE}/huoqu_v2.0.3/coupon/batchBuildRedeemCode")
    suspend fun postBatchBuildRedeemCode(
        @Field("couponUseIds") couponUseIds: String?,
        @Field("token") token: String?
    ): BaseResult<String>

    /**
     * c) 批量删除会员卡 (根据使用id)
     * @param couponUseIds 批量生成的优惠券Id，用户的持卡id 英文逗号分割字符串
     * @param token
     */
    @FormUrlEncoded
    @POST("${BASE}/huoqu_v2.0.3/coupon/batchDelCoupon")
    suspend fun postBatchDelCoupon(
        @Field("couponUseIds") couponUseIds: String?,
        @Field("token") token: String?
    ): BaseResult<Boolean>

    /**
     * c) 批量未领取会员卡转红包
     * @param couponUseIds
     * @param token
     */
    @FormUrlEncoded
    @POST("${BASE}/huoqu_v2.0.3/coupon/batchTransferCouponToPoint")
    suspend fun postBatchTransferCouponToPoint(
        @Field("couponUseIds") couponUseIds: String?,
        @Field("token") token: String?
    ): BaseResult<Boolean>

    /**
     * 合并代金券买单支付,新的全新
     * @param orderIds
     * @param token
     */
    @FormUrlEncoded
    @POST("${BASE}/huoqu_v2.0.3/couponStore/combinePayToAgent")
    suspend fun postCombinePayToAgent(
        @Field("orderIds") orderIds: String?,
        @Field("token") token: String?
    ): BaseResult<CombinePayToAgentData>

    /**
     * 旧版新增新的卡券订单
     * @param token
     * @param storeId 门店id
     * @param consumeAmount 消费金额
     * @param nonPreferentialAmount 非优惠金额默认0
     */
    @FormUrlEncoded
    @POST("${BASE}/huoqu_v2.0.3/couponOrderClass/couponOrder")
    suspend fun postCouponOrder(
        @Field("token") token: String?,
        @Field("storeId") storeId: Int,
        @Field("consumeAmount") consumeAmount: Number,
        @Field("nonPreferentialAmount") nonPreferentialAmount: Number
    ): BaseResult<Int>

    /**
     * 优惠券页面3.0
     * @param couponId 优惠券id 期中一个必须
     * @param token 未领取时 token必须传递
     * @param convertsId 领取过换购id 二选一
     * @param storeId 已领取过商家id
     */
    @FormUrlEncoded
    @POST("${BASE}/huoqu_v2.0.3/activity/couponPage")
    suspend fun postCouponPage(
        @Field("couponId") couponId: Int?,
        @Field("token") token: String?,
        @Field("convertsId") convertsId: Int?,
        @Field("storeId") storeId: Int?,
    ): BaseResult<CouponPageData>

    /**
     * All four arguments are non-null, so every field is always sent. The Kotlin argument couponId
     * goes out under the key convertsId, the same key postCouponPage uses. giftId is sent as a
     * string.
     */
    @FormUrlEncoded
    @POST("${BASE}/huoqu_v2.0.3/activity/couponSucceed")
    suspend fun postCouponSucceed(
        @Field("convertsId") couponId: Int,
        @Field("giftId") giftId: String,
        @Field("storeId") storeId: Int,
        @Field("token") token: String
    ): BaseResult<Boolean>


    /**
     * a) 积分支付
     * @param orderId 订单id
     * @param orderType 1商品 2 卡券 3福利券
     * @param payType 支付方式 1微信 2支付宝 3y币
     * @param token
     */
    @FormUrlEncoded
    @POST("${BASE}/huoqu_v2.0.3/orderform/pointPay")
    suspend fun postPointPay(@FieldMap map: HashMap<String, Any?>): BaseResult<Boolean>?

    /**
     * a) 点赞标签
     * @param token
     * @param storeTagId 门店标签id
     */
    @FormUrlEncoded
    @POST("${BASE}/huoqu_v2.0.3/store-tag/praiseStoreTag")
    suspend fun postPraiseStoreTag(
        @Field("token") token: String,
        @Field("storeTagId") storeTagId: String
    ): BaseResult<Boolean>

    /**
     * 旧获取结算数据
     * @param token
     * @param storeId 门店id
     * @param consumeAmount 消费金额
     * @param nonPreferentialAmount 非优惠金额默认0
     */
    @FormUrlEncoded
    @POST("${BASE}/huoqu_v2.0.3/couponOrderClass/getSettlementDetails")
    suspend fun postSettlementDetails(
        @Field("token") token: String?,
        @Field("storeId") storeId: Int,
        @Field("consumeAmount") consumeAmount: Number,
        @Field("nonPreferentialAmount") nonPreferentialAmount: Number
    ): BaseResult<SettlementDetails>?


    /**
     * a) 分享
     * @param token
     */
    @FormUrlEncoded
    @POST("${BASE}/huoqu_v2.0.3/share/shareInsertOrUpdate")
    suspend fun postShareInsertOrUpdate(
        @FieldMap map: HashMap<String, Any?>,
    ): BaseResult<Int>?

    /**
     * b) 未领取会员卡转红包
     * @param couponUseId
     * @param token
     */
    @FormUrlEncoded
    @POST("${BASE}/huoqu_v2.0.3/coupon/transferCouponToPoint")
    suspend fun postTransferCouponToPoint(
        @Field("couponUseId") couponUseId: Int,
        @Field("token") token: String?
    ): BaseResult<Boolean>

    /**
     * 领取卡券
     * @param token
     * @param couponId
     * @param count
     */
    @FormUrlEncoded
    @POST("${BASE}/huoqu_v2.0.3/coupon/receiveCoupon")
    suspend fun receiveCoupon(
        @Field("token") token: String?,
        @Field("couponId") couponId: Int,
        @Field("count") count: Int
    ): BaseResult<Int>?


    /**
     * 推荐好友
     * @param token
     * @param combileId
     */
    @FormUrlEncoded
    @POST("${BASE}/huoqu_v2.0.3/couponLaxin/sendCoupon")
    suspend fun sendCoupon(
        @Field("token") token: String?,
        @Field("combileId") combileId: Long
    ): BaseResult<Boolean>?


}

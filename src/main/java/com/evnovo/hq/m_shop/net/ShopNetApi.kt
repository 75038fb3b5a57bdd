/*
 * Declares the shop module's HTTP calls for Retrofit, and apiShopService is where an
 * implementation is obtained. Each suspend function sends one request: @Query values go into the
 * URL of GET calls, and @Field or @FieldMap values go into the form-encoded body of POST calls.
 * Every response is parsed into a BaseResult that wraps the expected data type. Many calls pass a
 * token string, and several list calls take a skip offset for paging. A null @Query argument
 * leaves that parameter out of the URL, as in getStoreOrderDetail or with the default skip of
 * getStoreDeliveryGoodsList.
 */
package com.evnovo.hq.m_shop.net

import com.evnovo.hq.m_shop.data.AreaManagerData
import com.evnovo.hq.m_shop.data.BindStoreListData
import com.evnovo.hq.m_shop.data.ByareaCodeData
import com.evnovo.hq.m_shop.data.ClassIdData
import com.evnovo.hq.m_shop.data.DeliveryDatailsData
import com.evnovo.hq.m_shop.data.ItemGoodsData
import com.evnovo.hq.m_shop.data.ItemStoreOrderData
import com.evnovo.hq.m_shop.data.MonthSalesStatisticsData
import com.evnovo.hq.m_shop.data.MonthWriteOffStatisticsData
import com.evnovo.hq.m_shop.data.SalesStatisticsData
import com.evnovo.hq.m_shop.data.StoreData
import com.evnovo.hq.m_shop.data.StoreOrderDetailsData
import com.evnovo.hq.m_shop.data.StoreSaleData
import com.evnovo.hq.m_shop.data.WriteOffStatisticsData
import com.evnovo.hq.m_shop.data.itemStoreDeliverData
import com.evnovo.lib_net.BaseResult
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 *
 *    desc   :商圈模块网络接口请求类
 */
interface ShopNetApi {

    /**
     * A const val in an interface's companion compiles to a static constant, so it can be read as
     * ShopNetApi.BASE without any service instance.
     */
    companion object {
        const val BASE = ""
    }

    /**
     * 获取地区码
     * @param areaCode 0-中国 100000-北京 120000-天津
     */
    @GET(" /huoqu_v2.0.3/area/getAreasByareaCode")
    suspend fun getAreasByareaCode(
        @Query("areaCode") areaCode: String
    ): BaseResult<ByareaCodeData>

    /**
     *修改商品是否显示状态
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/store_manage/modifyGoodsStatus")
    suspend fun modifyGoodsStatus(
        @Field("token") token: String,
        @Field("storeGoodsId") storeGoodsId: Int,
        @Field("goodsStatus") goodsStatus: Int, //商品状态，0代表下架，1代表上架
    ): BaseResult<Boolean>


    /**
     *修改店铺是否营业状态
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/store_manage/modifyStoreStatus")
    suspend fun modifyStoreStatus(
        @Field("token") token: String,
        @Field("storeStatus") storeStatus: Int, //店铺状态，0代表店铺已关闭，1代表店铺营业中
    ): BaseResult<Boolean>


    /**
     * 查询门店商品
     */
    @GET("/huoqu_v2.0.3/store_manage/getGoodsListByStore")
    suspend fun getGoodsListByStore(
        @Query("token") token: String,
        @Query("skip") skip: Int
    ): BaseResult<MutableList<ItemGoodsData>>

    /**
     * 获取商家信息
     */
    @GET("/huoqu_v2.0.3/deliverGoods/getStoreDetailInfo")
    suspend fun getStoreDetailInfo(
        @Query("storeId") token: Int
    ): BaseResult<StoreData>

    /**
     * 获取报货详情
     */
    @GET("/huoqu_v2.0.3/deliverGoods/getDeliveryGoodsDetail")
    suspend fun getDeliveryGoodsDetail(
        @Query("token") token: String,
        @Query("id") id: Int
    ): BaseResult<DeliveryDatailsData>


    /**
     * 获取店铺配送商品列表
     * queryType   类型   1代表需要配送  3代表已送达  2代表正在配送
     */
    @GET("/huoqu_v2.0.3/store_manage/getStoreDeliveryGoodsList")
    suspend fun getStoreDeliveryGoodsList(
        @Query("token") token: String,
        @Query("queryType") queryType: Int,
        @Query("skip") skip: Int? = null
    ): BaseResult<List<itemStoreDeliverData>>


    /**
     * 门店确认送达
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/store_manage/confirmSignGoods")
    suspend fun confirmSignGoods(
        @Field("token") token: String,
        @Field("id") id: Int,
        @Field("signInventory") signInventory: Int
    ): BaseResult<Boolean>


    /**
     * 获取门店订单列表
     * orderStatus类型   0： 全部   1代表待核销  2代表已核销
     */
    @GET("/huoqu_v2.0.3/store_manage/getStoreOrderList")
    suspend fun getStoreOrderList(
        @Query("token") token: String,
        @Query("orderStatus") orderStatus: Int,
        @Query("skip") skip: Int
    ): BaseResult<MutableList<ItemStoreOrderData>>

    /**
     * 门店订单核销
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/store_manage/confirmPickup")
    suspend fun confirmPickup(
        @Field("token") token: String,
        @Field("pickupCode") pickupCode: String
    ): BaseResult<Boolean>


    /**
     * 获取我绑定的门店列表
     */
    @GET("/huoqu_v2.0.3/store_manage/getMyBindStoreList")
    suspend fun getMyBindStoreList(
        @Query("token") token: String,
    ): BaseResult<List<BindStoreListData>>


    /**
     * 门店信息
     */
    @GET("/huoqu_v2.0.3/store_manage/getApplyStoreInfo")
    suspend fun getApplyStoreInfo(
        @Query("token") token: String,
    ): BaseResult<StoreData>

    /**
     * 申请门店
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/store_manage/applyStore")
    suspend fun applyStore(
        @FieldMap map: HashMap<String, Any>
    ): BaseResult<Boolean>

    /**
     * Sends to the same applyStore path as applyStore, with the whole form body taken from the
     * map. Each entry becomes a form field with its value converted to a string, so callers choose
     * which fields are sent. Retrofit rejects a FieldMap with a null key or a null value at call
     * time.
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/store_manage/applyStore")
    suspend fun newApplyStore(
        @FieldMap map: HashMap<String, Any>
    ): BaseResult<Boolean>


    /**
     * 获取门店分类
     */
    @GET("/huoqu_v2.0.3/store_manage/getStoreClassList")
    suspend fun getStoreClassList(
        @Query("parentId") parentId: Int?,
    ): BaseResult<List<ClassIdData>>

    /**
     * 获取门店分类
     */
    @GET("/huoqu_v2.0.3/store_manage/getStoreClassList")
    suspend fun getStoreClassList2(): BaseResult<List<ClassIdData>>

    /**
     * 获取门店经理管理区域列表
     */
    @GET("/huoqu_v2.0.3/store_manage/getAreaManagerList")
    suspend fun getAreaManagerList(
        @Query("areaId") areaId: Int,
    ): BaseResult<MutableList<AreaManagerData>>


    /**
     * 切换店铺
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/store_manage/switchStore")
    suspend fun postSwitchStore(
        @Field("storeId") storeId: Int,
        @Field("token") token: String
    ): BaseResult<Boolean>


    /**
     * 获取门店销售数据
     */
    @GET("/huoqu_v2.0.3/store_manage/getStoreSaleData")
    suspend fun getStoreSaleData(
        @Query("token") token: String,
    ): BaseResult<StoreSaleData>


    /**
     * 每月销售统计
     */
    @GET("/huoqu_v2.0.3/PaymentStatis/monthSalesStatistics")
    suspend fun getMonthSalesStatistics(
        @Query("token") token: String,
        @Query("addTime") addTime: String,
        @Query("storeId") storeId: Int
    ): BaseResult<MonthSalesStatisticsData>

    /**
     * 每月核销统计
     */
    @GET("/huoqu_v2.0.3/PaymentStatis/monthWriteOffStatistics")
    suspend fun getMonthWriteOffStatistics(
        @Query("token") token: String,
        @Query("addTime") addTime: String,
        @Query("storeId") storeId: Int
    ): BaseResult<MonthWriteOffStatisticsData>


    /**
     * 销售统计
     */
    @GET("/huoqu_v2.0.3/PaymentStatis/SalesStatistics")
    suspend fun getSalesStatistics(
        @Query("token") token: String,
        @Query("addTime") addTime: String,
        @Query("storeId") storeId: Int
    ): BaseResult<List<SalesStatisticsData>>


    /**
     * 核销统计
     */
    @GET("/huoqu_v2.0.3/PaymentStatis/writeOffStatistics")
    suspend fun getWriteOffStatistics(
        @Query("token") token: String,
        @Query("addTime") addTime: String,
        @Query("storeId") storeId: Int
    ): BaseResult<List<WriteOffStatisticsData>>


    /**
     * 获取店铺小程序码
     */

    @GET("/huoqu_v2.0.3/store_manage/getStoreMiniprogramQrcode")
    suspend fun getStoreMiniprogramQrcode(
        @Query("storeId") storeId: Int,
        @Query("token") token: String
    ): BaseResult<String>


    /**
     * 获取店铺订单详情
     */
    @GET("/huoqu_v2.0.3/store_manage/getStoreOrderDetail")
    suspend fun getStoreOrderDetail(
        @Query("token") token: String,
        @Query("orderId") orderId: Int?,
        @Query("pickupCode") pickupCode: String?
    ): BaseResult<StoreOrderDetailsData>



    /**
     * 通过用户名和请求页码得到项目列表
     * @param username
     * @param module
     * @param currPage
     */
    @GET("/users/{username}/{module}")
    suspend fun repos(
        @Path("username") username: String,
        @Path("module") module: String,
        @Query("page") currPage: Int,
    ): BaseResult<String>

    /**
     * 根据关键字搜索
     * @param key
     * @param sort
     * @param order
     * @param currPage
     */
    @GET("/search/repositories")
    suspend fun searchRepos(
        @Query("q") key: String,
        @Query("sort") sort: String = "updated",//排序规则新项目为更新
        @Query("order") order: String = "desc",
        @Query("page") currPage: Int,
    ): BaseResult<String>



}

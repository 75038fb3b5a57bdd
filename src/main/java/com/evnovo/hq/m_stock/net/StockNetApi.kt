/*
 * Declares the suspend Retrofit endpoints for orders, cart, goods, stores, areas, tips, dictionary
 * data and coupon store listings, and each one returns its payload wrapped in BaseResult. Every
 * GET sends its arguments as @Query parameters, and every POST is form-encoded with @Field
 * parameters. Calls that need a user pass the token as an ordinary parameter, not a header. Every
 * path begins with a slash, so Retrofit resolves it against the host of the base URL and replaces
 * any path the base URL has. getDictData uses the huoqu_kucun prefix, while the rest use
 * huoqu_v2.0.3. getPublishCouponStoreList and getPublishCouponStoreList1 hit the same path, and
 * the second adds only sort.
 */
package com.evnovo.hq.m_stock.net

import com.evnovo.hq.m_stock.bean.ClassificationAllStoreData
import com.evnovo.hq.m_stock.data.AreasByareaCodeData
import com.evnovo.hq.m_stock.data.BoutiqueStoreListData
import com.evnovo.hq.m_stock.data.BuyNowData
import com.evnovo.hq.m_stock.data.ClassData
import com.evnovo.hq.m_stock.data.FoodData
import com.evnovo.hq.m_stock.data.FoodTypeTtem
import com.evnovo.hq.m_stock.data.GoodsDetailsData
import com.evnovo.hq.m_stock.data.HomeNewData
import com.evnovo.hq.m_stock.data.ItemCartDataNet
import com.evnovo.hq.m_stock.data.ItemGoodsData
import com.evnovo.hq.m_stock.data.ItemOrderData
import com.evnovo.hq.m_stock.data.ItemStoreData
import com.evnovo.hq.m_stock.data.OrderDetailsData
import com.evnovo.hq.m_stock.data.PageFriendsData
import com.evnovo.hq.m_stock.data.StoreDetailsData
import com.evnovo.hq.m_stock.data.TipsListData
import com.evnovo.lib_basic.data.DictDataDatas
import com.evnovo.lib_basic.data.FoodCategoryClassData
import com.evnovo.lib_basic.data.FoodCategoryLocationData
import com.evnovo.lib_net.BaseResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface StockNetApi {

    /**
     *获取订单列表
     */
    @GET("/huoqu_v2.0.3/orderform/getOrderList")
    suspend fun getOrderList(
        @Query("token") token: String,
        @Query("orderStatus") orderStatus: Int?,
        @Query("skip") skip: Int
    ): BaseResult<List<ItemOrderData>>

    /**
     * 获取订单详情
     * @param token       token
     * @param orderId     订单id
     */
    @GET("/huoqu_v2.0.3/orderform/getOrderDetail")
    suspend fun getOrderDetail(
        @Query("token") token: String,
        @Query("orderId") orderId: Int
    ): BaseResult<OrderDetailsData>

    /**
     * 提交订单
     * token ,storeOrderJson
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/orderform/submitOrder")
    suspend fun submitOrder(
        @Field("token") token: String,
        @Field("storeOrderJson") storeOrderJson: String,
        @Field("couponId") couponId: Int? = null
    ): BaseResult<Int>

    /**
     * 立即购买
     * token ,type
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/orderform/buyNow")
    suspend fun buyNow(
        @Field("token") token: String,
        @Field("type") type: Int,
        @Field("storeGoodsId") storeGoodsId: Int? = null,
        @Field("amount") amount: Int? = null,
        @Field("storeOrderJson") storeOrderJson: String? = null
    ): BaseResult<BuyNowData>

    /**
     * 获取购物车数据
     * token
     */
    @GET("/huoqu_v2.0.3/goodsCart/getStoreGoodsList")
    suspend fun getShopCart(
        @Query("token") token: String
    ): BaseResult<List<ItemCartDataNet>>

    /**
     * 删除购物车
     * token,goodsCartIds
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/goodsCart/delGoodsCart")
    suspend fun delGoodsCart(
        @Field("token") token: String,
        @Field("goodsCartIds") goodsCartIds: String
    ): BaseResult<Boolean>

    /**
     * 更新购物车数据
     * token,goodsCartId,amount
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/goodsCart/updateGoodsCart")
    suspend fun updateGoodsCart(
        @Field("token") token: String,
        @Field("goodsCartId") goodsCartId: Int,
        @Field("amount") amount: Int
    ): BaseResult<Boolean>

    /**
     * 添加购物车
     * token,storeGoodsId,storeId,amount
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/goodsCart/addGoodsCart")
    suspend fun addGoodsCart(
        @Field("token") token: String,
        @Field("storeGoodsId") storeGoodsId: Int,
        @Field("storeId") storeId: Int,
        @Field("amount") amount: Int
    ): BaseResult<Boolean>

    /**
     * 获取商品详情
     */
    @GET("/huoqu_v2.0.3/goods/getStoreGoodsDetail")
    suspend fun getStoreGoodsDetail(
        @Query("storeGoodsId") storeGoodsId: Int
    ): BaseResult<GoodsDetailsData>

    /**
     * 获取好友相关信息
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/myFriends/getHomePageFriends")
    suspend fun getHomePageFriends(
        @Field("token") token: String,
        @Field("mobiles") mobiles: String,
        @Field("skip") skip: Int
    ): BaseResult<List<PageFriendsData>>

    /**
     * 获取附近商品列表
     * latitude,longitude,areaName
     */
    @GET("/huoqu_v2.0.3/goods/getNearbyGoodsList")
    suspend fun getNearbyGoodsList(
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("areaName") areaName: String,
        @Query("skip") skip: Int? = 0
    ): BaseResult<List<ItemGoodsData>>

    /**
     * 获取附近店铺列表
     * latitude,longitude,areaName
     */
    @GET("/huoqu_v2.0.3/store/getNearbyStoreList")
    suspend fun getNearbyStoreList(
        @Query("token") token: String,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("areaName") areaName: String,
        @Query("skip") skip: Int,
        @Query("pageSize") pageSize: Int? = null,
    ): BaseResult<List<ItemStoreData>>

    /**
     * areaCode
     */
    @GET("/huoqu_v2.0.3/area/getThreeAreasByLocation")
    suspend fun getThreeAreasByLocation(
        @Query("areaCode") areaCode: String?,
        @Query("areaName") areaName: String?
    ): BaseResult<List<FoodCategoryLocationData>>

    /**
     * dictType
     */
    @GET("/huoqu_kucun/api/publicService/dictData")
    suspend fun getDictData(
        @Query("dictType") dictType: String
    ): BaseResult<List<DictDataDatas>>


    /**
     * 获取LBS提示
     */
    @GET("/huoqu_v2.0.3/index/getTipsList")
    suspend fun getTipsList(
        @Query("areaId") areaId: Int?,
        @Query("areaCode") areaCode: String?,
        @Query("areaName") areaName: String?,
    ): BaseResult<List<TipsListData>>

    /**
     * 获取店铺商品分类
     */
    @GET("/huoqu_v2.0.3/goods/getStoreGoodsClass")
    suspend fun getStoreGoodsClass(
        @Query("storeId") storeId: Int
    ): BaseResult<List<ClassData>>

    /**
     * 获取店铺商品列表
     * storeId,classId,skip,keywords
     */
    @GET("/huoqu_v2.0.3/goods/getStoreGoodsList")
    suspend fun getStoreGoodsList(
        @Query("storeId") storeId: Int,
        @Query("classId") classId: Int,
        @Query("skip") skip: Int,
        @Query("keywords") keywords: String? = null,
    ): BaseResult<List<ItemGoodsData>>

    /**
     * 获取店铺详情
     */
    @GET("/huoqu_v2.0.3/store/getStoreDetail")
    suspend fun getStoreDetail(
        @Query("token") token: String,
        @Query("storeId") storeId: Int
    ): BaseResult<StoreDetailsData>

    /**
     * 设置默认地址
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/index/setUserArea")
    suspend fun postSetUserArea(
        @Field("areaId") areaId: Int,//区域id
        @Field("token") token: String
    ): BaseResult<Boolean>

    /**
     * 获取店铺区域分类
     * latitude,longitude,areaId,areaName, keywords,  oneClassId, twoClassId, skip,
     */
    @GET("/huoqu_v2.0.3/coupon/getPublishCouponStoreList")
    suspend fun getPublishCouponStoreList(
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("areaId") areaId: Int?,
        @Query("areaName") areaName: String?,
        @Query("keywords") keywords: String?,
        @Query("oneClassId") oneClassId: Int?,
        @Query("twoClassId") twoClassId: Int?,
        @Query("skip") skip: Int,
        @Query("coordinateCorrection") coordinateCorrection: Int = 1,
    ): BaseResult<List<FoodTypeTtem>>

    /**
     * 获取1分类下的有效二分类商家
     * latitude,longitude,areaId,areaName, keywords,  oneClassId, twoClassId, sort, skip,
     */
    @GET("/huoqu_v2.0.3/coupon/getPublishCouponStoreList")
    suspend fun getPublishCouponStoreList1(
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("areaId") areaId: Int?,
        @Query("areaName") areaName: String?,
        @Query("keywords") keywords: String?,
        @Query("oneClassId") oneClassId: Int?,
        @Query("twoClassId") twoClassId: Int?,
        @Query("sort") sort: Int?,
        @Query("skip") skip: Int,
        @Query("coordinateCorrection") coordinateCorrection: Int = 1,
    ): BaseResult<List<FoodTypeTtem>>

    /**
     * 获取二分类商家DETAIL
     * couponClassId
     */
    @GET("/huoqu_v2.0.3/coupon/getCoponShowClassAndBannerByTopClassId")
    suspend fun getCoponShowClassAndBannerByTopClassId(
        @Query("couponClassId") storeId: Int
    ): BaseResult<FoodData>

    /**
     * token
     */
    @GET("/huoqu_v2.0.3/index/getIndexBasicsData")
    suspend fun getHomeData(
        @Query("token") token: String?
    ): BaseResult<HomeNewData>

    /**
     * 获取全部优选
     * token   latitude   longitude   areaName  skip
     */
    @GET("/huoqu_v2.0.3/coupon/getMoreBoutiqueStoreList")
    suspend fun getMoreBoutiqueStoreList(
        @Query("token") token: String,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("areaName") areaName: String,
        @Query("skip") skip: Int,
    ): BaseResult<List<FoodTypeTtem>>

    /**
     * 获取优选商家
     */
    @GET("/huoqu_v2.0.3/coupon/getBoutiqueStoreList")
    suspend fun getBoutiqueStoreList(
    ): BaseResult<List<BoutiqueStoreListData>>

    /**
     * 获取区域信息
     * areaCode
     */
    @GET("/huoqu_v2.0.3/area/getAreasByareaCode")
    suspend fun getAreasByareaCode(
        @Query("areaCode") areaCode: String
    ): BaseResult<AreasByareaCodeData>

    /**
     * 获取商家分类
     */
    @GET("/huoqu_v2.0.3/couponStoreClass/getClassificationAllStore")
    suspend fun getClassificationAllStore(
    ): BaseResult<ClassificationAllStoreData>

    /**
     * 获取店铺分类
     */
    @GET("/huoqu_v2.0.3/store_manage/getStoreClassList")
    suspend fun getStoreClassList(
        @Query("parentId") parentId: Int?
    ): BaseResult<List<FoodCategoryClassData>>

    /**
     * A companion on the interface lets callers read the constant as StockNetApi.BASE without an
     * implementation. Retrofit only proxies the abstract endpoint methods.
     */
    companion object {
        // Holds only a scheme and host, with no path. If it serves as the base URL, the slash-led
        // endpoint paths above are appended straight after the host.
        const val BASE = "https://www.stockapp.example"
    }
}

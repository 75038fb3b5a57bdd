/*
 * Declares the Retrofit endpoints for goods, warehouse deposits, orders, quotations, logistics,
 * drivers, suppliers, invoices and dictionary lookups. Every method is a suspend function, so it
 * must be called from a coroutine, and every response is parsed into a BaseResult carrying the
 * typed payload. GET calls send their arguments as URL query parameters. POST calls are
 * form-encoded, either field by field or from a HashMap sent whole. No session is held here: the
 * caller passes the token into each call that needs it, and InventoryApiServiceKt turns this
 * interface into a working client through getApi.
 */
package com.xh.m_inventory.net

import com.xh.m_inventory.data.DefaultAddressData
import com.xh.m_inventory.data.DictDataData
import com.xh.m_inventory.data.DriverDetailData
import com.xh.m_inventory.data.GoodExhibitionData
import com.xh.m_inventory.data.GoodsArehouseData
import com.xh.m_inventory.data.GoodsArehouseDetailsData
import com.xh.m_inventory.data.HomePageGoodsData
import com.xh.m_inventory.data.ListData
import com.xh.m_inventory.data.ListInvoiceData
import com.xh.m_inventory.data.ListLogisticsOrderData
import com.xh.m_inventory.data.LogisticsDetailByBuyerData
import com.xh.m_inventory.data.OrderDetailData
import com.xh.m_inventory.data.QkcOrderListData
import com.xh.m_inventory.data.ShowClassData
import com.xh.m_inventory.data.SupplierDetailData
import com.xh.m_inventory.data.SupplierGoodsManagementData
import com.xh.m_inventory.data.UserRoleAndApplyStatusData
import com.xh.m_inventory.data.getLogisticsOrderDetailData
import com.xh.m_inventory.data.listMyLogisticsOrderData
import com.evnovo.lib_net.BaseResult

import java.util.HashMap

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface InventoryApi {
    //商品展示
    @POST("/huoqu_kucun/api/goods/goodExhibition")
    @FormUrlEncoded
    suspend fun postGoodExhibition(
        @Field("token") token: String,
        @Field("goodsId") goodsId: Int?
    ): BaseResult<GoodExhibitionData>

    //提交寄存
    @POST("/huoqu_kucun/api/qckAddress/addGoodsArehouse")
    @FormUrlEncoded
    suspend fun postAddGoodsArehouse(@FieldMap map: HashMap<String, Any>): BaseResult<Boolean>

    //商品仓库
    @GET("/huoqu_kucun/api/qckAddress/listGoodsArehouse")
    suspend fun getListGoodsArehouse(
        @Query("token") token: String,
        @Query("type") type: Int
    ): BaseResult<List<GoodsArehouseData>>

    //商品库存列表
    @GET("/huoqu_kucun/api/goods/supplierGoodsManagement")
    suspend fun getSupplierGoodsManagement(
        @Query("supplierId") supplierId: String?,
        @Query("token") token: String,
        @Query("skip") skip: Int
    ): BaseResult<List<SupplierGoodsManagementData>>

    //获取订单详情
    @GET("/huoqu_kucun/api/qkcOrder/getQkcOrderDetail")
    suspend fun getQkcOrderDetail(
        @Query("orderId") orderId: Int
    ): BaseResult<OrderDetailData>

    //展示分类
    @GET("/huoqu_kucun/api/publicService/showClass")
    suspend fun getShowClass(): BaseResult<List<ShowClassData>>

    //首页商品列表
    @GET("/huoqu_kucun/api/goods/homePageGoods")
    suspend fun getHomePageGoods(
        @Query("classId") classId: Int,
        @Query("level") level: Int,
        @Query("goodsName") goodsName: String?,
        @Query("skip") skip: Int
    ): BaseResult<List<HomePageGoodsData>>

    //查询司机详情
    @GET("/huoqu_kucun/api/qkcDriver/getDriverDetail")
    suspend fun getDriverDetail(@Query("driverId") driverId: String?): BaseResult<DriverDetailData>

    //查询供应商详情
    @GET("/huoqu_kucun/api/qkcSupplier/getSupplierDetail")
    suspend fun getSupplierDetail(@Query("supplierId") supplierId: String?): BaseResult<SupplierDetailData>

    /**
     * Takes no token, unlike most list calls here. Latitude and longitude are always sent as
     * strings, while areaCode and areaName are omitted when null, so a caller can list without an
     * area filter.
     */
    @GET("/huoqu_kucun/api/qkcOrder/listLogisticsOrder")
    suspend fun getListLogisticsOrder(
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("areaCode") areaCode: String?,
        @Query("areaName") areaName: String?,
        @Query("skip") skip: Int
    ): BaseResult<List<ListLogisticsOrderData>>

    //发票列表
    @GET("/huoqu_kucun/api/qkcInvoice/listInvoice")
    suspend fun getListInvoice(
        @Query("token") token: String,
        @Query("skip") skip: Int,
        @Query("type") type: Int?
    ): BaseResult<ListInvoiceData>

    //我的送货订单
    @GET("/huoqu_kucun/api/qkcOrder/listMyLogisticsOrder")
    suspend fun getlistMyLogisticsOrder(
        @Query("token") token: String,
        @Query("skip") skip: Int,
        @Query("type") type: Int?
    ): BaseResult<listMyLogisticsOrderData>

    /**
     * Both orderId and token are required, and both are sent as query parameters on the URL.
     */
    @GET("/huoqu_kucun/api/qkcOrder/getLogisticsOrderDetail")
    suspend fun getLogisticsOrderDetail(
        @Query("orderId") orderId: Int,
        @Query("token") token: String
    ): BaseResult<getLogisticsOrderDetailData>

    /**
     * dictType is non-null, so the parameter is always present, and the payload is a list of
     * entries for that type.
     */
    @GET("/huoqu_kucun/api/publicService/dictData")
    suspend fun getDictData(@Query("dictType") dictType: String): BaseResult<List<DictDataData>>

    /**
     * The token is nullable, so with a null token the request carries only goodsId. The outcome
     * comes back as a Boolean inside BaseResult.
     */
    @GET("/huoqu_kucun/api/goods/deleteGoods")
    suspend fun getDeleteGoods(@Query("goodsId") goodsId: Int, @Query("token") token: String?): BaseResult<Boolean>

    @FormUrlEncoded
    @POST("/huoqu_kucun/api/qkcOrder/pickupGoods")
    suspend fun postPickupGoods(@FieldMap map: HashMap<String, Any>): BaseResult<Boolean>

    /**
     * Built the same way as pickupGoods, with the caller assembling the whole form in the map.
     */
    @FormUrlEncoded
    @POST("/huoqu_kucun/api/qkcOrder/sendGoods")
    suspend fun postSendGoods(@FieldMap map: HashMap<String, Any>): BaseResult<Boolean>

    /**
     * Returns an Int payload rather than the Boolean that the sibling order actions return, so
     * callers must read it as a number.
     */
    @FormUrlEncoded
    @POST("/huoqu_kucun/api/qkcOrder/confirmReceipt")
    suspend fun postConfirmReceipt(@FieldMap map: HashMap<String, Any>): BaseResult<Int>

    //提交订单
    @FormUrlEncoded
    @POST("/huoqu_kucun/api/qkcOrder/submitOrder")
    suspend fun postSubmitOrder(
        @Field("addressId") addressId: Int,
        @Field("goodsId") goodsId: Int,
        @Field("goodsNums") goodsNums: Int,
        @Field("payWay") payWay: Int,
        @Field("token") token: String
    ): BaseResult<Int>

    //报价
    @FormUrlEncoded
    @POST("/huoqu_kucun/api/qkcOrder/provideQuotation")
    suspend fun postProvideQuotation(
        @Field("deliveryDays") deliveryDays: Int,
        @Field("orderId") orderId: Int,
        @Field("token") token: String,
        @Field("transportPrice") transportPrice: Double
    ): BaseResult<Boolean>

    /**
     * All three fields are non-null and always sent; the meaning of type is decided by the server.
     */
    @FormUrlEncoded
    @POST("/huoqu_kucun/api/qkcOrder/dealQuotation")
    suspend fun postDealQuotation(
        @Field("quotationId") quotationId: Int,
        @Field("token") token: String,
        @Field("type") type: Int
    ): BaseResult<Boolean>

    /**
     * The score is sent as a plain integer, and no range is enforced on this side.
     */
    @FormUrlEncoded
    @POST("/huoqu_kucun/api/qkcOrder/scoreDriver")
    suspend fun postScoreDriver(
        @Field("orderId") orderId: Int,
        @Field("score") score: Int,
        @Field("token") token: String
    ): BaseResult<Boolean>

    /**
     * A form post from a caller-built map, answered with a Boolean.
     */
    @FormUrlEncoded
    @POST("/huoqu_kucun/api/qkcOrder/provideTransferCertUrl")
    suspend fun postProvideTransferCertUrl(@FieldMap map: HashMap<String, Any>): BaseResult<Boolean>

    /**
     * Returns an Int payload, unlike most other map-based posts here, which return Boolean.
     */
    @FormUrlEncoded
    @POST("/huoqu_kucun/api/qkcInvoice/applyInvoice")
    suspend fun postApplyInvoice(@FieldMap map: HashMap<String, Any>): BaseResult<Int>

    /**
     * The goods fields come entirely from the caller's map, so their names must match what the
     * server expects.
     */
    @FormUrlEncoded
    @POST("/huoqu_kucun/api/goods/addGoods")
    suspend fun postAddGoods(@FieldMap map: HashMap<String, Any>): BaseResult<Boolean>

    /**
     * Looks up the role and application status by token alone.
     */
    @GET("/huoqu_kucun/api/qkcDriver/getUserRoleAndApplyStatus")
    suspend fun getUserRoleAndApplyStatus(@Query("token") token: String): BaseResult<UserRoleAndApplyStatusData>

    /**
     * Like applySupplier, this method drops the get or post prefix used elsewhere, but it is still
     * a form-encoded POST.
     */
    @FormUrlEncoded
    @POST("/huoqu_kucun/api/qkcDriver/applyDriver")
    suspend fun applyDriver(@FieldMap map: HashMap<String, Any>): BaseResult<Boolean>

    /**
     * Takes the same map-based form as applyDriver and answers with a Boolean.
     */
    @FormUrlEncoded
    @POST("/huoqu_kucun/api/qkcSupplier/applySupplier")
    suspend fun applySupplier(@FieldMap map: HashMap<String, Any>): BaseResult<Boolean>

    //获取订单列表
    @GET("/huoqu_kucun/api/qkcOrder/getQkcOrderList")
    suspend fun getQkcOrderList(
        @Query("token") token: String,
        @Query("type") type: Int,
        @Query("orderStatus") orderStatus: Int?,
        @Query("skip") skip: Int
    ): BaseResult<QkcOrderListData>

    //买家查看物流详情
    @GET("/huoqu_kucun/api/qkcOrder/getLogisticsDetailByBuyer")
    suspend fun getLogisticsDetailByBuyer(
        @Query("orderId") orderId: Int,
        @Query("token") token: String
    ): BaseResult<LogisticsDetailByBuyerData>

    //获取默认联系人信息
    @GET("/huoqu_kucun/api/qckAddress/getDefaultAddress")
    suspend fun getDefaultAddress(@Query("token") token: String): BaseResult<DefaultAddressData>

    /**
     * addressId and type are both nullable, and each one is left out of the query when null.
     */
    @GET("/huoqu_kucun/api/qckAddress/GoodsArehouseDetails")
    suspend fun getGoodsArehouseDetails(
        @Query("token") token: String,
        @Query("addressId") addressId: Int?,
        @Query("type") type: Int?
    ): BaseResult<GoodsArehouseDetailsData>

    //获取区域经理列表
    @GET("/huoqu_v2.0.3/store_manage/getAreaManagerList")
    suspend fun getAreaManagerList(@Query("areaId") areaId:Int): BaseResult<List<ListData>>
}

/*
 * Groups the 趣库存 requests for the home, buyer, supplier and driver screens behind one view model,
 * each public method pairing one package-level request function with one of the fields below. A
 * screen calls the method and observes the field of the matching name. Calls share no state with
 * each other and may be made in any order. Request functions whose names equal a member's are
 * reached either through the aliased imports or by their full package name.
 */
package com.xh.m_inventory.vm

import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.utils.ToolCache
import com.xh.m_inventory.data.ApplyInvoiceData
import com.xh.m_inventory.vm.getDefaultAddress as requestDefaultAddress
import com.xh.m_inventory.vm.getDeleteGoods as requestDeleteGoods
import com.xh.m_inventory.vm.getDictData as requestDictData
import com.xh.m_inventory.vm.getDriverDetail as requestDriverDetail
import com.xh.m_inventory.vm.getGoodsArehouseDetails as requestGoodsArehouseDetails
import com.xh.m_inventory.vm.getHomePageGoods as requestHomePageGoods
import com.xh.m_inventory.vm.getListGoodsArehouse as requestListGoodsArehouse
import com.xh.m_inventory.vm.getListInvoice as requestListInvoice
import com.xh.m_inventory.vm.getListLogisticsOrder as requestListLogisticsOrder

/**
 * 趣库存 view model: each screen calls a member, which runs the request piece of the same name in
 * this package and posts its result to the matching `toX` LiveData.
 */
class InventoryViewModel : BaseViewModel() {
    /**
     * Each field is created once with the view model, so every result of a method arrives on the
     * same field for the view model's whole life, and an observer attached late still uses that
     * one object.
     */
    val toShouClass = ShouClassLiveData()
    val toUserRoleAndApplyStatus = UserRoleAndApplyStatusLiveData()
    /**
     * The Factory-suffixed types and the LiveData-suffixed types are used the same way here: each
     * is only ever handed to launchOnUI3 as the target of one method.
     */
    val toHomePageGoods = ToHomePageGoodsLiveDataFactory()
    val toGoodExhibition = ToGoodExhibitionLiveDataFactory()
    val toDefaultAddress = ToDefaultAddressLiveDataFactory()
    val toDictData = ToDictDataLiveDataFactory()
    val toSubmitOrder = SubmitOrderLiveData()
    val toQkcOrderList = QkcOrderListLiveData()
    val toQkcOrderDetail = QkcOrderDetailLiveData()
    val toScoreDriver = ScoreDriverLiveData()
    val toListInvoice = ToListInvoiceLiveDataFactory()
    val toApplyInvoice = ToApplyInvoiceLiveDataFactory()
    val toListGoodsArehouse = ToListGoodsArehouseLiveDataFactory()
    val toGoodsArehouseDetails = ToGoodsArehouseDetailsLiveDataFactory()
    val toAddGoodsArehouse = ToAddGoodsArehouseLiveDataFactory()
    val toLogisticsDetailByBuyer = ToLogisticsDetailByBuyerLiveDataFactory()
    val toDealQuotation = ToDealQuotationLiveDataFactory()
    val toConfirmReceipt = ToConfirmReceiptLiveDataFactory()
    val toProvideTransferCertUrl = ProvideTransferCertUrlLiveData()
    val toSupplierGoodsManagement = SupplierGoodsManagementLiveData()
    val toDeleteGoods = ToDeleteGoodsLiveDataFactory()
    val toAddGoods = ToAddGoodsLiveDataFactory()
    val toSupplierDetail = SupplierDetailLiveData()
    val toApplySupplier = ToApplySupplierLiveDataFactory()
    val toSendGoods = SendGoodsLiveData()
    val toDriverDetail = ToDriverDetailLiveDataFactory()
    val toApplyDriver = ToApplyDriverLiveDataFactory()
    val toListLogisticsOrder = ToListLogisticsOrderLiveDataFactory()
    val tolistMyLogisticsOrder = ListMyLogisticsOrderLiveData()
    val toLogisticsOrderDetail = LogisticsOrderDetailLiveData()
    val toProvideQuotation = ProvideQuotationLiveData()
    val toPickupGoods = PickupGoodsLiveData()

    // ---------- 首页 ----------
    fun getShowClass() = launchOnUI3({ com.xh.m_inventory.vm.getShowClass() }, toShouClass)
    /**
     * The request is named with its full package because an unqualified
     * getUserRoleAndApplyStatus() inside this class resolves to this member first, which would
     * make the method call itself instead of the request.
     */
    fun getUserRoleAndApplyStatus() =
        launchOnUI3({ com.xh.m_inventory.vm.getUserRoleAndApplyStatus() }, toUserRoleAndApplyStatus)

    // ---------- 买家 ----------
    fun getHomePageGoods(classId: Int, level: Int, goodsName: String?, skip: Int) =
        launchOnUI3({ requestHomePageGoods(classId, level, goodsName, skip) }, toHomePageGoods)
    /**
     * goodsId may be null and is passed on unchanged; whatever null means is left to the request.
     */
    fun postGoodExhibition(goodsId: Int?) =
        launchOnUI3({ com.xh.m_inventory.vm.postGoodExhibition(goodsId) }, toGoodExhibition)
    fun getDefaultAddress() = launchOnUI3({ requestDefaultAddress() }, toDefaultAddress)
    fun getDictData() = launchOnUI3({ requestDictData() }, toDictData)
    /**
     * The four values go to the request in the same order as this method's parameters.
     */
    fun postSubmitOrder(addressId: Int, goodsId: Int, goodsNums: Int, payWay: Int) =
        launchOnUI3({ requestSubmitOrder(addressId, goodsId, goodsNums, payWay) }, toSubmitOrder)
    /** type 1 买家订单, 2 卖家订单; orderStatus 0 全部 */
    fun getQkcOrderList(type: Int, orderStatus: Int?, skip: Int) =
        launchOnUI3({ com.xh.m_inventory.vm.getQkcOrderList(type, orderStatus, skip) }, toQkcOrderList)
    fun getQkcOrderDetail(orderId: Int) =
        launchOnUI3({ com.xh.m_inventory.vm.getQkcOrderDetail(orderId) }, toQkcOrderDetail)
    fun postScoreDriver(orderId: Int, score: Int) =
        launchOnUI3({ requestScoreDriver(orderId, score) }, toScoreDriver)
    /**
     * The request receives type first and skip second, the reverse of this method's parameter
     * order, so callers pass (skip, type) here.
     */
    fun getListInvoice(skip: Int, type: Int?) =
        launchOnUI3({ requestListInvoice(type, skip) }, toListInvoice)
    /**
     * The form is assembled here rather than by the screen: the cached user's token is added under
     * "token", and each ApplyInvoiceData field goes under a key of the same name. Because this
     * happens inside the block handed to launchOnUI3, the token is read when the block runs.
     */
    fun postApplyInvoice(data: ApplyInvoiceData) = launchOnUI3({
        com.xh.m_inventory.vm.postApplyInvoice(hashMapOf(
            "token" to ToolCache.user.token, "invoiceId" to data.invoiceId, "header" to data.header,
            "payWay" to data.payWay, "taxNumber" to data.taxNumber, "bankAccount" to data.bankAccount,
            "telephone" to data.telephone, "address" to data.address, "openingBank" to data.openingBank))
    }, toApplyInvoice)
    /** type 1 收货地址, 2 货仓 */
    fun getListGoodsArehouse(type: Int) = launchOnUI3({ requestListGoodsArehouse(type) }, toListGoodsArehouse)
    /**
     * Both ids may be null and reach the request unchanged.
     */
    fun getGoodsArehouseDetails(addressId: Int?, type: Int?) =
        launchOnUI3({ requestGoodsArehouseDetails(addressId, type) }, toGoodsArehouseDetails)
    /**
     * The map-taking methods pass the screen's map through untouched, so the key names and values
     * are entirely the caller's to get right.
     */
    fun postAddGoodsArehouse(map: HashMap<String, Any>) =
        launchOnUI3({ com.xh.m_inventory.vm.postAddGoodsArehouse(map) }, toAddGoodsArehouse)
    fun getLogisticsDetailByBuyer(orderId: Int) =
        launchOnUI3({ com.xh.m_inventory.vm.getLogisticsDetailByBuyer(orderId) }, toLogisticsDetailByBuyer)
    /** type 0 拒绝, 1 接受 */
    fun postDealQuotation(quotationId: Int, type: Int) =
        launchOnUI3({ com.xh.m_inventory.vm.postDealQuotation(quotationId, type) }, toDealQuotation)
    /**
     * Same pass-through as postAddGoodsArehouse: nothing is added to or checked in the map.
     */
    fun postConfirmReceipt(map: HashMap<String, Any>) =
        launchOnUI3({ com.xh.m_inventory.vm.postConfirmReceipt(map) }, toConfirmReceipt)
    fun postProvideTransferCertUrl(map: HashMap<String, Any>) =
        launchOnUI3({ requestProvideTransferCertUrl(map) }, toProvideTransferCertUrl)

    // ---------- 供货商 ----------
    fun getSupplierGoodsManagement(skip: Int) =
        launchOnUI3({ com.xh.m_inventory.vm.getSupplierGoodsManagement(skip) }, toSupplierGoodsManagement)
    /**
     * Although it takes the get prefix, it asks for goodsId's goods to be deleted, and the outcome
     * lands on toDeleteGoods.
     */
    fun getDeleteGoods(goodsId: Int) = launchOnUI3({ requestDeleteGoods(goodsId) }, toDeleteGoods)
    fun postAddGoods(map: HashMap<String, Any>) =
        launchOnUI3({ com.xh.m_inventory.vm.postAddGoods(map) }, toAddGoods)
    /**
     * Takes no arguments; whose supplier details are returned is decided by the request.
     */
    fun getSupplierDetail() = launchOnUI3({ com.xh.m_inventory.vm.getSupplierDetail() }, toSupplierDetail)
    fun postApplySupplier(map: HashMap<String, Any>) =
        launchOnUI3({ com.xh.m_inventory.vm.postApplySupplier(map) }, toApplySupplier)
    fun postSendGoods(map: HashMap<String, Any>) = launchOnUI3({ requestSendGoods(map) }, toSendGoods)

    // ---------- 司机 ----------
    fun getDriverDetail() = launchOnUI3({ requestDriverDetail() }, toDriverDetail)
    fun postApplyDriver(map: HashMap<String, Any>) =
        launchOnUI3({ com.xh.m_inventory.vm.postApplyDriver(map) }, toApplyDriver)
    /**
     * Area code and name may each be null and are passed straight through, together with skip.
     */
    fun getListLogisticsOrder(areaCode: String?, areaName: String?, skip: Int) =
        launchOnUI3({ requestListLogisticsOrder(areaCode, areaName, skip) }, toListLogisticsOrder)
    /**
     * The request receives skip and type in the order given here, and type may be null.
     */
    fun getlistMyLogisticsOrder(skip: Int, type: Int?) =
        launchOnUI3({ com.xh.m_inventory.vm.getlistMyLogisticsOrder(skip, type) }, tolistMyLogisticsOrder)
    fun getLogisticsOrderDetail(orderId: Int) =
        launchOnUI3({ com.xh.m_inventory.vm.getLogisticsOrderDetail(orderId) }, toLogisticsOrderDetail)
    /**
     * transportPrice is passed as a Double without rounding; deliveryDays and orderId go through
     * unchanged.
     */
    fun postProvideQuotation(deliveryDays: Int, orderId: Int, transportPrice: Double) =
        launchOnUI3({ com.xh.m_inventory.vm.postProvideQuotation(deliveryDays, orderId, transportPrice) }, toProvideQuotation)
    /**
     * Same pass-through as the other map-taking methods.
     */
    fun postPickupGoods(map: HashMap<String, Any>) =
        launchOnUI3({ com.xh.m_inventory.vm.postPickupGoods(map) }, toPickupGoods)
}

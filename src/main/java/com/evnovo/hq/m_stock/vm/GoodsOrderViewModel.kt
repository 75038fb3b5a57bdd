/*
 * Wraps four stock-order requests (buy now, submit order, order list and order detail) so a screen
 * can observe each outcome. Each method reads the cached user's token when the request runs and
 * calls apiStockService inside launchOnUI3. It also hands launchOnUI3 its own MutableLiveData,
 * which the screen observes as a ResultState. Only submitOrder does work before the call, turning
 * its goods into a JSON string.
 */
package com.evnovo.hq.m_stock.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_stock.data.BuyNowData
import com.evnovo.hq.m_stock.data.ItemOrderData
import com.evnovo.hq.m_stock.data.OrderDetailsData
import com.evnovo.hq.m_stock.data.StoreGoods
import com.evnovo.hq.m_stock.net.apiStockService
import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_basic.utils.ToolCache
import org.json.JSONArray
import org.json.JSONObject

class GoodsOrderViewModel : BaseViewModel() {
    /**
     * Created on first access; the same instance is passed to launchOnUI3 on every buyNow call.
     */
    val buyNowResult: MutableLiveData<ResultState<BuyNowData>> by lazy { MutableLiveData() }
    fun buyNow(type: Int, storeGoodsId: Int? = null, amount: Int? = null, storeOrderList: String? = null) {
        launchOnUI3({
            apiStockService.buyNow(ToolCache.getUser().token, type, storeGoodsId, amount, storeOrderList)
        }, buyNowResult, true, "")
    }

    val submitResult: MutableLiveData<ResultState<Int>> by lazy { MutableLiveData() }
    /**
     * Builds one JSON object per store, holding its storeId, remark and a goodsOrderParamsList of
     * cart lines. For example, two stores with one goods each give an array of two objects, each
     * with a one-element list. A null couponId goes out as null, like 0.
     */
    fun submitOrder(storeGoods: ArrayList<StoreGoods>, couponId: Int? = null) {
        val jsonArr = JSONArray()
        storeGoods.forEach { goods ->

            val storeGoodsJson = JSONObject()
            storeGoodsJson.put("storeId", goods.storeId)
            storeGoodsJson.put("remark", goods.remark)

            val goodsOrdersJson = JSONArray()
            goods.goodsList.forEach { params ->
                val goodsJson = JSONObject()
                goodsJson.put("goodsCartId", params.goodsCartId)
                goodsJson.put("storeGoodsId", params.storeGoodsId)
                goodsJson.put("amount", params.amount)
                goodsOrdersJson.put(goodsJson)
            }
            storeGoodsJson.put("goodsOrderParamsList", goodsOrdersJson)
            jsonArr.put(storeGoodsJson)
        }
        launchOnUI3({
            // a coupon id of 0 means no coupon
            apiStockService.submitOrder(ToolCache.getUser().token, jsonArr.toString(), if (couponId == 0) null else couponId)
        }, submitResult, true, "")
    }

    val orderListResult: MutableLiveData<ResultState<List<ItemOrderData>>> by lazy { MutableLiveData() }
    /**
     * skip is passed through unchanged, so the caller keeps track of paging offsets; orderStatus
     * may be null.
     */
    fun getOrderList(orderStatus: Int?, skip: Int) {
        launchOnUI3({
            apiStockService.getOrderList(ToolCache.getUser().token, orderStatus, skip)
        }, orderListResult, false)
    }

    val orderDetailsResult: MutableLiveData<ResultState<OrderDetailsData>> by lazy { MutableLiveData() }
    fun getOrderDetail(orderId: Int) {
        launchOnUI3({
            apiStockService.getOrderDetail(ToolCache.getUser().token, orderId)
        }, orderDetailsResult, true, "")
    }
}

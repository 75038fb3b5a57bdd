/*
 * Loads store pickup order lists and details and confirms pickups. Each call reads the cached
 * user's token, sends the request through launchOnUI3 and publishes the outcome into one of three
 * LiveData holders.
 */
package com.evnovo.hq.m_shop.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_shop.data.ItemStoreOrderData
import com.evnovo.hq.m_shop.data.StoreOrderDetailsData
import com.evnovo.hq.m_shop.net.apiShopService
import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_basic.utils.ToolCache

/**
 * 门店自提订单 ViewModel
 */
class StoreOrderViewModel : BaseViewModel() {

    /**
     * Each holder is created lazily on first access.
     */
    val orderListResult: MutableLiveData<ResultState<List<ItemStoreOrderData>>> by lazy { MutableLiveData() }
    val orderDetailsResult: MutableLiveData<ResultState<StoreOrderDetailsData>> by lazy { MutableLiveData() }
    val submitResult: MutableLiveData<ResultState<Boolean>> by lazy { MutableLiveData() }

    fun getStoreOrderList(orderStatus: Int, skip: Int) {
        launchOnUI3(
            {
                // The token is read inside the request block, so it reflects the user cached when
                // the request runs rather than when the ViewModel was built.
                val token = ToolCache.getUser().token
                apiShopService.getStoreOrderList(token, orderStatus, skip)
            },
            orderListResult
        )
    }

    /**
     * Both parameters default to null, so callers may look an order up by id, by pickup code, or
     * both; the values are forwarded unchanged to the service.
     */
    fun getStoreOrderDetail(orderId: Int? = null, pickupCode: String? = null) {
        launchOnUI3(
            {
                val token = ToolCache.getUser().token
                apiShopService.getStoreOrderDetail(token, orderId, pickupCode)
            },
            orderDetailsResult
        )
    }

    fun confirmPickup(pickupCode: String) {
        launchOnUI3(
            {
                val token = ToolCache.getUser().token
                apiShopService.confirmPickup(token, pickupCode)
            },
            submitResult,
            true,
            ""
        )
    }
}

/*
 * Holds app-wide flags and one-shot events that screens share, plus two network calls that use the
 * cached user token. Screens post on these fields to tell each other about logins, orders, carts
 * and pickups. getIndexBasicsData also copies the home data into BaseApp and ToolCache so code
 * outside this model can read it.
 */
package com.evnovo.lib_basic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.utils.net.EventLiveData
import com.evnovo.lib_basic.utils.net.UnPeekLiveData
import com.evnovo.lib_net.apiService
import com.evnovo.lib_net.data.IndexHomeData
import kotlinx.coroutines.launch

class AppViewModel : ViewModel() {

    val isUserinfo = UnPeekLiveData<Boolean>()
    val isLoginSuccess = UnPeekLiveData<Boolean>()
    val isNeedRefresh = UnPeekLiveData<Boolean>()
    // Function forms of the flags, for callers that write mAppModel.isOrderPay() and the like.
    @JvmName("isLoginSuccessFn") fun isLoginSuccess() = isLoginSuccess
    @JvmName("isNeedRefreshFn") fun isNeedRefresh() = isNeedRefresh
    @JvmName("isOrderPayFn") fun isOrderPay() = isOrderPay
    @JvmName("isCartChangeFn") fun isCartChange() = isCartChange
    @JvmName("isConfirmPickupFn") fun isConfirmPickup() = isConfirmPickup

    val isHireOrderCreated : EventLiveData<Boolean> = EventLiveData()
    val isOrderPay : EventLiveData<Boolean> = EventLiveData()
    val isSubmitOrder : EventLiveData<Boolean> = EventLiveData()
    // 领样
    val isMonitorGrad : EventLiveData<Boolean> = EventLiveData()
    // 终端监测
    val isMonitorSubmit : EventLiveData<Boolean> = EventLiveData()

    val wxLoginCode : EventLiveData<String> = EventLiveData()

    val isCartChange : EventLiveData<Boolean> = EventLiveData()

    val isConfirmPickup : EventLiveData<Boolean> = EventLiveData()

    val xxEvent : EventLiveData<Boolean> = EventLiveData()

    /**
     * This field and toBindSuperior are created only on first access.
     */
    val homeData: EventLiveData<IndexHomeData> by lazy { EventLiveData() }

    val toBindSuperior: EventLiveData<Boolean> by lazy { EventLiveData() }

    /**
     * The response is ignored and any exception is swallowed, so this call neither posts
     * toBindSuperior nor reports a failure.
     */
    fun postBindSuperior(mobile:String) {
        viewModelScope.launch {
            try {
                apiService.postBindSuperior(mobile,ToolCache.user.token)
            } catch (e: Exception) {
            }
        }
    }

    fun getIndexBasicsData() {
        viewModelScope.launch {
            try {
                val response = apiService.getIndexBasicsData(ToolCache.user.token)
                try {
                    // Only status 1 writes anything; other statuses, and errors from the request
                    // or from copying the result, are caught and dropped without notice.
                    if (response.status == 1){
                        // Setting value directly works here because viewModelScope runs on the
                        // main thread.
                        homeData.value = response.result
                        BaseApp.app.homeData = response.result
                        ToolCache.indexHomeData = response.result
                        ToolCache.bindSuperiorStatus = response.result.bindSuperiorStatus
                    }
                } catch (e: Exception) {
                }
            } catch (e: Exception) {
            }
        }
    }

}

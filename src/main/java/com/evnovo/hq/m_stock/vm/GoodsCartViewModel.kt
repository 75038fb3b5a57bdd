/*
 * A ViewModel for cart requests: each call sends apiStockService a request with the cached user's
 * token and passes it to launchOnUI3, which routes the result into one of the LiveData fields. Add
 * and update both feed submitResult, so its observers get both kinds of result.
 */
package com.evnovo.hq.m_stock.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_stock.data.ItemCartDataNet
import com.evnovo.hq.m_stock.net.apiStockService
import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_basic.utils.ToolCache

class GoodsCartViewModel : BaseViewModel() {
    val submitResult = MutableLiveData<ResultState<Boolean>>()
    val delResult = MutableLiveData<ResultState<Boolean>>()
    /**
     * Created on first access, unlike the other two results.
     */
    val carResult: MutableLiveData<ResultState<List<ItemCartDataNet>>> by lazy {MutableLiveData<ResultState<List<ItemCartDataNet>>>()}
    fun addGoodsCart(storeGoodsId: Int, storeId:Int,count:Int) {
        launchOnUI3({ apiStockService.addGoodsCart(ToolCache.getUser().token, storeGoodsId,storeId,count) }, submitResult,true,"")
    }

    fun getShopCar(){
        launchOnUI3({ apiStockService.getShopCart(ToolCache.getUser().token) }, carResult,)

    }

    fun updateGoodsCart(goodsCartId: Int,count:Int) {
        launchOnUI3({ apiStockService.updateGoodsCart(ToolCache.getUser().token, goodsCartId,count) }, submitResult,true,"")
    }

    /**
     * Takes all the cart ids as one string and passes it to the service unchanged.
     */
    fun delGoodsCart(goodsCartIds:String) {
        launchOnUI3({ apiStockService.delGoodsCart(ToolCache.getUser().token,goodsCartIds) }, delResult,true,"")
    }
}

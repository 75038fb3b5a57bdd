/*
 * Loads area, media and rent-order lists and submits media rent orders, publishing each outcome as
 * a ResultState in one of four LiveData fields. Each method hands a request lambda and a target
 * field to launchOnUI3, and the media-service calls read the cached user token when the lambda
 * runs.
 */
package com.evnovo.hq.quad.vm

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_login.net.apiQuadService
import com.evnovo.hq.quad.data.ItemHireMediaData
import com.evnovo.hq.quad.data.ItemMediaData
import com.evnovo.hq.quad.data.MediaOrderSubmitData
import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.apiService
import com.evnovo.lib_net.data.AreasData

class MediaListViewModel: BaseViewModel() {

    /**
     * Shared by getMediaList, getMediaOrderList and getRentOrderDetail, so observers cannot tell
     * which request produced a value.
     */
    val listResult = MutableLiveData<ResultState<List<ItemMediaData>>>()
    val listOrderHireResult = MutableLiveData<ResultState<List<ItemHireMediaData>>>()
    val listAreaResult = MutableLiveData<ResultState<List<AreasData>>>()
    val submitOrderResult = MutableLiveData<ResultState<MediaOrderSubmitData>>()

    fun getAreaList(id: Int?) {
        launchOnUI3({ apiService.getAreas(id) }, listAreaResult)
    }

    /**
     * rmap defaults to an empty map and is forwarded by name as map.
     */
    fun getMediaList(type: Int, skip: Int, rmap: ArrayMap<String, Any> = ArrayMap()) {
        launchOnUI3({
            apiQuadService.getCanRentMediaOrderList(
                ToolCache.getUser().token, type, skip, map = rmap
            )
        }, listResult)
    }

    fun getMediaOrderList(type: Int, skip: Int) {
        launchOnUI3({
            apiQuadService.getMediaOrderList(
                ToolCache.getUser().token, type, skip
            )
        }, listResult)
    }

    fun getRentOrderList(type: Int, skip: Int) {
        launchOnUI3({
            apiQuadService.getRentOrderList(
                ToolCache.getUser().token, type, skip
            )
        }, listOrderHireResult)
    }

    /**
     * The detail response goes into the shared listResult, not listOrderHireResult.
     */
    fun getRentOrderDetail(orderId: Int) {
        launchOnUI3({
            apiQuadService.getRentOrderDetail(
                ToolCache.getUser().token, orderId
            )
        }, listResult)
    }

    /**
     * The service takes ids before rentMonth, the reverse of this method's parameter order.
     */
    fun rentMediaOrder(mediaType: Int, rentMonth: Int, ids: String) {
        launchOnUI3({
            apiQuadService.rentMediaOrder(
                ToolCache.getUser().token, mediaType, ids, rentMonth
            )
        }, submitOrderResult,true,"")
    }
}

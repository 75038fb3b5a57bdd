/*
 * Holds LiveData streams that a screen observes for monitoring-order lists, grab and submit
 * outcomes, and order details. Each public method hands a service call on the quad API to
 * launchOnUI3, together with the LiveData that should receive the outcome. Calls that need a token
 * read it from the cached user inside the block. submitDownAdPicture checks its required fields
 * first and shows a toast instead of calling the service when any of them is empty.
 */
package com.evnovo.hq.quad.vm

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_login.net.getApiQuadService
import com.evnovo.hq.quad.data.ItemMonitorData
import com.evnovo.hq.quad.data.MonitorOrderDetailsData
import com.evnovo.hq.quad.entity.MonitorAddBean
import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_basic.utils.ToolCache

class MonitorViewModel : BaseViewModel() {
    /**
     * Shared by getDetectOrderList and getMyDetectOrderList, so either call's result lands in this
     * same stream.
     */
    val listResult = MutableLiveData<ResultState<List<ItemMonitorData>>>()
    /**
     * Receives the outcomes of both gradMonitor and submitDownAdPicture.
     */
    val gradResult = MutableLiveData<ResultState<Boolean>>()
    val detalsResult = MutableLiveData<ResultState<MonitorOrderDetailsData>>()

    /**
     * map defaults to a new empty ArrayMap and is passed to the service unchanged.
     */
    fun getDetectOrderList(
        latitude: String, longitude: String, skip: Int, map: ArrayMap<String, Any> = ArrayMap()
    ) {
        launchOnUI3(
            block = {

                getApiQuadService().getDetectOrderList(
                    latitude = latitude,
                    longitude = longitude,
                    skip = skip,
                    map = map
                )
            },
            result = listResult,
            false,
        )
    }


    fun getMyDetectOrderList(type: Int, skip: Int) {
        launchOnUI3(
            block = {
                val token = ToolCache.user.token
                getApiQuadService().getMyDetectOrderList(token = token, type = type, skip = skip)
            },
            result = listResult,
            false,
            )
    }

    fun gradMonitor(id: Int) {
        launchOnUI3(
            block = {
                val token = ToolCache.user.token
                getApiQuadService().grabDetectOrder(token, id)
            },
            result = gradResult,
            true,
            loadingMessage = "抢单中",
        )
    }


    fun getDetectOrderDetail(id: Int) {
        launchOnUI3(
            block = {
                getApiQuadService().getDetectOrderDetail(id)
            },
            result = detalsResult,
            true,
            loadingMessage = ""
        )
    }


    fun submitDownAdPicture(bean: MonitorAddBean) {
        // Checks run in this order and stop at the first failure, so only one toast shows. Only
        // longitude is checked, not latitude.
        if (bean.longitude.isNullOrEmpty()) {
            ToastUtils.show("定位失败")
            return
        }
        if (bean.closeShotImg.isNullOrEmpty()) {
            ToastUtils.show("请上传照片")
            return
        }
        if (bean.vistImg.isNullOrEmpty()) {
            ToastUtils.show("请上传带报头照片")
            return
        }

        if (bean.videoUrl.isNullOrEmpty()) {
            ToastUtils.show("请上传视频")
            return
        }
        launchOnUI3(
            block = {
                val token = ToolCache.user.token
                getApiQuadService().submitDownAdPicture(
                    token,
                    bean.adPictureId,
                    bean.address,
                    bean.longitude,
                    bean.latitude,
                    closeShotImg = bean.closeShotImg,
                    vistImg = bean.vistImg,
                    videoUrl = bean.videoUrl
                )
            },
            result = gradResult,
            true,
            loadingMessage = "提交中"
        )

    }


}

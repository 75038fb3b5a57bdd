/*
 * Holds the form state for adding a media resource, loads the scene choices and submits the
 * resource. The view edits resAddBean directly and calls getSceneList to fill sceneResult. It then
 * calls submitRes, which checks required fields one by one. Only when every check passes does
 * submitRes send the fields through launchOnUI3, whose outcome is posted to submitResult.
 */
package com.evnovo.hq.quad.vm

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.ToastUtils
import com.evnovo.hq.lib_common.logD
import com.evnovo.hq.m_login.net.apiQuadService
import com.evnovo.hq.quad.data.FlowData
import com.evnovo.hq.quad.entity.ResAddBean
import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_basic.utils.ToolCache
import java.util.Arrays
import java.util.HashMap

class MediaResAddViewModel : BaseViewModel() {

    /**
     * The view observes this; launchOnUI3 posts the result of the addMedia request here, and the
     * lazy delegate creates it on first access.
     */
    val submitResult by lazy { MutableLiveData<ResultState<Boolean>>() }
    val sceneResult by lazy { MutableLiveData<ResultState<List<FlowData>>>() }
    /**
     * Shared mutable form state: the view writes into it and submitRes only reads it, so fields
     * must be set before submitting.
     */
    val resAddBean = ResAddBean()

    /**
     * 获取场景列表
     */
    fun getSceneList() {
        launchOnUI3({
            // The token is read inside the block, so the cached user's current value is used at
            // request time.
            val token = ToolCache.user.token
            apiQuadService.getSceneList(token)
        }, sceneResult)
    }

    /**
     * 提交媒体资源
     */
    fun submitRes() {
        // Checks run in a fixed order and return at the first gap, so one attempt shows at most
        // one toast and sends nothing.
        if (resAddBean.closeShotImg.isNullOrEmpty()) {
            ToastUtils.show("未上传近景图片")
            return
        }
        if (resAddBean.address.isNullOrEmpty()) {
            ToastUtils.show("未获取到位置信息")
            return
        }
        if (resAddBean.mediaLength.isNullOrEmpty()) {
            ToastUtils.show("未填写媒体长度")
            return
        }
        if (resAddBean.mediaWidth.isNullOrEmpty()) {
            ToastUtils.show("未填写媒体高度")
            return
        }
        if (resAddBean.unitPrice.isNullOrEmpty()) {
            ToastUtils.show("未填写媒体价格")
            return
        }
        if (resAddBean.mainRoadDistance.isNullOrEmpty()) {
            ToastUtils.show("未填写距主干道距离")
            return
        }
        // scenes is checked with isEmpty, not isNullOrEmpty, and is later formatted with
        // Arrays.toString, so it is a non-null array.
        if (resAddBean.scenes.isEmpty()) {
            ToastUtils.show("未选择场景")
            return
        }
        if (resAddBean.vistImg.isNullOrEmpty()) {
            ToastUtils.show("未上传远景图片")
            return
        }
        if (resAddBean.videoUrl.isNullOrEmpty()) {
            ToastUtils.show("未上传媒体视频")
            return
        }
        if (resAddBean.videoUrl.isNullOrEmpty()) {
            ToastUtils.show("未上传媒体视频")
            return
        }
        launchOnUI3({
            val paramMap = HashMap<String, String>()
            paramMap["token"] = ToolCache.user.token
            // mediaForm is not a String, so toString is used to turn it into text.
            paramMap["mediaForm"] = resAddBean.mediaForm.toString()
            paramMap["longitude"] = resAddBean.longitude
            paramMap["latitude"] = resAddBean.latitude
            paramMap["address"] = resAddBean.address
            paramMap["province"] = resAddBean.province
            paramMap["city"] = resAddBean.city
            paramMap["county"] = resAddBean.county
            paramMap["mediaLength"] = resAddBean.mediaLength
            paramMap["mediaWidth"] = resAddBean.mediaWidth
            paramMap["unitPrice"] = resAddBean.unitPrice
            paramMap["mainRoadDistance"] = resAddBean.mainRoadDistance
            paramMap["closeShotImg"] = resAddBean.closeShotImg
            paramMap["vistImg"] = resAddBean.vistImg
            paramMap["videoUrl"] = resAddBean.videoUrl
            // The whole array becomes a single bracketed, comma-separated string, so elements a
            // and b are sent as "[a, b]".
            paramMap["scenes"] = Arrays.toString(resAddBean.scenes)
            logD("==========", paramMap.toString())
            apiQuadService.addMedia(paramMap)
        }, submitResult)
    }

}

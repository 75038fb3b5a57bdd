/*
 * Wraps the quad work-order endpoints of apiQuadService for a screen. Each call reads the current
 * user token from ToolCache and runs the request through BaseViewModel.launchOnUI3. The outcome is
 * delivered as a ResultState on one of three LiveData fields that the UI observes. Submission
 * first validates the WorkUpBean locally and sends nothing when a required field is empty.
 */
package com.evnovo.hq.quad.vm

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_login.net.apiQuadService
import com.evnovo.hq.quad.data.ItemWorkData
import com.evnovo.hq.quad.data.WorkDetailData
import com.evnovo.hq.quad.entity.WorkUpBean
import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_basic.utils.ToolCache

class WorkViewModel : BaseViewModel() {
    val submitResult = MutableLiveData<ResultState<Boolean>>()
    val listResult = MutableLiveData<ResultState<List<ItemWorkData>>>()
    val detailsResult = MutableLiveData<ResultState<WorkDetailData>>()

    fun getWorkerOrderList(type: Int, skip: Int){
        launchOnUI3({
            apiQuadService.getWorkerOrderList(ToolCache.user.token,type,skip)
        }, listResult)
    }

    /**
     * address defaults to null and is forwarded as it is, so callers that have no address can
     * still request details.
     */
    fun getWorkerOrderDetail(id: Int,customerType:String,address:String?=null){
        launchOnUI3({
            apiQuadService.getWorkerOrderDetail(ToolCache.user.token,id,customerType,address)
        }, detailsResult, true,"")
    }

    /**
     * The checks run in this order and stop at the first empty field, so the user sees one toast
     * at a time; for the location only longitude is tested, not latitude.
     */
    fun submitFirstAdPicture(bean: WorkUpBean){
        when {
            bean.longitude.isNullOrEmpty() -> {
                ToastUtils.show("定位失败")
                return
            }
            bean.closeShotImg.isNullOrEmpty() -> {
                ToastUtils.show("请上传上刊照片")
                return
            }
            bean.vistImg.isNullOrEmpty() -> {
                ToastUtils.show("请上传上刊带报头照片")
                return
            }
            bean.videoUrl.isNullOrEmpty() -> {
                ToastUtils.show("请上传上刊视频")
                return
            }
        }

        launchOnUI3({
            apiQuadService.submitFirstAdPicture(ToolCache.user.token,bean.adPictureId,bean.customerType,
            bean.mediaId,bean.address,bean.longitude,bean.latitude,bean.closeShotImg,bean.vistImg,bean.videoUrl)
        }, submitResult, true,"提交中")
    }
}

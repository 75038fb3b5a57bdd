/*
 * Runs the welfare and charity API calls and publishes each outcome as a ResultState in its own
 * MutableLiveData, which the UI observes. Every request goes through launchOnUI3 together with its
 * target LiveData. List requests take a paging skip, and detail requests take an activity id. The
 * detail, download, donation and record calls also send the cached user's token.
 */
package com.evnovo.hq.m_action.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_action.data.ItemMyWelfareData
import com.evnovo.hq.m_action.data.ItemWelfareData
import com.evnovo.hq.m_action.data.ItemWelfareTopData
import com.evnovo.hq.m_action.net.apiActionService
import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_basic.utils.ToolCache

class WelfareViewModel : BaseViewModel() {
    /**
     * Each holder is created lazily, on first access by an observer or by a request.
     */
    val welfareTopList by lazy { MutableLiveData<ResultState<List<ItemWelfareTopData>>>() }
    val welfareList by lazy { MutableLiveData<ResultState<List<ItemWelfareData>>>() }
    val welfareDetails by lazy { MutableLiveData<ResultState<ItemWelfareData>>() }
    val submitResult by lazy { MutableLiveData<ResultState<Boolean>>() }
    /**
     * Receives the Int result of createDonationOrder.
     */
    val intResult by lazy { MutableLiveData<ResultState<Int>>() }

    val myListResult by lazy { MutableLiveData<ResultState<List<ItemMyWelfareData>>>() }

    //获取慈善顶部信息
    fun getCharitableMessageList() {
        launchOnUI3({ apiActionService.getCharitableMessageList() }, welfareTopList)
    }

    //获取公益活动列表
    fun getCharitableActivityList(skip: Int) {
        launchOnUI3({ apiActionService.getCharitableActivityList(skip) }, welfareList)
    }

    //获取公益活动详情
    fun getCharitableActivityDetail(activityId: Int) {
        launchOnUI3({
            apiActionService.getCharitableActivityDetail(
                ToolCache.getUser().token,
                activityId
            )
        }, welfareDetails)
    }

    //下载公益活动
    fun downloadCharitableApp(activityId: Int) {
        launchOnUI3({
            apiActionService.downloadCharitableApp(
                ToolCache.getUser().token,
                activityId
            )
        }, submitResult)
    }

    //捐赠
    fun createDonationOrder(activityId: Int, payWay: Int) {
        launchOnUI3({
            apiActionService.createDonationOrder(
                ToolCache.getUser().token,
                activityId,
                payWay
            )
        }, intResult, true, "")
    }

    //获取捐赠记录列表
    fun getDonationRecordList(skip: Int) {
        launchOnUI3({
            apiActionService.getDonationRecordList(
                ToolCache.getUser().token,
                skip
            )
        }, myListResult)
    }
}

/*
 * Exposes four LiveData results for the pull-new coupon activity screens. Each public method runs
 * one apiActionService call through launchOnUI3 and hands it the matching LiveData, so observers
 * subscribe to a field and then trigger its method.
 */
package com.evnovo.hq.m_action.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_action.data.NewDetailsData
import com.evnovo.hq.m_action.data.PullNewListData
import com.evnovo.hq.m_action.net.apiActionService
import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_basic.utils.ToolCache

class NewViewModel:BaseViewModel() {
    /**
     * Built lazily on first access, so a holder exists only once a screen observes it or a request
     * needs it.
     */
    val pullNewListResult by lazy { MutableLiveData<ResultState<List<PullNewListData>>>() }
    val newDetailsResult by lazy { MutableLiveData<ResultState<NewDetailsData>>() }
    val downloadRegisterCouponResult by lazy { MutableLiveData<ResultState<Boolean>>() }
    val sendCouponResult by lazy { MutableLiveData<ResultState<Boolean>>() }

    //获取拉新活动列表
    fun getCouponActivityList(skip:Int) {
        // skip is forwarded unchanged; only this list request passes false as the flag the other
        // three requests set to true.
        launchOnUI3({
            apiActionService.getCouponActivityList(ToolCache.user.token,skip)
        },pullNewListResult,false,"")
    }

    //获取拉新活动详情
    fun getCouponActivityDetail(combileId:Long) {
        launchOnUI3({
            apiActionService.getCouponActivityDetail(ToolCache.user.token,combileId)
        },newDetailsResult,true,"")
    }
    //领取注册红包
    fun downloadRegisterCoupon(combileId:Long) {
        // The token is read from ToolCache.user on every call, so a token updated there is used by
        // the next request.
        launchOnUI3({
            apiActionService.downloadRegisterCoupon(ToolCache.user.token,combileId)
        },downloadRegisterCouponResult,true,"")
    }
    //发送优惠券
    fun sendCoupon(combileId:Long) {
        launchOnUI3({
            apiActionService.sendCoupon(ToolCache.user.token,combileId)
        },sendCouponResult,true,"")
    }
}

/*
 * Lazily created, module-wide live holder that observers share to follow the state of the coupon
 * detail request.
 */
package com.evnovo.hq.m_action.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_action.data.CouponDetailsData
import com.evnovo.lib_basic.net.ResultState

val detailsResult by lazy {
    //请求结果
    MutableLiveData<ResultState<CouponDetailsData>>()
}

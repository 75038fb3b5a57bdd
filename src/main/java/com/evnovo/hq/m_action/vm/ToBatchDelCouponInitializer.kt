/*
 * Lazily creates one shared LiveData carrying a nullable Boolean result state.
 */
package com.evnovo.hq.m_action.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

// 批量删除优惠券
val toBatchDelCoupon by lazy {
    MutableLiveData<ResultState<Boolean?>>()
}

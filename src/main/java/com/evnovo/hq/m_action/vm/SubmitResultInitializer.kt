/*
 * Lazily creates one shared LiveData carrying a nullable Int result state.
 */
package com.evnovo.hq.m_action.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

/**
 * 新建优惠券
 */
val submitResult by lazy {
    MutableLiveData<ResultState<Int?>>()
}

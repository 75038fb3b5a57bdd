/*
 * Builds one shared LiveData on first access, carrying a result state of nullable
 * CombinePayToAgentData to all its observers.
 */
package com.evnovo.hq.m_action.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_action.data.CombinePayToAgentData
import com.evnovo.lib_basic.net.ResultState

/**
 * 返回组合优惠券的气泡数字，头像等
 */
val toCombinePayToAgent by lazy {
    MutableLiveData<ResultState<CombinePayToAgentData?>>()
}

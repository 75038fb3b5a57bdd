/*
 * Declares a lazily created, file-private LiveData that holds a ResultState of coupon items.
 */
package com.evnovo.hq.m_action.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_action.data.ItemCouponData
import com.evnovo.lib_basic.net.ResultState

private val listResult: MutableLiveData<ResultState<List<ItemCouponData>>> by lazy { MutableLiveData() }

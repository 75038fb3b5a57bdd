package com.evnovo.m_makemoney.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_net.data.AreasData

/**
 * 地区列表返回对象
 */
val toAreas: MutableLiveData<ResultState<List<AreasData>>> by lazy { MutableLiveData() }

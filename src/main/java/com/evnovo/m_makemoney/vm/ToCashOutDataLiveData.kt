package com.evnovo.m_makemoney.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.m_makemoney.data.CashOutDataData

/**
 * 获取提现数据返回
 */
val toCashOutData: MutableLiveData<ResultState<CashOutDataData>> by lazy { MutableLiveData() }

package com.evnovo.m_makemoney.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

/**
 * 提现到支付宝
 */
val toCashOutToAlipay: MutableLiveData<ResultState<Boolean>> by lazy { MutableLiveData() }

/*
 * A single shared Boolean state holder for the bind result, created lazily on first read.
 */
package com.evnovo.hq.m_stock.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

internal val toBindSuperior by lazy { MutableLiveData<ResultState<Boolean>>() }

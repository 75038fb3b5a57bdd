/*
 * Top-level, so one area code state holder is shared across the module, created lazily on first
 * read.
 */
package com.evnovo.hq.m_stock.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_stock.data.AreasByareaCodeData
import com.evnovo.lib_basic.net.ResultState

internal val toAreasByareaCode by lazy { MutableLiveData<ResultState<AreasByareaCodeData>>() }

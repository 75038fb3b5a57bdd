/*
 * Top-level, so a single goods detail state holder is shared across the module, built lazily on
 * first read.
 */
package com.evnovo.hq.m_stock.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_stock.data.GoodsDetailsData
import com.evnovo.lib_basic.net.ResultState

internal val goodsDetailsResult by lazy { MutableLiveData<ResultState<GoodsDetailsData>>() }

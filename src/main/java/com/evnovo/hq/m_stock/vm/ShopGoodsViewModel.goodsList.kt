/*
 * Top-level, so a single goods list state holder is shared across the module, built lazily on
 * first read.
 */
package com.evnovo.hq.m_stock.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_stock.data.ItemGoodsData
import com.evnovo.lib_basic.net.ResultState

internal val goodsList by lazy { MutableLiveData<ResultState<List<ItemGoodsData>>>() }

/*
 * Top-level, so one boutique store list state holder is shared across the module, created lazily
 * on first read.
 */
package com.evnovo.hq.m_stock.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_stock.data.BoutiqueStoreListData
import com.evnovo.lib_basic.net.ResultState

internal val toBoutiqueStoreList by lazy { MutableLiveData<ResultState<List<BoutiqueStoreListData>>>() }

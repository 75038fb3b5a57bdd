/*
 * Creates a new, empty LiveData with no value set, which StoreViewModel uses to publish
 * created-goods list results.
 */
package com.evnovo.hq.m_shop.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_shop.data.ItemGoodsData
import com.evnovo.lib_basic.net.ResultState

/**
 * 创建商品结果对象
 */
fun StoreViewModel.createGoodsResult() :  MutableLiveData<ResultState<List<ItemGoodsData>>>{
    return MutableLiveData()
}

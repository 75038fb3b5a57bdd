/*
 * Creates LiveData holders for a request result carrying one ClassificationAllStoreData object.
 */
package com.evnovo.hq.m_stock.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_stock.bean.ClassificationAllStoreData
import com.evnovo.lib_basic.net.ResultState

// 根据分类查询所有的门店
internal object ClassificationAllStoreLiveData :
    Function0<MutableLiveData<ResultState<ClassificationAllStoreData>>> {
    /**
     * Nothing is cached in the object, so every call yields a separate, initially empty holder
     * that callers must keep.
     */
    override fun invoke(): MutableLiveData<ResultState<ClassificationAllStoreData>> {
        return MutableLiveData()
    }

}

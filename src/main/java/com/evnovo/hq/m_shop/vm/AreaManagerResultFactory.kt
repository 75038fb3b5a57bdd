/*
 * Supplies empty LiveData holders for area manager list results, and is called like a function.
 */
package com.evnovo.hq.m_shop.vm

import androidx.lifecycle.MutableLiveData

import com.evnovo.hq.m_shop.data.AreaManagerData
import com.evnovo.lib_basic.net.ResultState

object AreaManagerResultFactory : () -> MutableLiveData<ResultState<List<AreaManagerData>>> {
    /**
     * Each call returns a new holder with no value yet.
     */
    override fun invoke(): MutableLiveData<ResultState<List<AreaManagerData>>> = MutableLiveData()
}

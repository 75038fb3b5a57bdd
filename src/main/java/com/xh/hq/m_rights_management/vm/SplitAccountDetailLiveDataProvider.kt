/*
 * Each invocation of this singleton builds a fresh LiveData for ResultState values carrying
 * DividedIntoDeta.
 */
package com.xh.hq.m_rights_management.vm

import androidx.lifecycle.MutableLiveData

import com.xh.hq.m_rights_management.data.DividedIntoDeta
import com.evnovo.lib_basic.net.ResultState

internal object SplitAccountDetailLiveDataProvider : () -> MutableLiveData<ResultState<DividedIntoDeta>> {
    /**
     * The holder is new and starts with no value set.
     */
    override fun invoke(): MutableLiveData<ResultState<DividedIntoDeta>> = MutableLiveData()
}

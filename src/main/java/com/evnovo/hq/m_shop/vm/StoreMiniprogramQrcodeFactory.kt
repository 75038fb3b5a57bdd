/*
 * Gives, per invoke, a fresh MutableLiveData carrying a ResultState of String.
 */
package com.evnovo.hq.m_shop.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

object StoreMiniprogramQrcodeFactory : Function0<MutableLiveData<ResultState<String>>> {
    override fun invoke() = MutableLiveData<ResultState<String>>()
}

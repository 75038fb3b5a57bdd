/*
 * Supplies a new MutableLiveData for String ResultState values, empty until set, with one instance
 * per invoke.
 */
package com.evnovo.m_user.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

internal object ToUserMiniprogramQrcodeInitializer : Function0<MutableLiveData<ResultState<String>>> {
    override fun invoke(): MutableLiveData<ResultState<String>> = MutableLiveData()

}

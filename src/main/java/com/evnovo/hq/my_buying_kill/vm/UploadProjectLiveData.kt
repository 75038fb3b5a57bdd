/*
 * Each call such as UploadProjectLiveData() builds a new, empty MutableLiveData whose result state
 * wraps a Boolean.
 */
package com.evnovo.hq.my_buying_kill.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

internal object UploadProjectLiveData : () -> MutableLiveData<ResultState<Boolean>> {
    override fun invoke(): MutableLiveData<ResultState<Boolean>> {
        return MutableLiveData<ResultState<Boolean>>()
    }

}

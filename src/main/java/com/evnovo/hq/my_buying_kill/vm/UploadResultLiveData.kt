/*
 * Each call such as UploadResultLiveData() builds a new, empty MutableLiveData whose result state
 * wraps a list of strings.
 */
package com.evnovo.hq.my_buying_kill.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

internal object UploadResultLiveData : () -> MutableLiveData<ResultState<List<String>>> {
    override fun invoke(): MutableLiveData<ResultState<List<String>>> {
        return MutableLiveData<ResultState<List<String>>>()
    }

}

/*
 * Lazily creates one shared LiveData carrying a nullable String result state.
 */
package com.evnovo.hq.m_action.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

//批量优惠码生成
val toBatchBuildRedeemCode by lazy {
    MutableLiveData<ResultState<String?>>()
}

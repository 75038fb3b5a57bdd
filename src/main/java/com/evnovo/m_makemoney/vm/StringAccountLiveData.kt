/*
 * Holds one top-level LiveData that carries the account-binding result as a ResultState.
 */
package com.evnovo.m_makemoney.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.data.AccountData
import com.evnovo.lib_basic.net.ResultState

/**
 * 绑定成功返回对象
 */
val stringAccount: MutableLiveData<ResultState<AccountData>> by lazy {
    MutableLiveData()
}

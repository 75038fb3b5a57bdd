/*
 * A top-level LiveData that carries the Boolean result of binding a superior's invite code.
 */
package com.evnovo.m_makemoney.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState

/**
 * 绑定上级邀请码
 */
val toBindSuperior: MutableLiveData<ResultState<Boolean>> by lazy {
    MutableLiveData()
}

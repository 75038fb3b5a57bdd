/*
 * Lazily creates one top-level LiveData that carries paged subordinate-user list results to every
 * observer.
 */
package com.evnovo.m_makemoney.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.m_makemoney.data.AssociatedUserListData

/**
 * get下级用户分页列表
 */
val toAllUserList: MutableLiveData<ResultState<AssociatedUserListData>> by lazy {
    MutableLiveData()
}

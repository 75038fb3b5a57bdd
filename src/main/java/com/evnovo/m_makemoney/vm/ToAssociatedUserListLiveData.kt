/*
 * A separate top-level LiveData for paged subordinate-user lists; values posted here never reach
 * toAllUserList observers.
 */
package com.evnovo.m_makemoney.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.m_makemoney.data.AssociatedUserListData

/**
 * get下级用户分页列表
 */
val toAssociatedUserList: MutableLiveData<ResultState<AssociatedUserListData>> by lazy {
    MutableLiveData()
}

/*
 * Loads messages for the UI: each call reads the cached user token, makes the matching API request
 * inside launchOnUI3, and hands it the LiveData that observers read for that request's
 * ResultState.
 */
package com.evnovo.xhhq.m_message.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.m_message.data.MessageData
import com.evnovo.xhhq.m_message.net.apiMsgNetApiService

class MessageModel : BaseViewModel() {

    val toMsgList: MutableLiveData<ResultState<List<MessageData>>> by lazy { MutableLiveData() }

    val toMsgDetail: MutableLiveData<ResultState<MessageData>> by lazy { MutableLiveData() }

    fun getMessageDetail(messageId: Int) {
        launchOnUI3({
            val token = ToolCache.getUser().token
            apiMsgNetApiService.getMessageDetail(token = token, messageId)
        }, toMsgDetail)
    }

    /**
     * skip goes to the server unchanged as the list offset.
     */
    fun getMessageList(skip: Int) {
        launchOnUI3({
            val token = ToolCache.getUser().token
            apiMsgNetApiService.getMessageList(token = token, skip)
        }, toMsgList)
    }
}

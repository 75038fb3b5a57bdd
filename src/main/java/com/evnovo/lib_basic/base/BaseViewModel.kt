/*
 * Base class for ViewModels that turn suspend network calls into ResultState values on LiveData;
 * screens then read those values through parseState.
 */
package com.evnovo.lib_basic.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnovo.lib_basic.net.AppException
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_net.BaseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * ViewModel基类，请求结果通过 ResultState 发给 LiveData
 */
open class BaseViewModel : ViewModel() {

    /**
     * Runs block in viewModelScope. Status 1 posts Success(response.result); any other status, a null
     * response or a thrown exception posts Error with the server message or the exception text.
     * With loadingInfo, Loading(loadingMessage) is posted first, which parseState shows as a
     * loading dialog.
     */
    fun <T> launchOnUI3(
        block: suspend () -> BaseResult<out T>?,
        result: MutableLiveData<ResultState<T>>,
        loadingInfo: Boolean = false,
        loadingMessage: String = "请求网络中..."
    ) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so value can be set directly rather than
            // posted.
            if (loadingInfo) result.value = ResultState.Loading(loadingMessage)
            try {
                val response = block()
                // A status other than 1, for example 0 with message "busy", becomes Error("busy");
                // a null message gives an empty text.
                result.value = if (response?.status == 1) ResultState.Success(response.result)
                else ResultState.Error(AppException(response?.message ?: ""))
            } catch (e: Exception) {
                // A failing call never escapes the coroutine; its message, or an empty text,
                // becomes the Error.
                result.value = ResultState.Error(AppException(e.message ?: ""))
            }
        }
    }

    /**
     * Runs block in viewModelScope on the main thread, with no result handling.
     */
    fun launchOnUI(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(block = block)
    }
}

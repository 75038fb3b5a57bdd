/*
 * Sealed, so a when over Loading, Success and Error needs no else branch; Nothing lets Loading and
 * Error serve any T.
 */
package com.evnovo.lib_basic.net

/**
 * 请求状态：加载中、成功、失败。由 BaseViewModel.launchOnUI3 发出，由 parseState 读取
 */
sealed class ResultState<out T> {
    class Loading(val loadingMessage: String) : ResultState<Nothing>()
    class Success<out T>(val data: T) : ResultState<T>()
    class Error(val error: AppException) : ResultState<Nothing>()
}

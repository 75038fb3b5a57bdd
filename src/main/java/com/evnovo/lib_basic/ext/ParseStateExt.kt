/*
 * Routes a ResultState from a ViewModel's LiveData to the caller's handlers, managing the screen's
 * loading dialog along the way. The activity and fragment forms run the same logic on two base
 * classes. The plain ResultState form is for places with no screen.
 */
package com.evnovo.lib_basic.ext

import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.base.BaseVmFragment
import com.evnovo.lib_basic.net.AppException
import com.evnovo.lib_basic.net.ResultState

/**
 * Loading shows the screen's loading dialog; Success and Error close it, then call onSuccess or
 * onError.
 */
fun <T> BaseVmActivity<*>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null
) {
    when (resultState) {
        is ResultState.Loading -> showLoading(resultState.loadingMessage)
        is ResultState.Success -> {
            dismissLoading()
            onSuccess(resultState.data)
        }
        is ResultState.Error -> {
            dismissLoading()
            // With no onError given, an error only closes the dialog.
            onError?.invoke(resultState.error)
        }
    }
}

fun <T> BaseVmFragment<*>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null
) {
    when (resultState) {
        is ResultState.Loading -> showLoading(resultState.loadingMessage)
        is ResultState.Success -> {
            dismissLoading()
            onSuccess(resultState.data)
        }
        is ResultState.Error -> {
            dismissLoading()
            onError?.invoke(resultState.error)
        }
    }
}

/**
 * This top-level form has the same JVM signature as the activity extension, so it needs its own
 * JVM name; it only forwards to the extension.
 */
@JvmName("parseStateOf")
fun <T> parseState(
    activity: BaseVmActivity<*>,
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null
) = activity.parseState(resultState, onSuccess, onError)

/**
 * Without a screen there is no loading dialog, so Loading is ignored.
 */
fun <T> ResultState<T>.parseState(onSuccess: (T) -> Unit, onError: ((AppException) -> Unit)? = null) {
    when (this) {
        is ResultState.Success -> onSuccess(data)
        is ResultState.Error -> onError?.invoke(error)
        is ResultState.Loading -> {}
    }
}

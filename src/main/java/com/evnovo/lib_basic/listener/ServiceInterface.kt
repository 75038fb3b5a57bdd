/*
 * Single-method callback that ServiceOSS calls on the main thread with its result string.
 */
package com.evnovo.lib_basic.listener

/**
 * ServiceOSS 上传结果回调："ok" 表示上传成功
 */
interface ServiceInterface {
    fun getSearchData(str: String?)
}

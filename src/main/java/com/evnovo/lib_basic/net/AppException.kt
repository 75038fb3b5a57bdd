package com.evnovo.lib_basic.net

/**
 * 请求失败，errorMsg 为服务端 message 或异常信息
 */
class AppException(val errorMsg: String) : Exception(errorMsg)

/*
 * Response envelope with status, message, spare text and a typed result, in which only status 1
 * counts as success.
 */
package com.evnovo.lib_net

open class BaseResult<T> (var status: Int, var message: String, var spare: String, var result: T) {
    //判断请求是否成功
    open fun dataRight() = status == 1

    open fun getMsg(): String {
        return message
    }

    override fun toString(): String {
        return "BaseResult(status=$status, message='$message', spare='$spare', result=$result)"
    }


}

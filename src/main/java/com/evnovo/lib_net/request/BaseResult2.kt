/*
 * Holds a response status, a message, and two payloads of the same type T, and treats status 1 as
 * success.
 */
package com.evnovo.lib_net.request

import androidx.annotation.Keep

@Keep
open class BaseResult2<T>(
    var status: Int,
    var message: String,
    var spare: T,
    var result: T
) {

    open val msg: String
        get() = message

    /**
     * Only a status of exactly 1 returns true; 0, negative or any other value returns false.
     */
    open fun dataRight(): Boolean {
        return status == 1
    }

    override fun toString(): String {
        return "BaseResult(status=$status, message='$message', spare='$spare', result=$result)"
    }

}

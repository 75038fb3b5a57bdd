/*
 * Wraps Logger by joining tag and message into one string; logD and logD2 have empty bodies, so
 * only verbose, info, warn and error calls produce output.
 */
package com.evnovo.hq.lib_common

import com.orhanobut.logger.Logger

fun logV(tag: String, msg: String?) {
    // No separator is added, and a null msg is printed as text, so logV("Net", null) logs
    // "Netnull".
    Logger.v(tag + msg)
}

fun logI(tag: String, msg: String?) {
    Logger.i(tag + msg)
}
@JvmName("logIOf") fun String.logI(msg: String?) = logI(this, msg)

fun logW(tag: String, msg: String?, tr: Throwable? = null) {
    if (tr == null) {
        Logger.w(tag + msg)
    } else {
        Logger.w(tag + msg, tr)
    }
}

fun logE(tag: String, msg: String?, tr: Throwable) {
    // The error variants put a comma between tag and message, so logE("Net", "x", e) logs "Net,x".
    Logger.e(tag + "," + msg, tr)
}

fun logE(tag: String, msg: String?) {
    Logger.e(tag + "," + msg)
}

// Does nothing.
fun logD(tag: String, msg: String) {
}
@JvmName("logDOf") fun String.logD(msg: String) = logD(this, msg)

// Does nothing.
fun logD2(tag: String, msg: String) {
}

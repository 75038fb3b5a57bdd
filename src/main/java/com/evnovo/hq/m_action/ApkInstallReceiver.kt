/*
 * Handles package install and removal broadcasts by building a message naming the changed package;
 * both messages go through logD, whose body is empty.
 */
package com.evnovo.hq.m_action

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evnovo.hq.lib_common.logD

class ApkInstallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        logD("========", "ApkInstallReceiver==========")
        if (intent.action == "android.intent.action.PACKAGE_ADDED") {
            // dataString is the whole data URI, "package:" followed by the name.
            val packageName = intent.dataString
            logD("========", "安装了:" + packageName + "包名的程序")
        }
        if (intent.action == "android.intent.action.PACKAGE_REMOVED") {
            val packageName = intent.dataString
            logD("========", "卸载了:" + packageName + "包名的程序")
        }
    }
}

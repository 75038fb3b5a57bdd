/*
 * Android service that cannot be bound and only creates an AppViewModel when started.
 */
package com.evnovo.xhhq

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.evnovo.lib_basic.AppViewModel

class StartService : Service() {

    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        AppViewModel()
    }
}

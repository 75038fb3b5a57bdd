/*
 * Bare Service: onBind returns null, so it can be started but never bound, and it overrides
 * nothing else.
 */
package com.evnovo.lib_basic.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Started and stopped by the message-notification settings. The tree holds neither its sound nor
 * its server address, so it does no work while running.
 */
class MyMediaPlayerService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}

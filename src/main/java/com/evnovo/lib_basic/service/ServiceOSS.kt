/*
 * Runs one HTTP PUT of a local file for each start command and passes the outcome to the listener
 * held in the companion object. The file path and both path segments are read from ToolCache when
 * the command runs, so callers must set them before each start. OkHttp delivers its callback on a
 * background thread, so report moves to the main looper before it notifies the listener and stops
 * the service.
 */
package com.evnovo.lib_basic.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.evnovo.lib_basic.listener.ServiceInterface
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseNetApi
import com.evnovo.lib_net.serverUrl
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

/**
 * Uploads ToolCache.filePath to the file server at android/<fileTime>/<fileName>, the address
 * the callers build for it, then reports "ok" (or "error") to the registered ServiceInterface on
 * the main thread and stops.
 */
class ServiceOSS : Service() {

    companion object {
        /**
         * Static, and shared by every start: the last listener set receives all results, and a
         * result is dropped if no listener was set.
         */
        private var serviceInterface: ServiceInterface? = null

        fun setServiceInterface(listener: ServiceInterface) {
            serviceInterface = listener
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // serverUrl may replace the scheme, host and port when an override is set.
        val url = serverUrl("https://files.example/android/${ToolCache.fileTime}/${ToolCache.fileName}")
        val request = Request.Builder().url(url).put(File(ToolCache.filePath).asRequestBody()).build()
        BaseNetApi.client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = report("error", startId)

            override fun onResponse(call: Call, response: Response) {
                // Only the status is needed, so the body is closed unread to release the
                // connection; isSuccessful is still readable afterwards.
                response.close()
                report(if (response.isSuccessful) "ok" else "error", startId)
            }
        })
        // If the process is killed mid-upload, the service is not restarted and that result is
        // never reported.
        return START_NOT_STICKY
    }

    private fun report(result: String, startId: Int) {
        Handler(Looper.getMainLooper()).post {
            serviceInterface?.getSearchData(result)
            // stopSelf with this startId stops the service only if no later start has arrived, so
            // overlapping uploads do not end each other early.
            stopSelf(startId)
        }
    }
}

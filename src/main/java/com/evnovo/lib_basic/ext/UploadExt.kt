/*
 * Helpers for putting files on the file server: a day stamp for folder names and a blocking HTTP
 * PUT that reports the stored file's address.
 */
package com.evnovo.lib_basic.ext

import android.app.Activity
import com.evnovo.lib_net.BaseNetApi
import com.evnovo.lib_net.serverUrl
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/** The day stamp (yyyyMMdd) that names an upload's folder on the file server. */
fun getDateString(): String = SimpleDateFormat("yyyyMMdd").format(Date())

/**
 * Puts the file at path on the file server under android/<name>/<fileName>, as ServiceOSS does,
 * and hands its address to onUploaded once stored; a failed upload calls nothing. It blocks, so
 * callers run it off the main thread.
 */
fun Activity.toUploadInvoicePictures(name: String, fileName: String, path: String, onUploaded: (String) -> Unit) {
    val request = Request.Builder().url(serverUrl("https://files.example/android/$name/$fileName"))
        .put(File(path).asRequestBody()).build()
    // runCatching absorbs network exceptions, and use closes the response. onUploaded runs on the
    // calling thread, and only for a 2xx reply.
    runCatching { BaseNetApi.client.newCall(request).execute().use { it.isSuccessful } }
        .onSuccess { if (it) onUploaded("https://uploads.example/android/$name/$fileName") }
}

/*
 * Uploads multipart parts by reading the cached user's token and passing it with the parts to the
 * API; being suspend, it needs a coroutine.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult
import com.evnovo.lib_net.apiService
import okhttp3.MultipartBody

internal suspend fun uploadList(parts: List<MultipartBody.Part>): BaseResult<List<String>> {
    val token = ToolCache.getUser().token
    return apiService.uploadList(token, parts)
}

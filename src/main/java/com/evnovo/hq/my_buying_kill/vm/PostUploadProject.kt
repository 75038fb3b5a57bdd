/*
 * Forwards a groupon id and a project JSON string with the cached user token to the API service,
 * and returns its Boolean result.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

//上传产品
suspend fun postUploadProject( grouponId: Int,projectJson: String) : BaseResult<Boolean> {
    return apiKillNetApiService.postUploadProject(grouponId,projectJson,ToolCache.user.token)
}

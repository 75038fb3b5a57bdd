/*
 * Suspends while the shared API service fetches group details for a groupon id with the current
 * user's token, as UploadProjectData.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.data.UploadProjectData
import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun uploadProjectRequest(grouponId: Int) : BaseResult<UploadProjectData> {

    // The id is sent unchanged, and a 0 is not turned into null here.
    return apiKillNetApiService.getGroupDetails(grouponId, ToolCache.user.token)
}

/*
 * Forwards a delete-project request with the cached user token; a project or content id of 0 is
 * passed as null, just like a null id.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_basic.utils.ToolCache

suspend fun KillModel.getDeleteProject(projectContentId: Int?, projectId: Int?) =
        apiKillNetApiService.getDeleteProject(ToolCache.user.token, projectContentId.takeIf { it != 0 }, projectId.takeIf { it != 0 })

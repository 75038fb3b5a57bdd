/*
 * Passes the tag type straight to the service's getKillTagList, with no token or changes.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService

suspend fun KillModel.getKillTagList(type: Int) =
        apiKillNetApiService.getKillTagList(type)

/*
 * Requests a store's group management page at offset skip; status -1 and status2 0 are passed as
 * null, and storeId and skip go unchanged.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService

suspend fun KillModel.getGroupManagementPage(status: Int, status2: Int, storeId: Int, skip: Int) =
        apiKillNetApiService.getGroupManagementPage(status.takeIf { it != -1 }, status2.takeIf { it != 0 }, storeId, skip)

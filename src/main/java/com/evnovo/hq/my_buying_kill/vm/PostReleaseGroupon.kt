/*
 * Passes the caller's map straight to the API service; unlike the other calls here, this one adds
 * no token.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_net.BaseResult

//发布土著
suspend fun postReleaseGroupon( map: HashMap<String,Any?>) : BaseResult<Int> {
    return apiKillNetApiService.postReleaseGroupon(map)
}

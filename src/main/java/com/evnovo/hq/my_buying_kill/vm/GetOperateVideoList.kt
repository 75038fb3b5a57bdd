/*
 * Loads one page of video list data by passing the video type and skip offset unchanged to the
 * kill API service.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.data.OperateVideoListData
import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_net.BaseResult

class GetOperateVideoList(private val videoType: String, private val skip: Int) {
    suspend fun load(): BaseResult<List<OperateVideoListData>> {
        return apiKillNetApiService.getOperateVideoList(videoType, skip)
    }
}

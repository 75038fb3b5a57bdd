/*
 * Sends picJson together with the editor type and the token, both read from ToolCache at call
 * time, so ToolCache must be set first.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

//上传土著图片
suspend fun postUploadGrouponPic(  picJson: String) : BaseResult<Boolean> {
    return apiKillNetApiService.postUploadGrouponPic(ToolCache.releaseEditorType,picJson,ToolCache.user.token)
}

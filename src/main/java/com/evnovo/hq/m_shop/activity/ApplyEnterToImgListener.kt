/*
 * Listens for image picker results; a null result list throws, and cancelling is ignored.
 */
package com.evnovo.hq.m_shop.activity

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class ApplyEnterToImgListener : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        for (life in result!!) {
        }
    }

    override fun onCancel() {

    }
}

/*
 * Holds one process-wide PhotoAlbumApiService, built on first access under a lock so concurrent
 * callers share it.
 */
package com.xh.xhhq.m_photoalbum.net

import com.evnovo.lib_net.BaseNetApi
import kotlin.LazyThreadSafetyMode

/**
 * 相册Api服务实现，需要实现BaseNetApi
 */
class PhotoAlbumApiService : BaseNetApi() {

    companion object {

        val INSTANCE: PhotoAlbumApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PhotoAlbumApiService()
        }
    }
}

/*
 * Exposes a PhotoAlbumApi built once from the shared service, on first access and under a lock.
 */
@file:JvmName("PhotoAlbumApiServiceKt")

package com.xh.xhhq.m_photoalbum.net

import kotlin.LazyThreadSafetyMode

/**
 * 相册Api服务
 */
val apiPhotoAlbumService: PhotoAlbumApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    PhotoAlbumApiService.INSTANCE.getApi(PhotoAlbumApi::class.java) as PhotoAlbumApi
}

package com.xh.xhhq.m_photoalbum.data

/**
 * equals and hashCode include the mutable isShowView and isView flags.
 */
data class PhotoAlbumData(
    val albumId: Int,//相册id
    val albumName: String,//相册名称
    val fileUrl: String,//相册封面地址
    val resType: String,//资源类型：picture：图片，video：视频
    var isShowView: Boolean,//默认不显示 为true时显示
    var isView: Boolean//是否选中
)

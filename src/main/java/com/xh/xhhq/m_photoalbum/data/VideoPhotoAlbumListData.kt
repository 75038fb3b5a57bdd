package com.xh.xhhq.m_photoalbum.data

/**
 * equals and hashCode include the mutable isShowView and isView flags.
 */
data class VideoPhotoAlbumListData(
    val fileId:Int,//文件id
    val pathUrl:String,//路径
    val resType:String,//资源类型：picture：图片，video：视频
    val duration:String,//视频时长
    var isShowView: Boolean,//默认不显示 为true时显示
    var isView: Boolean//是否选中
)

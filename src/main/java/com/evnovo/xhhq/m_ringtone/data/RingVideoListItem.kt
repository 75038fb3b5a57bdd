package com.evnovo.xhhq.m_ringtone.data

/**
 * equals and hashCode cover every field, including the UI-only isVideoUrl.
 */
data class RingVideoListItem(
    var likeCount: Int, // 点赞数量
    var likeStatus: Int, // 0：未点赞, 1：已点赞
    var playCount: Int, // 播放数量
    var title: String,
    var videoId: Int,
    var videoType: Int, // 视频分辨率类型（ 3:720p, 5:1080p）
    var videoUrl: String,
    // 只在界面使用
    var isVideoUrl: Boolean // 是否有视频资源
)

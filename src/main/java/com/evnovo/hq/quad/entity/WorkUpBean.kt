/*
 * Mutable holder for ad point and media ids, a token, a customer type, an address, string
 * coordinates, and image and video URLs; every field starts at zero or empty.
 */
package com.evnovo.hq.quad.entity

class WorkUpBean {
    /**
     * 广告点位ID
     */
    var adPictureId = 0

    /**
     * 媒体ID
     */
    var mediaId = 0

    /**
     * token
     */
    var token = ""

    /**
     * 广告类型权限
     */
    var customerType = ""

    /**
     * 地址
     */
    var address = ""

    /**
     * 经度
     */
    var longitude = ""

    /**
     * 纬度
     */
    var latitude = ""

    /**
     * 近景图
     */
    var closeShotImg = ""

    /**
     * 远景图
     */
    var vistImg = ""

    /**
     * 视频
     */
    var videoUrl = ""

}

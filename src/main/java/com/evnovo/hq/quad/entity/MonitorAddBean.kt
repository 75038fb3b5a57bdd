package com.evnovo.hq.quad.entity

/**
 * Unset ids stay 0 and unset text fields stay empty.
 */
class MonitorAddBean {

    //广告点位
    var adPictureId = 0

    //近景图
    var closeShotImg = ""

    //远景图
    var vistImg = ""

    //视频url
    var videoUrl = ""

    //当前地址
    var address = ""

    //纬度
    var latitude = ""

    //经度
    var longitude = ""

}

/*
 * Form state for a media entry, observable for data binding. Its vars do not notify on assignment:
 * only setMediaText and setLocationText call notifyChange. Bound views therefore refresh only
 * after one of those calls, and latitude and longitude must already be set before setLocationText.
 */
package com.evnovo.hq.quad.entity

import androidx.databinding.BaseObservable

class ResAddBean : BaseObservable() {
    /**
     * 广告形式（1 刷墙，2 喷绘，3 店招，4 大牌，5 灯箱）
     */
    var mediaForm = 1
    /**
     * Display label for mediaForm; it stays empty until setMediaText runs, even though mediaForm
     * starts at 1.
     */
    var mediaFormText = ""
    /**
     * 当前地址
     */
    var address = ""

    /**
     * 纬度
     */
    var latitude = ""

    /**
     * 经度
     */
    var longitude = ""

    /**
     * 经度，纬度
     */
    var locationText = ""

    fun setLocationText() {
        // Longitude comes first, then latitude: longitude 120.1 and latitude 30.2 give
        // "120.1,30.2", with no space after the comma.
        locationText = String.format("%s,%s", longitude, latitude)
        notifyChange()
    }

    /**
     * 省
     */
    var province = ""

    /**
     * 市
     */
    var city = ""

    /**
     * 区县
     */
    var county = ""

    /**
     * 媒体长度
     */
    var mediaLength = ""

    /**
     * 媒体宽度
     */
    var mediaWidth = ""

    /**
     * 距主道距离
     */
    var mainRoadDistance = ""

    /**
     * 媒体的单价
     */
    var unitPrice = ""

    /**
     * 场景标签
     */
    var scenes = intArrayOf()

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

    fun setMediaText(media: Int) {
        mediaForm = media
        // A code outside 1 to 5 is still stored in mediaForm but leaves mediaFormText at its
        // previous value.
        when (media) {
            1 -> mediaFormText = "刷墙"
            2 -> mediaFormText = "喷绘"
            3 -> mediaFormText = "店招"
            4 -> mediaFormText = "大牌"
            5 -> mediaFormText = "灯箱"
        }
        notifyChange()
    }

    /**
     * Leaves out mediaFormText and locationText; scenes is printed by its contents through
     * contentToString, not as an array reference.
     */
    override fun toString(): String {
        return "ResAddBean(" +
                "mediaForm=$mediaForm, " +
                "address='$address', " +
                "latitude='$latitude', " +
                "longitude='$longitude', " +
                "province='$province', " +
                "city='$city', " +
                "county='$county', " +
                "mediaLength=$mediaLength, " +
                "mediaWidth=$mediaWidth, " +
                "mainRoadDistance='$mainRoadDistance', " +
                "unitPrice=$unitPrice, " +
                "scenes=${scenes.contentToString()}, " +
                "closeShotImg='$closeShotImg', " +
                "vistImg='$vistImg', " +
                "videoUrl='$videoUrl')"

    }
}

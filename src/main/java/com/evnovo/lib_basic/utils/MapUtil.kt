/*
 * Builds a driving-route deep link for one of three map apps and opens it with ACTION_VIEW. The
 * installed checks match package names and are separate from the open functions, which do not call
 * them, so callers should check first.
 */
package com.evnovo.lib_basic.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.evnovo.lib_basic.ext.checkApkExist

/**
 * 调起第三方地图导航（起点、终点均为高德/国测局坐标）
 */
object MapUtil {

    fun isBaiduMapInstalled(context: Context) = context.checkApkExist("com.baidu.BaiduMap")

    fun isGdMapInstalled(context: Context) = context.checkApkExist("com.autonavi.minimap")

    fun isTencentMapInstalled(context: Context) = context.checkApkExist("com.tencent.map")

    /**
     * Coordinates come from Double.toString and names are inserted as they are, so names must not
     * contain &, | or #, which would split the query.
     */
    fun openBaiDuNavi(context: Context, lat: Double, lon: Double, name: String, toLat: Double, toLon: Double, toName: String) =
        open(context, "baidumap://map/direction?origin=latlng:$lat,$lon|name:$name" +
                "&destination=latlng:$toLat,$toLon|name:$toName&coord_type=gcj02&mode=driving")

    /**
     * The source point goes in slat/slon/sname and the destination in dlat/dlon/dname.
     */
    fun openGaoDeNavi(context: Context, lat: Double, lon: Double, name: String, toLat: Double, toLon: Double, toName: String) =
        open(context, "amapuri://route/plan/?slat=$lat&slon=$lon&sname=$name&dlat=$toLat&dlon=$toLon&dname=$toName&dev=0&t=0")

    /**
     * Tencent takes the names and the coordinates as separate from/fromcoord and to/tocoord pairs.
     */
    fun openTencentMap(context: Context, lat: Double, lon: Double, name: String, toLat: Double, toLon: Double, toName: String) =
        open(context, "qqmap://map/routeplan?type=drive&from=$name&fromcoord=$lat,$lon&to=$toName&tocoord=$toLat,$toLon")

    private fun open(context: Context, uri: String) {
        // If no installed app handles the scheme, startActivity throws ActivityNotFoundException;
        // without FLAG_ACTIVITY_NEW_TASK the context should be an Activity.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }
}

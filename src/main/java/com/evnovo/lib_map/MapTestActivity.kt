/*
 * Shows a Baidu map, asks for a single location fix, and moves the map's own-location marker to
 * that fix, carrying its accuracy and bearing.
 */
package com.evnovo.lib_map

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MyLocationData
import kotlinx.android.synthetic.main.activity_map_test.*

class MapTestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map_test)

        val map: BaiduMap = mapview.map
        // The location layer is switched on first so the data set in the callback is drawn.
        map.isMyLocationEnabled = true
        // 定位一次，回调定位结果并刷新地图上的位置
        BaiduLocateUtils().startOne(this) {
            // run yields build()'s result as its last expression.
            val build = MyLocationData.Builder().run {
                accuracy(it.accuracy) //设置定位数据的精度信息，单位：米
                direction(it.bearing) //此处设置开发者获取到的方向信息，顺时针0-360
                latitude(it.latitude) //获取纬度信息
                longitude(it.longitude) //获取经度信息
                build()
            }
            mapview.map.setMyLocationData(build)
        }

    }

}

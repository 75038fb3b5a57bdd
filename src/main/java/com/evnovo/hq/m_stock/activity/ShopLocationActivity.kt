/*
 * Shows a map with one marker at fixed coordinates. The saved state captured in onCreate is handed
 * to the MapView in initView, which then draws the marker on that view's AMap. onResume, onPause
 * and onDestroy forward the activity lifecycle to the same MapView.
 */
package com.evnovo.hq.m_stock.activity

import android.os.Bundle
import android.widget.ImageView
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.evnovo.hq.m_stock.R
import com.evnovo.lib_basic.base.BaseActivity

/**
 * 商家定位详情
 */
class ShopLocationActivity : BaseActivity(R.layout.activity_shop_location) {

    /*****************************************成员变量********************************************/
    lateinit var mBaiduMap: AMap

    private var mMapState: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Kept before super.onCreate so it is already set if the base class runs initView from its
        // own onCreate.
        mMapState = savedInstanceState
        super.onCreate(savedInstanceState)
    }

    /*****************************************方法********************************************/
    override fun initView() {
        val view = findViewById<MapView>(R.id.map_shop)
        // MapView.onCreate receives the saved bundle so the map can restore its state.
        view.onCreate(mMapState)
        mBaiduMap = view.map
        drawMarker()
        findViewById<ImageView>(R.id.map_back).setOnClickListener {
            onBackPressed()
        }
    }

    override fun initData() {


    }


    /**
     * 初始化marker
     */
    fun drawMarker() {
        // Latitude comes first, then longitude.
        val point = LatLng(39.944251, 116.494996)
        val bitmap = BitmapDescriptorFactory.fromResource( R.mipmap.shop_bg_map_markder)
        val option: MarkerOptions = MarkerOptions()
            .icon(bitmap)
            .position(point)
            .draggable(true)
        // The marker can be dragged because draggable(true) is set.
        mBaiduMap.addMarker(option)
    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.map_shop).onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.map_shop).onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<MapView>(R.id.map_shop).onDestroy()
    }

}

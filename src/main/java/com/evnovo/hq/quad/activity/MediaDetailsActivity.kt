/*
 * Shows one media resource's details. initView binds the map controller and three image views.
 * initData, which relies on those fields, fetches the detail off the main thread using the "id"
 * and "mediaType" extras and the cached user token. On success it fills the data binding, the type
 * label, the coordinate text, the three thumbnails with tap-to-preview and a map marker. The
 * activity's lifecycle callbacks are forwarded to the map view.
 */
package com.evnovo.hq.quad.activity

import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_login.net.apiQuadService
import com.evnovo.hq.quad.R
import com.evnovo.hq.quad.data.MediaDetailsData
import com.evnovo.hq.quad.databinding.ActivityMediaDetailsBinding
import com.evnovo.lib_basic.base.BaseDbActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.lookImage
import com.evnovo.lib_basic.ext.lookVideo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_net.BaseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaDetailsActivity :
    BaseDbActivity<ActivityMediaDetailsBinding>(R.layout.activity_media_details) {
    /**
     * Holds the AMap controller taken from the map view widget, not the widget itself.
     */
    private lateinit var mMapView: AMap
    private lateinit var imageView1: ImageView
    private lateinit var imageView2: ImageView
    private lateinit var imageView3: ImageView
    /**
     * Keys run from 1 to 6; any other mediaType looks up null, which is then set as the label
     * text.
     */
    private val mediaTypeText = hashMapOf(
        1 to "刷墙",
        2 to "喷绘",
        3 to "店招",
        4 to "大牌",
        5 to "灯箱",
        6 to "大货车"
    )

    override fun initView() {
        setTitleName("媒体资源")
        mMapView = mDatabind.quadMediaMapview.map
        // Passes no saved Bundle, so state written in onSaveInstanceState is not handed back to
        // the map here.
        mDatabind.quadMediaMapview.onCreate(null)
        imageView1 = findViewById(R.id.quad_media_add_image1)
        imageView2 = findViewById(R.id.quad_media_add_image2)
        // This view shows the video entry and opens the video player when tapped.
        imageView3 = findViewById(R.id.quad_media_add_video)
    }

    override fun initData() {
        // Runs on Main so that every view update after withContext happens on the UI thread.
        GlobalScope.launch(Dispatchers.Main) {
            val data: BaseResult<MediaDetailsData>?
            try {
                showLoading()
                // Only the request runs on IO; a missing extra is sent as 0.
                data = withContext(Dispatchers.IO) {
                    apiQuadService.getMediaOrderDetail(
                        ToolCache.user.token,
                        intent.getIntExtra("id", 0),
                        intent.getIntExtra("mediaType", 0)
                    )
                }
            } catch (e: Throwable) {
                dismissLoading()
                ToastUtils.show(e.message)
                return@launch
            }
            dismissLoading()

            // A null result shows nothing and raises no toast.
            data?.run {
                // Only status 1 fills the screen; any other status toasts the server's message.
                if (status == 1) {
                    mDatabind.details = data.result.brushwallMediaOrderDetail
                    // notifyChange makes the bound views re-read the detail object just assigned.
                    data.result.brushwallMediaOrderDetail.notifyChange()
                    findViewById<TextView>(R.id.media_add_typename).text =
                        mediaTypeText[result.brushwallMediaOrderDetail.mediaType]
                    // The label lists longitude first, then latitude.
                    findViewById<TextView>(R.id.quad_media_location).text =
                        "经度：" + result.brushwallMediaOrderDetail.longitude + " ; 维度：" + result.brushwallMediaOrderDetail.latitude
                    ToolImageLoader.loadImage(
                        this@MediaDetailsActivity,
                        result.brushwallMediaOrderDetail.closeShotImg,
                        R.mipmap.image_default_shop,
                        imageView1
                    )
                    ToolImageLoader.loadImage(
                        this@MediaDetailsActivity,
                        result.brushwallMediaOrderDetail.vistImg,
                        R.mipmap.image_default_shop,
                        imageView2
                    )
                    ToolImageLoader.loadImage(
                        this@MediaDetailsActivity,
                        result.brushwallMediaOrderDetail.videoUrl,
                        R.mipmap.image_default_shop,
                        imageView3
                    )
                    // Each handler reads its URL from the result when tapped and opens the full
                    // viewer.
                    imageView1.setOnClickListener {
                        lookImage(this@MediaDetailsActivity, result.brushwallMediaOrderDetail.closeShotImg)
                    }
                    imageView2.setOnClickListener {
                        lookImage(this@MediaDetailsActivity, result.brushwallMediaOrderDetail.vistImg)
                    }
                    imageView3.setOnClickListener {
                        lookVideo(this@MediaDetailsActivity, result.brushwallMediaOrderDetail.videoUrl)
                    }
                    // drawMarker takes latitude first, the reverse of the label's order.
                    drawMarker(
                        result.brushwallMediaOrderDetail.latitude.toDouble(),
                        result.brushwallMediaOrderDetail.longitude.toDouble(),
                        result.brushwallMediaOrderDetail.address
                    )
                } else {
                    ToastUtils.show(message)
                }
            }
        }
    }

    /**
     * 通过经纬度定位
     */
    private fun drawMarker(lat: Double, lon: Double, address: String) {
        //点
        val latLng = LatLng(lat, lon)
        // This first marker can be dragged, and its info window is never opened.
        val bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_red)

        //添加mark
        mMapView.addMarker(
            MarkerOptions()
                .icon(bitmap) //设置Mark图标
                .position(latLng)   //设置Mark的地理位置坐标
                .draggable(true) //设置是否可拖动
        )
        //缩放指定的单位
        val mapStatusUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition(latLng, 14f, 0f, 0f)
        )
        // Jumps without animation to zoom 14, with no tilt and a bearing of 0.
        mMapView.moveCamera(mapStatusUpdate)

        // One TextView is built per call and returned by the adapter for whichever marker opens an
        // info window.
        val view: View = TextView(this@MediaDetailsActivity)
        (view as TextView).text = address
        // Converts 5 dp to pixels so the padding matches across screen densities.
        val dp = dp2px(5f)
        view.setPadding(dp, dp, dp, dp)
        view.setTextColor(resources.getColor(R.color.black))
        view.textSize = 13f
        view.setBackgroundResource(R.drawable.bg_radius_white3)
        mMapView.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
            // Returning null here makes the map draw its default frame and place getInfoContents
            // inside it.
            override fun getInfoWindow(marker: Marker): View? {
                return null
            }

            override fun getInfoContents(marker: Marker): View? {
                return view
            }
        })
        // A second, non-draggable marker is added at the same point, and only this one has its
        // info window opened.
        val marker = mMapView.addMarker(
            MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_red)) //设置Mark图标
                .position(latLng)   //设置Mark的地理位置坐标
                .draggable(false) //设置是否可拖动
        )
        marker.showInfoWindow()
    }

    override fun onResume() {
        super.onResume()
        // The map view is resumed only after the activity, keeping it in step with the activity's
        // state.
        mDatabind.quadMediaMapview.onResume()
    }

    override fun onPause() {
        super.onPause()
        mDatabind.quadMediaMapview.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the markers and the info window before the map view is destroyed.
        mMapView.clear()
        mDatabind.quadMediaMapview.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Hands the same Bundle to the map view so that its state is saved along with the
        // activity's.
        mDatabind.quadMediaMapview.onSaveInstanceState(outState)
    }
}

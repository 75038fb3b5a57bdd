/*
 * Shows a destination marker on an AMap view and lets the user hand a route off to one of three
 * external navigation apps. initView wires the map and the navigate button, and initData resolves
 * both ends of the route: the user's own position from a one-shot location request, and the
 * destination from intent extras. toOverlay then draws the destination marker. Both the marker and
 * the button open toShowView's bottom sheet, which reads the shared origin fields (latitude,
 * lontitude) and destination fields (mToLa, mToLon) at click time. The lifecycle overrides forward
 * each event to the map view.
 */
package com.evnovo.hq.m_action.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.lxj.xpopup.XPopup
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.vm.CouponViewModel
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.utils.MapUtil
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_map.BaiduLocateUtils
import kotlinx.android.synthetic.main.activity_bai_du_map.*

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
 * 高德地图
 */
class BaiDuMapActivity : BaseVmActivity<CouponViewModel>(R.layout.activity_bai_du_map) {
    /**
     * Destination coordinates, parsed in initData. They stay 0.0 when the extras are missing or
     * not numeric.
     */
    var mToLa = 0.0
    var mToLon = 0.0
    private lateinit var mBaiduMap: AMap
    /**
     * Origin coordinates, filled by a location callback. The navigate button treats a latitude of
     * 0.0 as "no fix yet".
     */
    var latitude = 0.0
    var lontitude = 0.0
    @Autowired //跳转的title
            @JvmField
            var title = ""
    @Autowired
            @JvmField
            var toLontitude = ""
    @Autowired
            @JvmField
            var toLatitude = ""
    //  门店地址
    @Autowired
            @JvmField
            var toStoreAddress = ""

    /**
     * Injects the routed extras, then lets a plain "title" extra override the injected title; null
     * falls back to the injected value.
     */
    override fun initView() {
        ARouter.getInstance().inject(this)
        title = intent.getStringExtra("title") ?: title
        setTitleName(title)
        // Passing null gives the map view no saved state, so it starts fresh on every creation.
        bai_du_map_view.onCreate(null)
        mBaiduMap = bai_du_map_view.map
        mBaiduMap.run {
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isScaleControlsEnabled = false
            moveCamera(CameraUpdateFactory.zoomTo(14f))
            mapType = AMap.MAP_TYPE_NORMAL
            // Returning true consumes the marker click, so only the navigation sheet responds to
            // it.
            setOnMarkerClickListener {
                toShowView()
                true
            }
        }
        to_dao_hang.setOnClickListener {
            // Without a fix, the click asks for one location first and opens the sheet in its
            // callback. Until a fix arrives, a click does nothing visible.
            if (latitude==0.0){
                BaiduLocateUtils().startOne(BaseApp.app) {
                    latitude = it.latitude
                    lontitude = it.longitude
                    toShowView()
                }
            }else{
                toShowView()
            }
        }
    }

    /**
     * Builds a bottom-right popup with one button per navigation app plus a cancel button. Each
     * app button checks that the app is installed and then passes the current origin, mToLa/mToLon
     * and title. If the app is missing, it offers a store page instead.
     */
    fun toShowView() {
        QuickPopupBuilder.with(this@BaiDuMapActivity)
                .contentView(R.layout.map_navagation_sheet)
                .config(QuickPopupConfig().gravity(Gravity.BOTTOM or Gravity.RIGHT).withClick(R.id.baidu_btn, { v ->
                    if (MapUtil.isBaiduMapInstalled(this)) {
                        MapUtil.openBaiDuNavi(
                                this,
                                latitude,
                                lontitude,
                                "我的位置",
                                mToLa,
                                mToLon,
                                title
                        )
                    } else {
                        XPopup.Builder(this@BaiDuMapActivity)
                                .isDestroyOnDismiss(true)
                                .asConfirm("您尚未安装百度地图", "是否前去安装") {
                                    val uri = Uri.parse("market://details?id=com.baidu.BaiduMap")
                                    val intent = Intent(Intent.ACTION_VIEW, uri)
                                    // The market intent is started only if some activity resolves
                                    // it. Without this check, a device with no store app would
                                    // throw on startActivity.
                                    if (intent.resolveActivity(packageManager) != null) { //可以接收
                                        startActivity(intent)
                                    }
                                }.show()
                    }

                }, true).withClick(R.id.gaode_btn, { v ->
                    if (MapUtil.isGdMapInstalled(this)) {
                        MapUtil.openGaoDeNavi(
                                this,
                                latitude,
                                lontitude,
                                "我的位置",
                                mToLa,
                                mToLon,
                                title
                        )
                    } else {
                        XPopup.Builder(this@BaiDuMapActivity)
                                .isDestroyOnDismiss(true)
                                .asConfirm("您尚未安装高德地图", "是否前去安装") {
                                    val uri = Uri.parse("market://details?id=com.autonavi.minimap")
                                    val intent = Intent(Intent.ACTION_VIEW, uri)
                                    if (intent.resolveActivity(packageManager) != null) { //可以接收
                                        startActivity(intent)
                                    }
                                }.show()
                    }
                }, true)
                        .withClick(R.id.tencent_btn, { v ->
                            if (MapUtil.isTencentMapInstalled(this)) {
                                MapUtil.openTencentMap(
                                        this,
                                        latitude,
                                        lontitude,
                                        "我的位置",
                                        mToLa,
                                        mToLon,
                                        title
                                )

                            } else {
                                XPopup.Builder(this@BaiDuMapActivity)
                                        .isDestroyOnDismiss(true)
                                        .asConfirm("尚未安装腾讯图", "是否前去安装") {
                                            val uri = Uri.parse("market://details?id=com.tencent.map")
                                            val intent = Intent(Intent.ACTION_VIEW, uri)
                                            if (intent.resolveActivity(packageManager) != null) { //可以接收
                                                startActivity(intent)
                                            }
                                        }.show()
                            }
                        }, true)
                        .withClick(R.id.cancel_btn2, { v ->
                        }, true)).show()
    }

    override fun createObserver() {

    }

    /**
     * Starts the location request, then fixes the destination right away, so the marker does not
     * wait for the location result.
     */
    override fun initData() {
        BaiduLocateUtils().startOne(BaseApp.app) { 
            // Writes the fix into the shared ToolCache. The address is written only when non-null,
            // so an earlier cached address survives a fix without one.
            ToolCache.cityName = it.city
            ToolCache.latitude = it.latitude.toString()
            ToolCache.longitude = it.longitude.toString()
            if (it?.address!=null){
                ToolCache.addrStr = it.address
            }
            latitude = it.latitude
            lontitude = it.longitude
        }
        ARouter.getInstance().inject(this)
        val storeLatitude = intent.getStringExtra("storeLatitude") ?: ""
        val storeLongitude = intent.getStringExtra("storeLongitude") ?: ""
        // A non-empty storeLatitude selects the store extras; otherwise the routed
        // toLatitude/toLontitude are used. Each value is parsed on its own. For example,
        // storeLatitude "31.2" with storeLongitude "" yields mToLa 31.2 and mToLon 0.0, because
        // the empty string throws NumberFormatException.
        if (storeLatitude == "") {
            mToLa = try {
                toLatitude.toDouble()
            } catch (nfe: NumberFormatException) {

                0.0
            }
            mToLon = try {
                toLontitude.toDouble()
            } catch (nfe: NumberFormatException) {
              0.0
            }
        } else {
            mToLa = try {
                storeLatitude.toDouble()
            } catch (nfe: NumberFormatException) {
                0.0
            }
            mToLon = try {
                storeLongitude.toDouble()
            } catch (nfe: NumberFormatException) {
                0.0
            }
        }
        toOverlay()
    }

    /**
     * Renders an inflated layout into the marker icon, then centres the camera on the destination.
     * mBaiduMap must already be set by initView, or the lateinit access throws.
     */
    private fun toOverlay() {
        val inflater = LayoutInflater.from(this)
        val textUpImgDown: View = inflater.inflate(R.layout.text_up_img_down, null)
        val storeDistance = intent.getStringExtra("storeDistance")
        // A present storeAddress extra wins over the routed toStoreAddress, even when it is empty.
        val storeAdd = intent.getStringExtra("storeAddress")?: toStoreAddress
        textUpImgDown.findViewById<TextView>(R.id.baidumap_custom_text).text = title
        // Distance and address are set only when non-empty, so otherwise the layout's own text
        // stays.
        if (storeDistance?.isNotEmpty() == true) {
            textUpImgDown.findViewById<TextView>(R.id.baidumap_custom_text_mi).text = storeDistance
        }
        if (storeAdd.isNotEmpty()) {
            textUpImgDown.findViewById<TextView>(R.id.baidumap_custom_text_add).text = storeAdd
        }
        // The view is turned into a bitmap once, so later changes to textUpImgDown do not reach
        // the marker.
        val textUpImgDownDescriptor = BitmapDescriptorFactory.fromView(textUpImgDown)
        val textUpImgDownOption = MarkerOptions().icon(textUpImgDownDescriptor)
                .position(LatLng(mToLa, mToLon)).draggable(true)
        mBaiduMap.run {
            addMarker(textUpImgDownOption)
            // The camera moves to the destination at zoom 14, with tilt 30 and bearing 30. A
            // failed parse leaves the destination at 0.0, 0.0, so the camera centres there.
            moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(LatLng(mToLa, mToLon), 14f, 30f, 30f)))
        }
    }

    override fun onResume() {
        super.onResume()
        //在activity执行onResume时必须调用mMapView. onResume ()
        bai_du_map_view.onResume()
    }

    override fun onPause() {
        super.onPause()
        //在activity执行onPause时必须调用mMapView. onPause ()
        bai_du_map_view.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        bai_du_map_view.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Passes the same bundle to the map view, so its state is stored with the activity's.
        bai_du_map_view.onSaveInstanceState(outState);
    }

}

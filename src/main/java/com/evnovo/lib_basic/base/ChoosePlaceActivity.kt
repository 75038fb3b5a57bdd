/*
 * Lets the user pick a nearby place on an AMap map and returns it to the caller. initData asks
 * BaiduLocateUtils for one location; while isFirstLoc is set, that fix centres the map and starts
 * a 500 m POI search, after which each finished camera move clears the list and searches around
 * the new map centre. Search results fill mList, which the list adapter shows; taps move the
 * selection and pos, and the confirm button returns the selected entry. The MapView is driven
 * through the activity's lifecycle callbacks.
 */
package com.evnovo.lib_basic.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.LocationAdapter
import com.evnovo.lib_basic.R
import com.evnovo.lib_basic.data.PoiInfoData
import com.evnovo.lib_map.BaiduLocateUtils

/**
 * 项目用的那个activity
 */
class ChoosePlaceActivity  : BaseActivity(R.layout.activity_choose_place) {
    private lateinit var mBaiduMap: AMap
    //选中地址的下标
    var pos = 0

    lateinit var titleRight: TextView

    private var mList = ArrayList<PoiInfoData>()
    /**
     * The adapter is given mList, which is only ever cleared and refilled in place, so
     * notifyDataSetChanged is enough to show new results.
     */
    private val mAdapter = LocationAdapter(this, mList)
    /**
     * True until the first location fix is used; while true, camera moves do not start searches.
     */
    private var isFirstLoc = true
    var PoiiD = ""
    override fun initView() {
        setTitleName("获取位置")
        titleRight = findViewById(R.id.tv_titleRight)
        titleRight.text = "确认"
        // Returns mList[pos] under the extra key dwData with RESULT_OK; every filled search result
        // resets pos to 0 and taps only set it to a shown row, so whenever the list is non-empty
        // pos points into it.
        titleRight.setOnClickListener {
            if (mList.size > 0) {
                val intent = Intent()
                intent.putExtra("dwData", mList[pos])
                setResult(Activity.RESULT_OK, intent)
                this.finish()
            } else {
                ToastUtils.show("请选择地址")
            }
        }
        // The map gets no saved state here, so what onSaveInstanceState writes is not restored
        // into it.
        findViewById<MapView>(R.id.bmapView).onCreate(null)
        mBaiduMap = findViewById<MapView>(R.id.bmapView).map
        // 是否显示默认缩放按钮
        mBaiduMap.uiSettings.isZoomControlsEnabled = false

        // 是否显示比例尺
        mBaiduMap.uiSettings.isScaleControlsEnabled = false

        // 设置地图显示的缩放比例
        mBaiduMap.moveCamera(CameraUpdateFactory.zoomTo(17f))

        // 地图类型
        mBaiduMap.mapType = AMap.MAP_TYPE_NORMAL

        mBaiduMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener{
            //地图还在滑动状态就会回调这个方法，实时得到地图移动位置
            override fun onCameraChange(p0: CameraPosition?) {

            }

            override fun onCameraChangeFinish(p0: CameraPosition) {
                // Skipped until the first fix has been handled, so the initial zoom does not start
                // a search.
                if (!isFirstLoc) {
                    mList.clear()
                    mAdapter.notifyDataSetChanged()
                    setSearchApi(p0.target.latitude, p0.target.longitude)
                }
            }

        })
        findViewById<ListView>(R.id.lv_location_position).adapter = mAdapter
        findViewById<ListView>(R.id.lv_location_position).onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                mAdapter.setSelectItemIndex(position)
                mAdapter.notifyDataSetChanged()
                pos = position
            }

        findViewById<ImageView>(R.id.img_location_back_origin)
            .setOnClickListener {
                // Setting isFirstLoc again makes the next location fix re-centre and search, and
                // pauses camera-driven searches until then.
                isFirstLoc = true
                initData()


            }
    }

    override fun initData() {
        // Only the first fix after isFirstLoc is set gets used; later callbacks are ignored until
        // the origin button sets the flag again.
        BaiduLocateUtils().startOne(BaseApp.app) {
            if (isFirstLoc){
                setSearchApi(it.latitude, it.longitude)
                isFirstLoc = false
            }
        }
    }

    private fun setSearchApi(latitude: Double, longitude: Double) {
        val loadingPopup = XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asLoading("正在搜索附近")
            .show()
        // Centres on the searched point at zoom 17 with a 30 degree tilt and no rotation.
        mBaiduMap.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    LatLng(latitude, longitude),
                    17f, 30f, 0f
                )
            )
        )

        // 第一个参数表示搜索关键字，第二个参数表示 POI 搜索类型，第三个参数表示POI所在的城市
        val query = PoiSearch.Query("", "", "")
        query.pageSize = 20 // 设置每页最多返回多少条poiitem

        query.pageNum = 1 // 设置查第一页

        val poiSearch = PoiSearch(this, query)
        //以当前经纬度为中心，500米范围内搜索
        poiSearch.bound = PoiSearch.SearchBound(
            LatLonPoint(
                latitude,
                longitude
            ), 500
        )
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            //根据经纬度返回地址

            override fun onPoiSearched(result: PoiResult?, rCode: Int) {
                // Every answer ends the loading popup, a failed or empty search too.
                loadingPopup.dismiss()
                // Any other code leaves mList and pos as they were; for example, after a search
                // started by a camera move the list stays empty, so confirm shows the toast.
                if (rCode == 1000) {
                    mList.clear()
                    // PoiiD keeps the first result's id; an empty result keeps the old PoiiD but
                    // still leaves the list empty with index 0 selected.
                    result?.pois?.let { pois ->
                        pois.firstOrNull()?.let { PoiiD = it.poiId }
                        for (item in pois) {
                            mList.add(
                                PoiInfoData(
                                    item.title ?: "",
                                    item.snippet ?: "",
                                    item.latLonPoint.latitude,
                                    item.latLonPoint.longitude
                                )
                            )
                        }
                        // Each new result selects the first entry, so pos and the adapter's
                        // highlight agree.
                        mAdapter.setSelectItemIndex(0)
                        pos = 0
                        mAdapter.notifyDataSetChanged()
                    }


                }
            }
            override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {
                //id 返回地址
            }

        })

        //开始搜索经纬度地址
        poiSearch.searchPOIAsyn()
    }


    override fun onResume() {
        super.onResume()
        //在activity执行onResume时必须调用mMapView. onResume ()
        findViewById<MapView>(R.id.bmapView).onResume()
    }

    override fun onPause() {
        super.onPause()
        //在activity执行onPause时必须调用mMapView. onPause ()
        findViewById<MapView>(R.id.bmapView).onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        findViewById<MapView>(R.id.bmapView).onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        findViewById<MapView>(R.id.bmapView).onSaveInstanceState(outState)
    }
}

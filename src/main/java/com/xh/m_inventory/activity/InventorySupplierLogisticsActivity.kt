/*
 * Shows the logistics details of one order for the buyer. initView sets up the map view. initData
 * asks the view model for the order's detail. createObserver fills the goods, driver and vehicle
 * views once that result arrives. The map view follows the activity lifecycle through its onCreate
 * here and its onDestroy call in onDestroy.
 */
package com.xh.m_inventory.activity

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.willy.ratingbar.ScaleRatingBar
import com.xh.m_inventory.R
import com.xh.m_inventory.vm.InventoryViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolImageLoader

/**
 * 库存  查看物流信息
 *
 */
class InventorySupplierLogisticsActivity :
    BaseVmActivity<InventoryViewModel>(R.layout.activity_inventory_supplier_logistics) {

    private var mBaiduMap: AMap? = null   //地图
    var mLatitude: Double = 0.0       //纬度
    var mLongitude: Double = 0.0      //经度
    var mAddress: String = ""            //定位地址

    @SuppressLint("SetTextI18n")
    override fun initView() {
        setNewTitleName("物流信息")
        // MapView.onCreate must run before its map is read on the next line; passing null restores
        // no saved state.
        findViewById<MapView>(R.id.isl_info_map_view).onCreate(null)
        mBaiduMap = findViewById<MapView>(R.id.isl_info_map_view).map
        //去除地图上的附加控件
        findViewById<MapView>(R.id.isl_info_map_view).removeViewAt(1)
        // This runs after the removal above, so index 2 now refers to the child that was
        // originally at index 3.
        findViewById<MapView>(R.id.isl_info_map_view).removeViewAt(2)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // If the intent has no "orderId" extra, 0 is requested.
        mViewModel.getLogisticsDetailByBuyer(intent.getIntExtra("orderId", 0))
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        mViewModel.toLogisticsDetailByBuyer.observe(this) { users ->
            parseState(users, {
                findViewById<TextView>(R.id.isl_info_tv_shop_name).text = it.supplierName //店铺名
                findViewById<TextView>(R.id.isl_info_tv_sj).text = it.addTime  //时间
                val mGoodsMainUrl = it.goodsMainUrl ?: ""  //封面图
                ToolImageLoader.loadRadius(this, mGoodsMainUrl, 20, findViewById<ImageView>(R.id.isl_info_img_t))
                findViewById<TextView>(R.id.isl_info_tv_name).text = it.goodsName //商品名
                // "%.02f" rounds to two decimals, so a price of 12.5 shows as "¥12.50".
                findViewById<TextView>(R.id.isl_info_tv_jg).text =  //单价
                    "¥" + "%.02f".format(it.goodsPrice)
                findViewById<TextView>(R.id.isl_info_tv_sl).text = "x${it.goodsNums}" //数量
                // The order amount is shown as it is, without two-decimal formatting.
                findViewById<TextView>(R.id.isl_info_tv_hk).text = "¥${it.orderAmount}" //金额

                // Driver, plate, status, rating, freight, vehicle photos and location are set only
                // when logisticsVehicle is non-null; otherwise those views keep their layout
                // defaults.
                if (it.logisticsVehicle != null) {
                    findViewById<TextView>(R.id.isl_info_name).text = "司      机：${it.logisticsVehicle.driverName}"  //司机
                    findViewById<TextView>(R.id.isl_info_license_plate).text = "车辆牌照：${it.logisticsVehicle.carNumber}" //车牌号
                    // A status code outside these six leaves the status text unchanged.
                    when (it.logisticsVehicle.status) {
                        10 -> findViewById<TextView>(R.id.isl_info_license_plate_tv_ss).text = "待确认"  //10：待确认  15：待取货  20：已取货  25：送货中  30：已送达  40：已完成
                        15 -> findViewById<TextView>(R.id.isl_info_license_plate_tv_ss).text = "待取货"
                        20 -> findViewById<TextView>(R.id.isl_info_license_plate_tv_ss).text = "已取货"
                        25 -> findViewById<TextView>(R.id.isl_info_license_plate_tv_ss).text = "送货中"
                        30 -> findViewById<TextView>(R.id.isl_info_license_plate_tv_ss).text = "已送达"
                        40 -> findViewById<TextView>(R.id.isl_info_license_plate_tv_ss).text = "已完成"
                    }
                    findViewById<ScaleRatingBar>(R.id.isl_scale_rating_bar)
                        .rating = it.logisticsVehicle.score.toFloat() //评价
                    // Freight uses the same two-decimal format as the price but has no "¥" prefix.
                    findViewById<TextView>(R.id.isl_info_tv_yf).text =
                        "%.02f".format(it.logisticsVehicle.transportPrice) //运费

                    val mVehicleFront = it.logisticsVehicle.vehicleFront //车辆前
                    ToolImageLoader.loadRadius(this, mVehicleFront, 20, findViewById<ImageView>(R.id.isl_info_img_license_before))
                    val mVehicleBack = it.logisticsVehicle.vehicleBack  //车辆后
                    ToolImageLoader.loadRadius(this, mVehicleBack, 20, findViewById<ImageView>(R.id.isl_info_img_license_after))

                    //地图定位标识
                    if (it.longitude != null) {
                        // Only longitude is null-checked. Both coordinates are converted and
                        // stored in the fields before toOverlay runs.
                        mLatitude = it.latitude.toDouble()
                        mLongitude = it.longitude.toDouble()
                        toOverlay()
                    }
                    mAddress = it.address
                }
            }, {
                //请求失败的处理
            })
        }
    }

    fun toOverlay() {
    }

    override fun onDestroy() {
        // The map view is destroyed before the activity's own teardown in super.onDestroy.
        findViewById<MapView>(R.id.isl_info_map_view).onDestroy()
        super.onDestroy()
    }

}

/*
 * Shows the logistics details of one order, whose id comes from the "orderId" intent extra, and
 * lets the user act on the quotations listed for it. initData asks the view model for the details,
 * and the observer in createObserver fills the goods, price, driver and vehicle views and hands
 * logisticsVehicleList to the adapter. Tapping a row either dials that row's mobile or sends
 * postDealQuotation with the row's quotationId, and a true result from that call toasts and closes
 * the screen. mLatitude, mLongitude and mAddress are written only by the details observer.
 */
package com.xh.m_inventory.activity

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.hjq.toast.ToastUtils
import com.willy.ratingbar.ScaleRatingBar
import com.xh.m_inventory.R
import com.xh.m_inventory.adapter.InventoryLogisticsInfoAdapter
import com.xh.m_inventory.vm.InventoryViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.callPhone
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_basic.view.SpaceItemDecoration

class InventoryLogisticsInfoActivity:BaseVmActivity<InventoryViewModel>(R.layout.activity_logistics_info) {

    /**
     * Both stay 0.0 unless a response has a nonzero driverStatus, a vehicle and a non-null
     * longitude.
     */
    var mLatitude = 0.0
    var mLongitude = 0.0
    /**
     * Created when the field is initialised, so the click listener set in initView and the setList
     * call in the observer use the same adapter instance.
     */
    var mAdapter: InventoryLogisticsInfoAdapter = InventoryLogisticsInfoAdapter(R.layout.logistics_info_item_layout)
    var isTrue = false
    private var mBaiduMap: AMap? = null
    var mAddress = ""
    override fun initView() {
        setNewTitleName("物流信息")
        findViewById<RecyclerView>(R.id.logistics_info_recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.logistics_info_recycler_view)
            .addItemDecoration(SpaceItemDecoration(0, dp2px(10F), 0, 0))
        findViewById<RecyclerView>(R.id.logistics_info_recycler_view).adapter = mAdapter
        // The map is taken from the MapView before any of its child views are removed.
        mBaiduMap = findViewById<MapView>(R.id.logistics_info_map_view).map
        findViewById<MapView>(R.id.logistics_info_map_view)
            .removeViewAt(1)
        // After removeViewAt(1) the later children shift down by one, so this removes the child
        // that was at index 3 to begin with.
        findViewById<MapView>(R.id.logistics_info_map_view).removeViewAt(2)

        mAdapter!!.addChildClickViewIds(R.id.logistics_info_item_dh)
        mAdapter!!.addChildClickViewIds(R.id.logistics_info_item_tv_jj)
        mAdapter!!.addChildClickViewIds(R.id.logistics_info_item_tv_js)
        // i is the tapped row's position in mAdapter.data, so each branch reads the mobile or
        // quotationId of that same row.
        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.logistics_info_item_dh -> {
                    callPhone(
                        this,
                        mAdapter!!.data[i].mobile
                    )
                }
                R.id.logistics_info_item_tv_jj -> {
                    // This button sends flag 0 and the one below sends flag 1 for the same
                    // quotationId; the reply arrives in the toDealQuotation observer.
                    mViewModel.postDealQuotation(mAdapter!!.data[i].quotationId, 0)
                }
                R.id.logistics_info_item_tv_js -> {
                    mViewModel.postDealQuotation(mAdapter!!.data[i].quotationId, 1)
                }

            }
        }
    }

    override fun initData() {
        // If the extra is missing, 0 is sent as the order id.
        mViewModel.getLogisticsDetailByBuyer(intent.getIntExtra("orderId", 0))
    }

    override fun createObserver() {
        mViewModel.toLogisticsDetailByBuyer.observe(this) {
            // The failure callback is empty, so a failed load leaves every view as it was
            // inflated.
            parseState(this, it, {
                findViewById<TextView>(R.id.logistics_info_tv_shop_name).text = it.supplierName
                findViewById<TextView>(R.id.logistics_info_tv_sj).text = it.addTime
                ToolImageLoader.loadRadius(
                    this,
                    it.goodsMainUrl ?: "",
                    20,
                    findViewById(R.id.logistics_info_img_t)
                )
                findViewById<TextView>(R.id.logistics_info_tv_name).text = it.goodsName
                findViewById<TextView>(R.id.logistics_info_tv_jg).text =
                    "¥" + String.format("%.02f", it.goodsPrice)
                findViewById<TextView>(R.id.logistics_info_tv_sl).text =
                    "x" + it.goodsNums
                // orderAmount is joined as its own string form and is not rounded the way
                // goodsPrice is.
                findViewById<TextView>(R.id.logistics_info_tv_hk).text = "¥" + it.orderAmount
                // driverStatus 0 clears the freight texts and shows only the wu group; any other
                // value shows the you group and hides wu.
                if (it.driverStatus == 0) {
                    findViewById<TextView>(R.id.logistics_info_tv_yf).text = ""
                    findViewById<TextView>(R.id.logistics_info_tv_yf_tv).text = ""
                    findViewById<Group>(R.id.logistics_info_group_you).visibility = View.GONE
                    findViewById<Group>(R.id.logistics_info_group_you).requestLayout()
                    findViewById<Group>(R.id.logistics_info_group_wu).visibility = View.VISIBLE
                    findViewById<Group>(R.id.logistics_info_group_wu).requestLayout()
                } else {
                    // With no logisticsVehicle the freight text is empty, yet the you group is
                    // still shown and the driver block below is skipped.
                    findViewById<TextView>(R.id.logistics_info_tv_yf).text =
                        it.logisticsVehicle?.let { v -> "¥" + String.format("%.02f", v.transportPrice) } ?: ""
                    findViewById<TextView>(R.id.logistics_info_tv_yf_tv).text = "运费: "
                    findViewById<Group>(R.id.logistics_info_group_you).visibility = View.VISIBLE
                    findViewById<Group>(R.id.logistics_info_group_you).requestLayout()
                    findViewById<Group>(R.id.logistics_info_group_wu).visibility = View.GONE
                    findViewById<Group>(R.id.logistics_info_group_wu).requestLayout()
                    if (null != it.logisticsVehicle) {
                        findViewById<TextView>(R.id.logistics_info_name).text =
                            "司      机：" + it.logisticsVehicle!!.driverName
                        findViewById<TextView>(R.id.logistics_info_license_plate).text =
                            "车辆牌照：" + it.logisticsVehicle!!.carNumber
                        // Only codes 10, 15, 20, 25, 30 and 40 have a label; any other status
                        // leaves the previous text in place.
                        when (it.logisticsVehicle!!.status) {
                            10 -> {
                                findViewById<TextView>(R.id.logistics_info_license_plate_tv_ss).text =
                                    "待确认"
                            }
                            15 -> {
                                findViewById<TextView>(R.id.logistics_info_license_plate_tv_ss).text =
                                    "待取货"

                            }
                            20 -> {
                                findViewById<TextView>(R.id.logistics_info_license_plate_tv_ss).text =
                                    "已取货"

                            }
                            25 -> {
                                findViewById<TextView>(R.id.logistics_info_license_plate_tv_ss).text =
                                    "送货中"

                            }
                            30 -> {
                                findViewById<TextView>(R.id.logistics_info_license_plate_tv_ss).text =
                                    "已送达"

                            }
                            40 -> {
                                findViewById<TextView>(R.id.logistics_info_license_plate_tv_ss).text =
                                    "已完成"
                            }
                        }
                        // The driver score is converted to a Float for the rating bar.
                        findViewById<ScaleRatingBar>(R.id.logistics_isl_scale_rating_bar).rating =
                            it.logisticsVehicle!!.score.toFloat()
                        ToolImageLoader.loadRadius(
                            this,
                            it.logisticsVehicle!!.vehicleFront,
                            20,
                            findViewById(R.id.logistics_info_img_license_before)
                        )
                        ToolImageLoader.loadRadius(
                            this,
                            it.logisticsVehicle!!.vehicleBack,
                            20,
                            findViewById(R.id.logistics_info_img_license_after)
                        )

                        // Coordinates are copied only when longitude is present, and toOverlay
                        // runs after both fields have been set.
                        if (null != it.longitude) {
                            mLatitude = it.latitude!!.toDouble()
                            mLongitude = it.longitude!!.toDouble()
                            toOverlay()
                        }

                        mAddress = it.address!!
                    }
                }

                // A null or empty list does not reach setList, so the adapter keeps whatever rows
                // it already had.
                if (null != it.logisticsVehicleList && it.logisticsVehicleList!!.size > 0) {
                    val list = it.logisticsVehicleList
                    mAdapter.setList(list)
                }

            }, {
            })
        }

        mViewModel.toDealQuotation.observe(this) {
            // Only a true result toasts and finishes; a false result does nothing and the screen
            // stays open.
            parseState(this, it, { isT ->
                if (isT) {
                    ToastUtils.show("提交成功")
                    finish()
                }
            }, {
                // On failure the screen stays open and shows the error message carried by the
                // state.
                ToastUtils.show(it.errorMsg)
            })
        }
    }

    /**
     * 覆盖
     */
    fun toOverlay() {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

}

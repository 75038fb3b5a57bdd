/*
 * Shows one store's sales statistics by month. initData reads storeId from the intent and requests
 * the current month. Three tab TextViews (current month, previous month and two months back) and a
 * year-month picker behind the title's right icon each call getSalesStatistics with a "yyyy-MM"
 * string. createObserver takes the returned list, rebuilds parallel label and amount lists for the
 * ChartUtils line chart, and gives the same list to the adapter. A tapped tab is highlighted with
 * bg_radius_f8_00 while the other two are reset to bg_radius_f8_0.
 */
package com.evnovo.hq.m_shop.activity

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.adapter.StoreSalesAdapter
import com.evnovo.hq.m_shop.utils.ChartUtils
import com.evnovo.hq.m_shop.vm.StoreViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.stampToDate
import com.evnovo.lib_basic.view.SpaceItemDecoration
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import android.view.View
import android.widget.ImageView
import android.widget.TextView

class StoreSalesDetailsActivity : BaseVmActivity<StoreViewModel>(R.layout.activity_store_sales_details) {

    /**
     * Defaults to 0 until initData reads the "storeId" extra, which also falls back to 0 when the
     * extra is absent; the click handlers read this field at tap time, not when they are
     * registered.
     */
    var storeId: Int = 0

    lateinit var titleIvRight: ImageView
    var xList = ArrayList<String>()
    var bookingList = ArrayList<Float>()
    var grouponList = ArrayList<Float>()
    var killList = ArrayList<Float>()
    var couponList = ArrayList<Float>()
    val sDateFormat = SimpleDateFormat("yyyy-MM")
    /**
     * Current month as "yyyy-MM", computed once when the activity object is built; it labels
     * ssd_tv_3 and is the first month requested.
     */
    var addTime = sDateFormat.format(Date(System.currentTimeMillis() + 0))

    var mAdapter = StoreSalesAdapter(R.layout.store_sales_item_layout)
    val calendar_2 = Calendar.getInstance()
    val calendar_1 = Calendar.getInstance()


    override fun initView() {
        setNewTitleName("店铺销售额详情")
        titleIvRight = findViewById<ImageView>(R.id.iv_new_titleRight)
        titleIvRight.setImageResource(R.mipmap.xq_rl)
        titleIvRight.setOnClickListener {
            TimePickerBuilder(
                this,
                object : OnTimeSelectListener {
                    override fun onTimeSelect(date: Date?, v: View?) {
                        // Formats the picked time with the same "yyyy-MM" pattern the tabs use, so
                        // the request matches the tab format.
                        val datatime = stampToDate(date!!.time,"yyyy-MM")
                        findViewById<TextView>(R.id.ssd_tv_3).text = datatime
                        mViewModel.getSalesStatistics(datatime, storeId)
                    }
                })
                .setType(booleanArrayOf(true, true, false, false, false, false))
                .setLabel("年", "月", "日", "时", "分", "")
                .build()
                .show()
        }

        findViewById<RecyclerView>(R.id.ssd_recyclerview).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.ssd_recyclerview)
            .addItemDecoration(SpaceItemDecoration(0, 0, 0, 0))
        findViewById<RecyclerView>(R.id.ssd_recyclerview).adapter = mAdapter

        findViewById<TextView>(R.id.ssd_tv_3).text = addTime
        findViewById<TextView>(R.id.ssd_tv_3).background =
            getDrawable(R.drawable.bg_radius_f8_00)
        findViewById<TextView>(R.id.ssd_tv_3).setOnClickListener {
            // Reads the tab's current text rather than addTime, so after a month is picked in the
            // dialog this tab requests that month.
            mViewModel.getSalesStatistics(findViewById<TextView>(R.id.ssd_tv_3).text.toString(), storeId)
            findViewById<TextView>(R.id.ssd_tv_3).background =
                getDrawable(R.drawable.bg_radius_f8_00)
            findViewById<TextView>(R.id.ssd_tv_2).background = getDrawable(R.drawable.bg_radius_f8_0)
            findViewById<TextView>(R.id.ssd_tv_1).background = getDrawable(R.drawable.bg_radius_f8_0)
        }

        // calendar_2 is set to now and then moved back one month; Calendar.add rolls the year
        // over, so in January this gives December of the previous year.
        calendar_2.time = Date(System.currentTimeMillis() + 0)
        calendar_2.add(Calendar.MONTH, -1)
        val ssd_tv_2_name = sDateFormat.format(calendar_2.time)
        findViewById<TextView>(R.id.ssd_tv_2).text = ssd_tv_2_name
        findViewById<TextView>(R.id.ssd_tv_2).setOnClickListener {
            // ssd_tv_2_name is captured when initView runs, so this tab always requests that fixed
            // month.
            mViewModel.getSalesStatistics(ssd_tv_2_name, storeId)
            findViewById<TextView>(R.id.ssd_tv_3).background = getDrawable(R.drawable.bg_radius_f8_0)
            findViewById<TextView>(R.id.ssd_tv_2).background = getDrawable(R.drawable.bg_radius_f8_00)
            findViewById<TextView>(R.id.ssd_tv_1).background = getDrawable(R.drawable.bg_radius_f8_0)
        }

        // calendar_1 keeps the time it was created with and goes back two months; for example, in
        // March this tab shows January.
        calendar_1.add(Calendar.MONTH, -2)
        val ssd_tv_1_name = sDateFormat.format(calendar_1.time)
        findViewById<TextView>(R.id.ssd_tv_1).text = ssd_tv_1_name
        findViewById<TextView>(R.id.ssd_tv_1).setOnClickListener {
            mViewModel.getSalesStatistics(ssd_tv_1_name, storeId)
            findViewById<TextView>(R.id.ssd_tv_3).background = getDrawable(R.drawable.bg_radius_f8_0)
            findViewById<TextView>(R.id.ssd_tv_2).background = getDrawable(R.drawable.bg_radius_f8_0)
            findViewById<TextView>(R.id.ssd_tv_1).background =
                getDrawable(R.drawable.bg_radius_f8_00)
        }
    }

    override fun initData() {
        storeId = intent.getIntExtra("storeId", 0)
        mViewModel.getSalesStatistics(addTime, storeId)
    }

    override fun createObserver() {
        mViewModel.toSalesStatistics.observe(this, Observer {
            parseState(it, { data ->
                xList.clear()
                bookingList.clear()
                grouponList.clear()
                killList.clear()
                couponList.clear()
                // Each item adds one entry to every filled list, keeping index i of the labels and
                // the three amount series aligned for the chart.
                for (item in data) {
                    xList.add(item.addTime.toString())
                    bookingList.add(item.bookingAmount)
                    grouponList.add(item.grouponAmount)
                    killList.add(item.killAmount)
                }
                ChartUtils.initLineChart(
                    findViewById(R.id.ssd_line_chart),
                    xList,
                    bookingList,
                    grouponList,
                    killList
                )
                // The list shows the same items the chart was built from.
                mAdapter.setList(data)
            }, {

            })
        })
    }
}

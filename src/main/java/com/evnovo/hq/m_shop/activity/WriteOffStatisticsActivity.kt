/*
 * Shows one store's monthly write-off counts as a list and a line chart. initData reads the store
 * id from the intent and requests the current month. The three month buttons and the month picker
 * request other months through the same view-model call. The observer on toWriteOffStatistics
 * fills the adapter and rebuilds the chart from five parallel lists that are cleared on each
 * response. storeId is shared by every request, so it stays 0 until initData runs.
 */
package com.evnovo.hq.m_shop.activity

import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.adapter.WriteOffAdapter
import com.evnovo.hq.m_shop.utils.ChartUtils
import com.evnovo.hq.m_shop.vm.StoreViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.stampToDate
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_write_off_statistics.*

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 核销数据详情
 */

class WriteOffStatisticsActivity : BaseVmActivity<StoreViewModel>(R.layout.activity_write_off_statistics) {

    lateinit var titleIvRight: ImageView
    var storeId: Int = 0
    /**
     * xList and the four count lists are parallel: index i in each belongs to the i-th returned
     * item.
     */
    var xList = ArrayList<String>()
    var bookingList = ArrayList<Float>()
    var grouponList = ArrayList<Float>()
    var killList = ArrayList<Float>()
    var couponList = ArrayList<Float>()
    val sDateFormat = SimpleDateFormat("yyyy-MM")
    /**
     * Month string in yyyy-MM format for the moment the activity object is built; it backs the
     * third button's label and the first request.
     */
    var addTime = sDateFormat.format(Date(System.currentTimeMillis()))
    var mAdapter: WriteOffAdapter = WriteOffAdapter(R.layout.write_off_item_layout)
    /**
     * Both calendars start at construction time; calendar_2 is reset to now in initView before
     * being shifted back one month.
     */
    val calendar_2: Calendar = Calendar.getInstance()
    val calendar_1: Calendar = Calendar.getInstance()

    override fun initView() {
        setNewTitleName("店铺核销数量详情")
        titleIvRight = findViewById(R.id.iv_new_titleRight)
        titleIvRight.setImageResource(R.mipmap.xq_rl)
        titleIvRight.setOnClickListener {
            // The picker shows only year and month fields; the chosen date is formatted to
            // yyyy-MM. Only the third button's label text changes, not its background or addTime.
            TimePickerBuilder(this) { date, _ ->
                val s = date!!.time.stampToDate("yyyy-MM")
                //更新子项标题
                wo_sa_tv_3.text = s
                mViewModel.getWriteOffStatistics(s, storeId)
            }.setType(booleanArrayOf(true, true, false, false, false, false))
                .setLabel("年", "月", "日", "时", "分", "")
                .build()
                .show()
        }
        wos_recyclerview.layoutManager = LinearLayoutManager(this)
        wos_recyclerview.addItemDecoration(SpaceItemDecoration(0, 0, 0, 0))
        wos_recyclerview.adapter = mAdapter
        //内置3个时间选项
        wo_sa_tv_3.text = addTime
        // bg_radius_f8_00 marks the selected button and bg_radius_f8_0 the others. Each click
        // handler highlights itself and clears the other two.
        wo_sa_tv_3.background = getDrawable(R.drawable.bg_radius_f8_00)
        wo_sa_tv_3.setOnClickListener {
            mViewModel.getWriteOffStatistics(addTime, storeId)
            wo_sa_tv_3.background = getDrawable(R.drawable.bg_radius_f8_00)
            wo_sa_tv_2.background = getDrawable(R.drawable.bg_radius_f8_0)
            wo_sa_tv_1.background = getDrawable(R.drawable.bg_radius_f8_0)
        }
        calendar_2.time = Date(System.currentTimeMillis())
        // Calendar.add rolls the year, so subtracting one month from month 1 gives month 12 of the
        // previous year.
        calendar_2.add(Calendar.MONTH, -1)
        val wo_sa_tv_2_name = sDateFormat.format(calendar_2.time)
        wo_sa_tv_2.text = wo_sa_tv_2_name
        wo_sa_tv_2.setOnClickListener {
            // The month string is captured once here, so the button keeps requesting this value.
            mViewModel.getWriteOffStatistics(wo_sa_tv_2_name, storeId)
            wo_sa_tv_3.background = getDrawable(R.drawable.bg_radius_f8_0)
            wo_sa_tv_2.background = getDrawable(R.drawable.bg_radius_f8_00)
            wo_sa_tv_1.background = getDrawable(R.drawable.bg_radius_f8_0)
        }
        // This is two months before the activity was built. For example, month 2 minus 2 gives
        // month 12 of the prior year.
        calendar_1.add(Calendar.MONTH, -2)
        val wo_sa_tv_1_name = sDateFormat.format(calendar_1.time)
        wo_sa_tv_1.text = wo_sa_tv_1_name
        wo_sa_tv_1.setOnClickListener {
            mViewModel.getWriteOffStatistics(wo_sa_tv_1_name, storeId)
            wo_sa_tv_3.background = getDrawable(R.drawable.bg_radius_f8_0)
            wo_sa_tv_2.background = getDrawable(R.drawable.bg_radius_f8_0)
            wo_sa_tv_1.background = getDrawable(R.drawable.bg_radius_f8_00)
        }
    }

    override fun initData() {
        //获取上个页面传递参数 店铺id
        storeId = intent.getIntExtra("storeId", 0)
        //获取核销图表数据
        mViewModel.getWriteOffStatistics(addTime, storeId)
    }

    override fun createObserver() {
        //获取核销图表数据回调
        mViewModel.toWriteOffStatistics.observe(this) { home ->
            parseState(home, { items ->
                //列表赋值
                mAdapter.setList(items)
                // The lists are cleared first so the chart reflects only the latest response, not
                // accumulated ones.
                xList.clear()
                bookingList.clear()
                grouponList.clear()
                killList.clear()
                couponList.clear()
                for (item in items) {
                    xList.add(item.addTime.toString())
                    bookingList.add(item.bookingCount)
                    grouponList.add(item.grouponCount)
                    killList.add(item.killCount)
                    couponList.add(item.couponCount)
                }
                // The series are passed in booking, groupon, kill, coupon order against the
                // addTime labels.
                ChartUtils.initLineChart(wos_line_chart, xList, bookingList, grouponList, killList, couponList)
            }, { })
        }
    }

}

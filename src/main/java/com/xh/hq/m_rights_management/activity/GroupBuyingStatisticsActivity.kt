/*
 * Shows a month's group-buying statistics. It requests data for the current month on start, and
 * again whenever a month is picked from a year-month picker. The observer fills four count views
 * and draws sales and conversion series on a line chart. The date label and `month`, the last day
 * of the chosen month, together give the start and end dates passed to the query screens opened by
 * the four rows, so both are set together in the picker callback.
 */
package com.xh.hq.m_rights_management.activity

import android.content.Intent
import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.xh.hq.m_rights_management.R
import com.xh.hq.m_rights_management.utils.ChartUtils
import com.xh.hq.m_rights_management.vm.PermissionsViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.stampToDate
import com.evnovo.lib_basic.ext.toText
import kotlinx.android.synthetic.main.activity_group_buying_statistics.*
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date

class GroupBuyingStatisticsActivity : BaseVmActivity<PermissionsViewModel>(R.layout.activity_group_buying_statistics) {
    /**
     * Formats the month used in requests and shown in the label, as year and month only.
     */
    val sDateFormat = SimpleDateFormat("yyyy-MM")
    /**
     * Formats just the two-digit day of the month, used only to print the last day of a month.
     */
    val sDateFormats = SimpleDateFormat("dd")
    /**
     * Current month at construction. Only the first request in initData uses it; later months are
     * read from the label.
     */
    var addTime = sDateFormat.format(Date(System.currentTimeMillis()))
    /**
     * Chart series: x labels, sale counts and conversion counts, rebuilt on every response.
     */
    var xList: ArrayList<String> = ArrayList()
    var buyList: ArrayList<Float> = ArrayList()
    var exchangeList: ArrayList<Float> = ArrayList()
    /**
     * Order status codes 15, 20 and 30, turned into JSON for the order query opened by row 3.
     */
    var mList: ArrayList<Int> = ArrayList()
    var mCalendar = Calendar.getInstance()
    var month: String = ""
    override fun initView() {
        mCalendar.time = Date(System.currentTimeMillis())
        // Moving to the actual maximum day makes `month` "31" for a 31-day month and "29" for a
        // leap February.
        mCalendar[Calendar.DAY_OF_MONTH] = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
         month= sDateFormats.format(mCalendar.time)
        setTitleName("团购统计")
        gbs_tv_rq.text= addTime.toString()
        // The picker shows only the year and month columns, so the chosen day is not used.
        tg_tv_rq_xz.setOnClickListener {
            TimePickerBuilder(this@GroupBuyingStatisticsActivity, object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date?, v: View?) {
                    // last day of the picked month, used as the query end date
                    mCalendar.time = date
                    mCalendar[Calendar.DAY_OF_MONTH] = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                    month = sDateFormats.format(mCalendar.time)
                    // The label text and the request month come from the same picked date, so they
                    // always agree.
                    val selected = date!!.time.stampToDate("yyyy-MM")
                    gbs_tv_rq.text = selected.toString()
                    mViewModel.getGrouponDataStatistics(selected, 1)
                }
            })
                .setType(booleanArrayOf(true, true, false, false, false, false))
                .setLabel("年", "月", "日", "时", "分", "")
                .build()
                .show()
        }
        // Rows 1 and 2 open the same screen with the same extras, covering day 01 through day
        // `month` of the labelled month.
        tg_sl_ll_1.setOnClickListener {
            startActivity(Intent(this@GroupBuyingStatisticsActivity,QueryGroupBuyingActivity::class.java)
                .putExtra("addTime","${gbs_tv_rq.toText()}-01")
                .putExtra("endTime","${gbs_tv_rq.toText()}-$month")
                .putExtra("mTitleName","团购查询")
            )
        }
        tg_sl_ll_2.setOnClickListener {
            startActivity(Intent(this@GroupBuyingStatisticsActivity,QueryGroupBuyingActivity::class.java)
                .putExtra("addTime","${gbs_tv_rq.toText()}-01")
                .putExtra("endTime","${gbs_tv_rq.toText()}-$month")
                .putExtra("mTitleName","团购查询")
            )
        }

        // Clearing first keeps the list at exactly three codes each time initView runs.
        mList.clear()
        mList.add(15)
        mList.add(20)
        mList.add(30)
        val json = Gson().toJson(mList)
        // Built once here, because the list is fixed and does not depend on the chosen month.
        val jsonSum = formatJson(json)
        tg_sl_ll_3.setOnClickListener {
            startActivity(Intent(this@GroupBuyingStatisticsActivity,QueryGroupBuyingNewActivity::class.java)
                .putExtra("addTime","${gbs_tv_rq.toText()}-01")
                .putExtra("endTime","${gbs_tv_rq.toText()}-$month")
                .putExtra("mTitleName","团购订单查询")
                .putExtra("orderType",1)
                .putExtra("orderStatusJson",jsonSum)
            )
        }
        // Row 4 filters by coupon status 30 rather than by the list of order statuses.
        tg_sl_ll_4.setOnClickListener {
            startActivity(Intent(this@GroupBuyingStatisticsActivity,QueryGroupBuyingNewActivity::class.java)
                .putExtra("addTime","${gbs_tv_rq.toText()}-01")
                .putExtra("endTime","${gbs_tv_rq.toText()}-$month")
                .putExtra("mTitleName","团购订单查询")
                .putExtra("orderType",1)
                .putExtra("couponStatus",30)
            )
        }
    }

    override fun initData() {
        mViewModel.getGrouponDataStatistics(addTime,1)
    }

    override fun createObserver() {
        // Each result rebuilds the lists, so the chart shows only the latest response.
        mViewModel.toGrouponDataStatistics.observe(this) {
            parseState(it, { data ->
                tg_sl_tv.text=data.grouponStatistics.grouponMonthCount.toString()+""
                tg_kc_tv.text=data.grouponCount.toString()+""
                gt_xs_tv.text=data.grouponStatistics.saleMonthCount.toString()+""
                tg_dh_tv.text=data.grouponStatistics.convertMonthCount.toString()+""
                xList.clear()
                buyList.clear()
                exchangeList.clear()
                // X labels come only from the sale entries, and the conversion counts are matched
                // to them by index.
                for(i in 0 until data.grouponEntryStatistics.grouponSaleStatistics.size){
                    xList.add(data.grouponEntryStatistics.grouponSaleStatistics[i].addTime.toString())
                    // The count is turned into a Float through its string form.
                    buyList.add(data.grouponEntryStatistics.grouponSaleStatistics[i].count.toString().toFloat())
                }
                for(x in 0 until data.grouponEntryStatistics.grouponConverteStatistics.size){
                    exchangeList.add(data.grouponEntryStatistics.grouponConverteStatistics[x].count.toString().toFloat())
                }
                // Collections.max throws on an empty list, so an empty sale or conversion
                // series counts as a peak of 0.
                val critical1 = if (buyList.isEmpty()) 0f else Collections.max(buyList)
                val critical2 = if (exchangeList.isEmpty()) 0f else Collections.max(exchangeList)

                // The chart's top is the larger peak plus 20. For example, peaks of 42 and 17 give
                // 62, and equal peaks take the else branch with the same value.
                if(critical1.toInt() > critical2.toInt()){
                    ChartUtils.initLineChart(tg_line_chart, xList,  buyList,  exchangeList, critical1.toInt()+20)
                }else {
                    ChartUtils.initLineChart(tg_line_chart, xList,  buyList,  exchangeList, critical2.toInt()+20)
                }
            }, {})

        }
    }
    /**
     * Parses the compact JSON and writes it out again with pretty printing, so "[15,20,30]"
     * becomes a multi-line array.
     */
    private fun formatJson(content: String): String {
        return GsonBuilder().setPrettyPrinting().create().toJson(JsonParser().parse(content))
    }

}
